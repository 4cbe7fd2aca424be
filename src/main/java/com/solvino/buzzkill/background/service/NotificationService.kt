/*
 * Connects the system's notification listener callbacks to the app's pipeline. Once the listener
 * connects, it builds the presenter, whose foreground notification arrives through
 * showNotification, and then tells the command receiver that it is connected. Each posted
 * notification is forwarded with its channel, read from the ranking map when the system has a
 * ranking for its key, and each removal is forwarded as is. The view methods let the pipeline
 * list, cancel and snooze shown notifications by key.
 */
package com.solvino.buzzkill.background.service

import android.app.Notification
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.component.MixinBase
import com.solvino.buzzkill.background.NotificationHistory
import com.solvino.buzzkill.background.utils.NotificationUtils
import common.TimeProvider
import dagger.hilt.android.internal.managers.ServiceComponentManager
import receiver.CommandReceiver
import services.ServiceContext
import views.NotificationView
import com.solvino.buzzkill.utils.extensions.getRankingChannel

/**
 * The notification listener: hands every posted and removed notification to the pipeline through
 * its [CommandReceiver], and shows the foreground notification of its [NotificationPresenter].
 * The service injector sets the fields before onCreate's presenter starts.
 */
class NotificationService : NotificationListenerService(), ServiceContext, NotificationView {
  lateinit var commandReceiver: CommandReceiver
  lateinit var timeProvider: TimeProvider
  override lateinit var history: NotificationHistory

  private var presenter: NotificationPresenter? = null

  override fun onCreate() {
    (ServiceComponentManager(this).generatedComponent() as MixinBase).injectNotificationService(this)
    super.onCreate()
  }

  /** Builds the presenter, which posts the foreground notification. */
  fun startPresenter() {
    // The presenter gets the receiver's handler and command queue. Its view is set before its
    // onCreate, so the presenter can reach showNotification as soon as it starts.
    presenter = NotificationPresenter(commandReceiver.notificationHandler, commandReceiver.commandQueue, NotificationUtils(application), application).also {
      it.view = this
      it.onCreate()
    }
  }

  override fun onListenerConnected() {
    startPresenter()
    commandReceiver.onConnected()
  }

  override fun onNotificationPosted(sbn: StatusBarNotification, rankingMap: RankingMap?) {
    // getRanking fills this Ranking in place and returns false when the key has none. The channel
    // then stays null, as it also does when rankingMap is null.
    val ranking = Ranking()
    val channel = if (rankingMap?.getRanking(sbn.key, ranking) == true) ranking.getRankingChannel() else null
    commandReceiver.onPosted(sbn, channel)
  }

  override fun onNotificationRemoved(sbn: StatusBarNotification, rankingMap: RankingMap?) {
    commandReceiver.onRemoved(sbn)
  }

  override fun onDestroy() {
    // The presenter is destroyed before super.onDestroy, and the field is cleared so that a
    // repeated call does nothing.
    presenter?.onDestroy()
    presenter = null
    super.onDestroy()
  }

  override fun showNotification(notification: Notification) {
    // Every call uses the same FOREGROUND_ID, so a new notification replaces the one shown before.
    startForeground(FOREGROUND_ID, notification)
  }

  /**
   * A null array is read as no keys, and collecting into a set drops any repeated key.
   */
  override fun activeKeys(): Set<String> =
    (activeNotifications ?: emptyArray()).mapTo(mutableSetOf()) { it.key }

  override fun cancel(key: String) = cancelNotification(key)

  override fun snooze(key: String, durationMillis: Long) = snoozeNotification(key, durationMillis)

  companion object {
    const val FOREGROUND_ID = 1
  }
}
