/*
 * Fieldless settings tagged "share_button" in JSON; hashCode is the class object's hash, which
 * gives every instance the same hash, matching an equals that checks only the type.
 */
package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Adds a share button to a matching notification. It has no settings, so all instances are equal.
 */
@Serializable
@SerialName("share_button")
class ShareButtonConfiguration : Configuration {
  override fun equals(other: Any?): Boolean = other is ShareButtonConfiguration

  override fun hashCode(): Int = ShareButtonConfiguration::class.hashCode()

  override fun toString(): String = "ShareButtonConfiguration()"
}
