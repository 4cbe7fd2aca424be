package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Runs the Tasker task [taskId] for a matching notification.
 */
@Serializable
@SerialName("tasker")
data class TaskerConfiguration(@JvmField val taskId: String) : Configuration
