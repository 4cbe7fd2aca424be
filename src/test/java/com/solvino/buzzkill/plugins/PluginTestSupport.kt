package com.solvino.buzzkill.plugins

import app.component.AppComponent
import app.component.BaseApplication
import com.solvino.buzzkill.ui.rules.MemoryRules
import actions.ActiveRuleStore
import actions.CCNotificationSender
import actions.ReminderScheduleActionPluginImpl
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.media.AudioManager
import android.os.PowerManager
import android.os.Process
import android.os.Vibrator
import android.service.notification.StatusBarNotification
import androidx.test.core.app.ApplicationProvider
import com.solvino.buzzkill.background.ActiveRuleCache
import com.solvino.buzzkill.background.MuteCache
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.NotificationHistory
import com.solvino.buzzkill.background.command.CommandQueue
import com.solvino.buzzkill.background.service.NotificationService
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.ActiveJobs
import com.solvino.buzzkill.background.utils.ActiveRuleSetter
import com.solvino.buzzkill.background.utils.NotificationReader
import com.solvino.buzzkill.background.utils.NotificationUtils
import com.solvino.buzzkill.data.db.AppDatabase
import com.solvino.buzzkill.data.model.Configuration
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.interactors.CancelNotificationUseCase
import com.solvino.buzzkill.utils.DeviceDiagnostics
import com.solvino.buzzkill.utils.LogManager
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.settings.Settings
import common.Dispatchers
import common.TimeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import notifications.ActionContext
import notifications.PendingNotification
import org.robolectric.Robolectric
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNotificationListenerService
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import repository.RuleRepository
import users.UserRepository

val ruleId = RuleId("rule-1")

/**
 * The notification pipeline built as the service injector builds it, around a created listener
 * service, with [rules] stored and [plugins] looked up. Its clock runs [ahead] of the real one, so
 * that timed commands due within [ahead] run at once.
 */
class Pipeline(rules: List<Rule> = listOf(), plugins: List<Plugin<out Configuration>> = listOf(), ahead: Duration = Duration.ZERO) {
  val app: Application = ApplicationProvider.getApplicationContext()
  val db = AppDatabase.create(app)
  val notificationManager = app.getSystemService(NotificationManager::class.java)!!
  val audio = app.getSystemService(AudioManager::class.java)!!
  val service = Robolectric.buildService(NotificationService::class.java).create().get()
  private val shadowService: ShadowNotificationListenerService = Shadow.extract(service)
  private val time = TimeProvider(Clock.offset(Clock.systemUTC(), ahead))
  val queue = CommandQueue(notificationManager, time, Dispatchers())
  val coordinator: ActionCoordinator
  val handler: NotificationHandler

  init {
    val dispatchers = Dispatchers()
    val reader = NotificationReader(app)
    val repository = MemoryRules(rules)
    val power = app.getSystemService(PowerManager::class.java)!!
    val matcher = ((app as BaseApplication).generatedComponent() as AppComponent).notificationMatcher()
    val reminders = ReminderScheduleActionPluginImpl(reader)
    coordinator = ActionCoordinator(
      app, power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test"), service, app.getSystemService(Vibrator::class.java)!!,
      app.getSystemService(AlarmManager::class.java)!!, reader, power, Settings(app), queue, time,
      notificationManager, DeviceDiagnostics(), reminders, audio, ActiveJobs(time), LogManager(),
    )
    handler = NotificationHandler(
      reader, MuteCache(), repository, service, coordinator, queue, matcher,
      CancelNotificationUseCase(notificationManager), time, dispatchers, reminders,
      CCNotificationSender(reader, time, audio),
      ActiveRuleSetter(matcher, coordinator, ActiveRuleStore(), repository, UserRepository(), time),
      notificationManager, ActiveRuleCache(PluginLookup(plugins)), UserRepository(),
    )
    service.commandReceiver = receiver.CommandReceiver(handler, queue, reader, app)
    service.timeProvider = time
    service.history = NotificationHistory(db.historyDb(), Settings(app), NotificationUtils(app), notificationManager, reader, time)
  }

  /** Shows a notification of [pkg] with [id], built by [build] on a plain builder, in the listener's shade. */
  @Suppress("DEPRECATION")
  fun shown(
    title: String = "Title",
    text: String = "Text",
    pkg: String = "com.example.chat",
    id: Int = 1,
    build: Notification.Builder.() -> Unit = {},
  ): PendingNotification {
    val notification = Notification.Builder(app, "channel")
      .setSmallIcon(android.R.drawable.ic_dialog_info)
      .setContentTitle(title)
      .setContentText(text)
      .apply(build)
      .build()
    val sbn = StatusBarNotification(pkg, pkg, id, null, 0, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis())
    shadowService.addActiveNotification(sbn)
    return PendingNotification(sbn, NotificationHandler.bundleIdOf(sbn))
  }

  /** Posts [sbn] to the listener and waits for the pipeline. */
  fun post(sbn: PendingNotification) = runBlocking { service.commandReceiver.onPosted(sbn.sbn, null).join() }

  /** Whether [sbn] is still in the shade. */
  fun isShown(sbn: PendingNotification) = service.activeNotifications.any { it.key == sbn.key }

  /** What the app posted in place of [sbn]. */
  fun repostOf(sbn: PendingNotification): Notification? =
    org.robolectric.Shadows.shadowOf(notificationManager).getNotification(sbn.key.hashCode())

  /** Runs [plugin]'s action on [sbn] with [configuration] through the coordinator and the handler. */
  fun <T : Configuration> perform(plugin: Plugin<T>, configuration: T, sbn: PendingNotification, schedule: TimeSchedule = TimeSchedule()) =
    runBlocking { plugin.perform(ActionContext(null), coordinator, configuration, schedule, sbn, handler, ruleId) }

  fun close() = db.close()
}

/** Waits up to five seconds for [condition]. */
fun eventually(condition: () -> Boolean): Boolean {
  repeat(500) { if (condition()) return true; Thread.sleep(10) }
  return condition()
}
