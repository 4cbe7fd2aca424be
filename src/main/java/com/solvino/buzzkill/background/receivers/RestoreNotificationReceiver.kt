package com.solvino.buzzkill.background.receivers

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.solvino.buzzkill.background.NotificationHistory
import injection.InjectingReceiver
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import logging.Logger2

/**
 * Receives requests to restore a notification kept in the [NotificationHistory].
 */
class RestoreNotificationReceiver : InjectingReceiver() {

  /**
   * Reading these lateinit fields before injection throws UninitializedPropertyAccessException.
   */
  @Inject lateinit var notificationManager: NotificationManager
  @Inject lateinit var notificationStore: Logger2
  @Inject lateinit var history: NotificationHistory

  /**
   * Main.immediate runs a coroutine launched from the main thread at once, without posting it to
   * the main queue first.
   */
  private val scope = CoroutineScope(Dispatchers.Main.immediate)

  override fun onReceive(context: Context, intent: Intent) {

  }

  companion object

}
