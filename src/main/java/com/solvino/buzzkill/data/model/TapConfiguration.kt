/*
 * Fieldless settings tagged "tap" in JSON; equality and hash depend only on the class, and
 * toString prints the class name with empty parentheses.
 */
package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Taps (opens) the matching notification. It has no settings, so all instances are equal.
 */
@Serializable
@SerialName("tap")
class TapConfiguration : Configuration {
  override fun equals(other: Any?): Boolean = other is TapConfiguration

  override fun hashCode(): Int = TapConfiguration::class.hashCode()

  override fun toString(): String = "TapConfiguration()"
}
