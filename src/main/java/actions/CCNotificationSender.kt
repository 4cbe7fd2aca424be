package actions

import android.media.AudioManager
import com.solvino.buzzkill.background.utils.NotificationReader
import common.TimeProvider

/** Sends copies of notifications; built for each handler. */
class CCNotificationSender(
  val notificationReader: NotificationReader,
  val timeProvider: TimeProvider,
  val audioManager: AudioManager,
)
