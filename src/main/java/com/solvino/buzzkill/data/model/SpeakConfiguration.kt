/*
 * Speak settings tagged "speak"; manualText defaults to null and may be left out of stored JSON,
 * while SpeakLevel constants are written by name.
 */
package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reads a matching notification aloud: the part [speakLevel] names, or [manualText] for MANUAL.
 */
@Serializable
@SerialName("speak")
data class SpeakConfiguration(
  @JvmField val speakLevel: SpeakLevel,
  @JvmField val manualText: String? = null,
) : Configuration {
  @Serializable
  enum class SpeakLevel { NOTIFICATION, TITLE, DESCRIPTION, MANUAL }
}
