package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sets the ringer to [ringerState] when a notification matches.
 */
@Serializable
@SerialName("update_ringer")
data class UpdateRingerConfiguration(@JvmField val ringerState: RuleRingerState) : Configuration
