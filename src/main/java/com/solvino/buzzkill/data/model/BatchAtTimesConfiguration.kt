/*
 * Fieldless settings tagged "batch_at_times" in JSON; equality and hash use only the class, so
 * replacing it with a new instance never changes a Rule's equality.
 */
package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds matching notifications back and delivers them at the times of the rule's schedule. It has no settings, so all instances are equal.
 */
@Serializable
@SerialName("batch_at_times")
class BatchAtTimesConfiguration : Configuration {
  override fun equals(other: Any?): Boolean = other is BatchAtTimesConfiguration

  override fun hashCode(): Int = BatchAtTimesConfiguration::class.hashCode()

  override fun toString(): String = "BatchAtTimesConfiguration()"
}
