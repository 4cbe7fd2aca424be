/*
 * Fieldless settings tagged "sticky" in JSON; equals checks only the type and hashCode returns the
 * class object's hash, so the equals and hashCode contract holds.
 */
package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Re-posts a matching notification when it is dismissed. It has no settings, so all instances are equal.
 */
@Serializable
@SerialName("sticky")
class StickyConfiguration : Configuration {
  override fun equals(other: Any?): Boolean = other is StickyConfiguration

  override fun hashCode(): Int = StickyConfiguration::class.hashCode()

  override fun toString(): String = "StickyConfiguration()"
}
