/*
 * Wraps a vibration pattern as a serializable Configuration, tagged "vibration", with the pattern
 * encoded through VibrationPatternSerializer.
 */
package com.solvino.buzzkill.data.model

import adapters.VibrationPatternSerializer
import com.solvino.buzzkill.utils.VibrationPattern
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("vibration")
data class VibrationConfiguration(
  @Serializable(with = VibrationPatternSerializer::class) val pattern: VibrationPattern
): Configuration
