package com.solvino.buzzkill.data.model

import com.solvino.buzzkill.utils.TorchPattern
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Blinks the flashlight in [pattern] for a matching notification.
 */
@Serializable
@SerialName("torch")
data class TorchConfiguration(@JvmField val pattern: TorchPattern) : Configuration
