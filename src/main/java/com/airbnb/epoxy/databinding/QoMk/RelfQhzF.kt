/*
 * Holds two string constants as static fields, each read by name.
 */
package com.airbnb.epoxy.databinding.QoMk

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object RelfQhzF {
  /**
   * The backslash keeps the dollar sign literal, so Kotlin does not read it as a template.
   */
  @JvmField val XUOQwekLCvNGzoB: String = "\$this\$graphicsLayer"
  @JvmField val kUd: String = "enabledOverride"
}
