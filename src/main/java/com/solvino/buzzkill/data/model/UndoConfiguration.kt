/*
 * Fieldless settings tagged "undo" in JSON; equality and hash depend only on the class, so
 * deserialization may produce new instances without breaking Rule comparisons.
 */
package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Adds an undo button to a matching notification's dismissal. It has no settings, so all instances are equal.
 */
@Serializable
@SerialName("undo")
class UndoConfiguration : Configuration {
  override fun equals(other: Any?): Boolean = other is UndoConfiguration

  override fun hashCode(): Int = UndoConfiguration::class.hashCode()

  override fun toString(): String = "UndoConfiguration()"
}
