/*
 * Screen filter: two singletons of a sealed class, stored by their tags "screen-on" and
 * "screen-off".
 */
package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A rule filter: the screen is on or off.
 */
@Serializable
sealed class RuleScreenState {
  @Serializable
  @SerialName("screen-on")
  object ScreenOn : RuleScreenState()

  @Serializable
  @SerialName("screen-off")
  object ScreenOff : RuleScreenState()
}
