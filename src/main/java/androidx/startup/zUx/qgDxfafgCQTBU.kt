/*
 * Two literals: a fully qualified view model class name and a separator that opens a toString
 * field.
 */
package androidx.startup.zUx

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object qgDxfafgCQTBU {
  /**
   * Names AppPickerViewModel, which is one of ActivityComponent's view model keys.
   */
  @JvmField val gUDgyGWUHiIOAGC: String = "com.solvino.buzzkill.ui.create.apps.AppPickerViewModel"
  @JvmField val kZyVDzZYpeTJg: String = ", extraText="
}
