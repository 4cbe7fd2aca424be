package notifications

import android.app.NotificationChannel

/** Where an action runs: the channel of the notification, when the pipeline knows it. */
data class ActionContext(@JvmField val channel: NotificationChannel?)
