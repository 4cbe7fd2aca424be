/*
 * Fieldless settings tagged "remove_history" in JSON; with equality and hash taken from the class
 * alone, any two instances are interchangeable as keys in hash-based collections.
 */
package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keeps matching notifications out of the history. It has no settings, so all instances are equal.
 */
@Serializable
@SerialName("remove_history")
class RemoveHistoryConfiguration : Configuration {
  override fun equals(other: Any?): Boolean = other is RemoveHistoryConfiguration

  override fun hashCode(): Int = RemoveHistoryConfiguration::class.hashCode()

  override fun toString(): String = "RemoveHistoryConfiguration()"
}
