package com.solvino.buzzkill.plugins

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Process
import android.service.notification.StatusBarNotification
import androidx.test.core.app.ApplicationProvider
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.data.model.Configuration
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.utils.TimeSchedule
import commands.TimedCommand
import commands.TimedCommandProcessor
import kotlinx.coroutines.runBlocking
import notifications.ActionContext
import notifications.PendingNotification
import org.threeten.bp.Duration

/** Test double of the pipeline's coordinator: records what the plugins ask of it. */
class FakeCoordinator : ActionCoordinator {
  val calls = mutableListOf<String>()
  val reposted = mutableListOf<Notification>()
  val commands = mutableListOf<TimedCommand>()
  var active = true

  val context: Context get() = ApplicationProvider.getApplicationContext()
  override val notificationManager: NotificationManager
    get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  override val timedCommandProcessor = object : TimedCommandProcessor {
    override fun enqueue(command: TimedCommand) {
      commands += command
    }
  }

  override fun stillActive(statusBarNotification: StatusBarNotification) = active
  override fun dismiss(sbn: PendingNotification) { calls += "dismiss ${sbn.key}" }
  override fun snooze(sbn: PendingNotification, duration: Duration) { calls += "snooze ${sbn.key} $duration" }
  override fun mute(sbn: PendingNotification) { calls += "mute ${sbn.key}" }
  override fun unmute(sbn: PendingNotification) { calls += "unmute ${sbn.key}" }
  override fun repost(sbn: PendingNotification, notification: Notification) {
    calls += "repost ${sbn.key}"
    reposted += notification
  }
  override fun removeFromHistory(sbn: PendingNotification) { calls += "removeFromHistory ${sbn.key}" }
  override fun undoLast(sbn: PendingNotification) { calls += "undoLast ${sbn.key}" }
}

/** Test double of the pipeline's handler. */
class FakeHandler : NotificationHandler {
  val reenqueued = mutableListOf<StatusBarNotification>()
  override fun reenqueueNotification(statusBarNotification: StatusBarNotification, channel: NotificationChannel?) {
    reenqueued += statusBarNotification
  }
}

val ruleId = RuleId("rule-1")

fun context(): Context = ApplicationProvider.getApplicationContext()

/** A posted notification of [pkg] with [id], built by [build] on a plain builder. */
@Suppress("DEPRECATION")
fun posted(
  title: String = "Title",
  text: String = "Text",
  pkg: String = "com.example.chat",
  id: Int = 1,
  build: Notification.Builder.() -> Unit = {},
): PendingNotification {
  val notification = Notification.Builder(context(), "channel")
    .setSmallIcon(android.R.drawable.ic_dialog_info)
    .setContentTitle(title)
    .setContentText(text)
    .apply(build)
    .build()
  val sbn = StatusBarNotification(
    pkg, pkg, id, null, 0, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis(),
  )
  return PendingNotification(sbn, "bundle-$id")
}

/** Runs [plugin]'s action on [sbn] with [configuration]. */
fun <T : Configuration> perform(
  plugin: Plugin<T>,
  configuration: T,
  sbn: PendingNotification,
  coordinator: FakeCoordinator = FakeCoordinator(),
  handler: FakeHandler = FakeHandler(),
  schedule: TimeSchedule = TimeSchedule(),
): FakeCoordinator {
  runBlocking { plugin.perform(ActionContext(null), coordinator, configuration, schedule, sbn, handler, ruleId) }
  return coordinator
}
