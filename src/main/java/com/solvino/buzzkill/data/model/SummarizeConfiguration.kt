/*
 * Fieldless settings tagged "summarize" in JSON; since equality uses only the class, comparing two
 * Rules never depends on which SummarizeConfiguration instance each holds.
 */
package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Summarizes matching notifications. It has no settings, so all instances are equal.
 */
@Serializable
@SerialName("summarize")
class SummarizeConfiguration : Configuration {
  override fun equals(other: Any?): Boolean = other is SummarizeConfiguration

  override fun hashCode(): Int = SummarizeConfiguration::class.hashCode()

  override fun toString(): String = "SummarizeConfiguration()"
}
