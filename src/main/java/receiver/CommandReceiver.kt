/*
 * Queues notification listener callbacks onto one private coroutine scope and returns each Job, so
 * callers can wait for it or cancel it.
 */
package receiver

import android.app.Application
import android.app.NotificationChannel
import android.service.notification.StatusBarNotification
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.command.CommandQueue
import com.solvino.buzzkill.background.utils.NotificationReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Takes the listener service's callbacks and hands them, one at a time and in order, to the
 * [NotificationHandler].
 */
class CommandReceiver(
  val notificationHandler: NotificationHandler,
  val commandQueue: CommandQueue,
  private val notificationReader: NotificationReader,
  private val application: Application,
) {
  /**
   * limitedParallelism(1) lets at most one of these coroutines run at any moment. When a handler
   * call suspends, the next launched one may run before it resumes. SupervisorJob keeps one
   * failing callback from cancelling the scope, so later callbacks still run.
   */
  private val scope = CoroutineScope(SupervisorJob() + kotlinx.coroutines.Dispatchers.Default.limitedParallelism(1))

  fun onPosted(sbn: StatusBarNotification, channel: NotificationChannel?): Job =
    scope.launch { notificationHandler.onNotificationPosted(sbn, channel) }

  fun onRemoved(sbn: StatusBarNotification): Job =
    scope.launch { notificationHandler.onNotificationRemoved(sbn) }

  /**
   * Runs history cleanup on the same single-lane dispatcher as the post and remove callbacks.
   */
  fun onConnected(): Job =
    scope.launch { notificationHandler.cleanupHistory() }
}
