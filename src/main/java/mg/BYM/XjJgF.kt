/*
 * Exposes six static fields: the literal "PluginUiModel(key=" and five copies of app.strings
 * constants, taken when the object first loads.
 */
package mg.BYM

import app.strings.CallStateName
import app.strings.ConnectionName
import app.strings.OngoingNotificationExtraClass
import app.strings.OptionsClickListenerError
import app.strings.TextTypeName

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object XjJgF {
  @JvmField val SEeICTtKVzWMn: String = "PluginUiModel(key="
  @JvmField val cAVasBPYIDP: String = OptionsClickListenerError
  @JvmField val cMOsVBuv: String = ConnectionName
  @JvmField val kzceSrjIdKUxpF: String = OngoingNotificationExtraClass
  @JvmField val lNHl: String = TextTypeName
  @JvmField val twyuUUZoO: String = CallStateName
}
