package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answers a matching notification with [text] through its reply action.
 */
@Serializable
@SerialName("reply")
data class ReplyConfiguration(@JvmField val text: String) : Configuration
