/*
 * Fieldless settings tagged "alarm" in JSON; equality and hash use only the class, so a decoded
 * copy equals a new one when Rules are compared.
 */
package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Raises an alarm for a matching notification. It has no settings, so all instances are equal.
 */
@Serializable
@SerialName("alarm")
class AlarmConfiguration : Configuration {
  override fun equals(other: Any?): Boolean = other is AlarmConfiguration

  override fun hashCode(): Int = AlarmConfiguration::class.hashCode()

  override fun toString(): String = "AlarmConfiguration()"
}
