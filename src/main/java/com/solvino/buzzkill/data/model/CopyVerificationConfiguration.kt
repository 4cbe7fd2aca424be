package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Copies a verification code from a matching notification; the notification is dismissed unless
 * [keepNotification] is set.
 */
@Serializable
@SerialName("copy_verification")
data class CopyVerificationConfiguration(@JvmField val keepNotification: Boolean = false) : Configuration
