package com.solvino.buzzkill.plugins

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Vibrator
import androidx.test.core.app.ApplicationProvider
import app.buzzkill.core.utils.NotificationUtils as CoreNotificationUtils
import builders.CopyVerificationBuilder
import com.solvino.buzzkill.background.utils.NotificationUtils
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.*
import com.solvino.buzzkill.plugins.alarm.AlarmPlugin
import com.solvino.buzzkill.plugins.alarm.AlarmService
import com.solvino.buzzkill.plugins.alert.CustomAlertPlugin
import com.solvino.buzzkill.plugins.batch.BatchAtTimesPlugin
import com.solvino.buzzkill.plugins.batch.BatchEveryPlugin
import com.solvino.buzzkill.plugins.cooldown.CooldownHistory
import com.solvino.buzzkill.plugins.cooldown.CooldownPlugin
import com.solvino.buzzkill.plugins.dismiss.DismissCommand
import com.solvino.buzzkill.plugins.dnd.DoNotDisturbPlugin
import com.solvino.buzzkill.plugins.keep.KeepPlugin
import com.solvino.buzzkill.plugins.mute.AlwaysMutePlugin
import com.solvino.buzzkill.plugins.pocket.PocketCheckPlugin
import com.solvino.buzzkill.plugins.press_button.PressButtonPlugin
import com.solvino.buzzkill.plugins.reminder.ReminderPlugin
import com.solvino.buzzkill.plugins.reply.ReplyPlugin
import com.solvino.buzzkill.plugins.ringer.UpdateRingerPlugin
import com.solvino.buzzkill.plugins.secret.SecretPlugin
import com.solvino.buzzkill.plugins.share_button.ShareButtonPlugin
import com.solvino.buzzkill.plugins.snooze_button.SnoozeButtonPlugin
import com.solvino.buzzkill.plugins.speak.SpeakPlugin
import com.solvino.buzzkill.plugins.sticky.StickyPlugin
import com.solvino.buzzkill.plugins.summary.SummaryPlugin
import com.solvino.buzzkill.plugins.tap.TapPlugin
import com.solvino.buzzkill.plugins.tasker.TaskerPlugin
import com.solvino.buzzkill.plugins.undo.UndoPlugin
import com.solvino.buzzkill.plugins.unsilence.UnsilencePlugin
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TimeBlock
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.VibrationPattern
import com.solvino.buzzkill.utils.settings.Settings
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import net.dinglisch.android.tasker.TaskerIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import android.speech.tts.TextToSpeech
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import plugin.removehistory.ConfigurationBuilder
import plugin.removehistory.RemoveHistoryPlugin
import providers.ResourceProvider

@RunWith(RobolectricTestRunner::class)
class PluginActionsTest {
  private val app: Application = ApplicationProvider.getApplicationContext()
  private val utils = NotificationUtils()
  private fun <T> service(name: String) = app.getSystemService(name) as T
  private fun broadcast(action: String) = PendingIntent.getBroadcast(app, 0, Intent(action), PendingIntent.FLAG_IMMUTABLE)

  @Test
  fun everyRegisteredConfigurationHasItsPlugin() {
    val lookup = PluginLookup(registeredPlugins(app, Settings(app)))
    val configurations = listOf(
      CooldownConfiguration(Duration.ofMinutes(1)), CustomAlertConfiguration(VibrationPattern.DEFAULT, null, true),
      ReminderConfiguration(Duration.ofMinutes(1), 1), TorchConfiguration(com.solvino.buzzkill.utils.TorchPattern(listOf(0L))),
      AlwaysMuteConfiguration(), BatchAtTimesConfiguration(), PressButtonConfiguration("OK"), ReplyConfiguration("hi"),
      TapConfiguration(), DismissConfiguration(), UpdateRingerConfiguration(RuleRingerState.Normal), UndoConfiguration(),
      RemoveHistoryConfiguration(), CopyVerificationConfiguration(), AlarmConfiguration(), TaskerConfiguration("t"),
      StickyConfiguration(), SecretConfiguration(), KeepIfConfiguration(KeywordMatching.Combination.EMPTY),
      UnsilenceConfiguration(), BatchEveryConfiguration(Duration.ofMinutes(1)), SpeakConfiguration(SpeakConfiguration.SpeakLevel.TITLE),
      SummarizeConfiguration(), SnoozeButtonConfiguration(listOf()), ShareButtonConfiguration(), PocketCheckConfiguration(),
    )
    configurations.forEach { assertEquals(it::class, lookup.lookup(it).configurationClass) }
    assertEquals("dismiss", lookup.byId("dismiss")!!.id)
  }

  @Test
  fun copyVerificationCopiesTheCodeAndDismisses() {
    val clipboard: ClipboardManager = service(Context.CLIPBOARD_SERVICE)
    val plugin = com.solvino.buzzkill.plugins.verification.CopyVerificationPlugin(
      Provider { CopyVerificationBuilder() }, utils, clipboard, app, service(Context.POWER_SERVICE),
      com.solvino.buzzkill.utils.RegexMatcher(), ResourceProvider(app), service(Context.KEYGUARD_SERVICE),
    )
    val sbn = posted(title = "Bank", text = "Your code is 482913. Do not share it.")
    assertEquals(listOf(TriggerAction.CUSTOM), plugin.getActions(FakeCoordinator(), CopyVerificationConfiguration(), Importance.IMPORTANT_AUDIBLE, sbn, setOf(), ruleId))
    val coordinator = perform(plugin, CopyVerificationConfiguration(), sbn)
    assertEquals("482913", clipboard.primaryClip!!.getItemAt(0).text.toString())
    assertEquals(listOf("dismiss ${sbn.key}"), coordinator.calls)
  }

  @Test
  fun removeHistoryKeepsTheNotificationOutOfTheHistory() {
    val sbn = posted()
    assertEquals(listOf("removeFromHistory ${sbn.key}"), perform(RemoveHistoryPlugin(Provider { ConfigurationBuilder(0) }), RemoveHistoryConfiguration(), sbn).calls)
  }

  @Test
  fun cooldownMutesTheNotificationsThatFollowWithinTheDuration() {
    val plugin = CooldownPlugin(Settings(app), CooldownHistory())
    val configuration = CooldownConfiguration(Duration.ofMinutes(5))
    fun actions(id: Int) = plugin.getActions(FakeCoordinator(), configuration, Importance.IMPORTANT_AUDIBLE, posted(id = id), setOf(), ruleId)
    assertEquals(listOf<TriggerAction>(), actions(1))
    assertEquals(listOf(TriggerAction.MUTE), actions(2))
  }

  @Test
  fun reminderRepostsWhileTheNotificationStaysAndCountsDown() {
    val sbn = posted()
    val handler = FakeHandler()
    val coordinator = perform(ReminderPlugin(), ReminderConfiguration(Duration.ofMinutes(5), 2), sbn, handler = handler)
    runBlocking { coordinator.commands.single().execute() }
    assertEquals(listOf(sbn.sbn), handler.reenqueued)
    assertEquals(2, coordinator.commands.size)
  }

  @Test
  fun dismissWaitsForTheDelay() {
    val sbn = posted()
    val plugin = com.solvino.buzzkill.plugins.dismiss.DismissPlugin(com.solvino.buzzkill.utils.TextFormatter(app, com.solvino.buzzkill.utils.LanguageManager(app)))
    val coordinator = perform(plugin, DismissConfiguration(Duration.ofMinutes(1)), sbn)
    assertEquals(listOf<String>(), coordinator.calls)
    runBlocking { (coordinator.commands.single() as DismissCommand).execute() }
    assertEquals(listOf("dismiss ${sbn.key}"), coordinator.calls)
  }

  @Test
  fun customAlertMutesTheNotificationAndBuzzes() {
    val vibrator: Vibrator = service(Context.VIBRATOR_SERVICE)
    val sbn = posted()
    val coordinator = perform(CustomAlertPlugin(app, vibrator), CustomAlertConfiguration(VibrationPattern.DEFAULT, null, false), sbn)
    assertEquals(listOf("mute ${sbn.key}"), coordinator.calls)
    assertTrue(shadowOf(vibrator).isVibrating)
  }

  @Test
  fun keepIfDismissesWhatLacksTheRequiredWords() {
    val required = KeywordMatching.Combination(
      KeywordMatching.Combination.Operation.OR, false, listOf(KeywordMatching.Text("urgent", KeywordMatching.Combination.KeywordScope.ANY)),
    )
    val plugin = KeepPlugin(com.solvino.buzzkill.utils.Matcher(CoreNotificationUtils(), com.solvino.buzzkill.utils.RegexMatcher()))
    fun actions(text: String) = plugin.getActions(FakeCoordinator(), KeepIfConfiguration(required), Importance.NOT_IMPORTANT, posted(text = text), setOf(), ruleId)
    assertEquals(listOf<TriggerAction>(), actions("this is urgent"))
    assertEquals(listOf(TriggerAction.DISMISS_IMMEDIATELY), actions("lunch?"))
  }

  @Test
  fun pocketCheckActsOnImportantNotificationsOnly() {
    val plugin = PocketCheckPlugin(service(Context.SENSOR_SERVICE), service(Context.VIBRATOR_SERVICE), Provider { ConfigurationBuilder(3) })
    assertEquals(listOf<TriggerAction>(), plugin.getActions(FakeCoordinator(), PocketCheckConfiguration(), Importance.NOT_IMPORTANT, posted(), setOf(), ruleId))
  }

  @Test
  fun pressButtonPressesTheButtonWithThatLabel() {
    val sbn = posted { addAction(Notification.Action.Builder(null, "Archive", broadcast("archive")).build()) }
    perform(PressButtonPlugin(), PressButtonConfiguration("archive"), sbn)
    assertEquals("archive", shadowOf(app).broadcastIntents.last().action)
  }

  @Test
  fun doNotDisturbTurnsOnPriorityOnly() {
    val manager: NotificationManager = service(Context.NOTIFICATION_SERVICE)
    shadowOf(manager).setNotificationPolicyAccessGranted(true)
    perform(DoNotDisturbPlugin(manager), DoNotDisturbConfiguration(), posted())
    assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, manager.currentInterruptionFilter)
  }

  @Test
  fun tapOpensTheNotification() {
    perform(TapPlugin(), TapConfiguration(), posted { setContentIntent(broadcast("open")) })
    assertEquals("open", shadowOf(app).broadcastIntents.last().action)
  }

  @Test
  fun undoUnsilenceAndAlwaysMuteAskTheCoordinator() {
    val sbn = posted()
    assertEquals(listOf("undoLast ${sbn.key}"), perform(UndoPlugin(), UndoConfiguration(), sbn).calls)
    assertEquals(listOf("unmute ${sbn.key}"), perform(UnsilencePlugin(), UnsilenceConfiguration(), sbn).calls)
    assertEquals(listOf("mute ${sbn.key}"), perform(AlwaysMutePlugin(), AlwaysMuteConfiguration(), sbn).calls)
  }

  @Test
  fun updateRingerSwitchesToVibrate() {
    val audio: AudioManager = service(Context.AUDIO_SERVICE)
    perform(UpdateRingerPlugin(audio), UpdateRingerConfiguration(RuleRingerState.Vibrate), posted())
    assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.ringerMode)
  }

  @Test
  fun stickyRepostsItOngoing() {
    val coordinator = perform(StickyPlugin(app), StickyConfiguration(), posted())
    assertTrue(coordinator.reposted.single().flags and Notification.FLAG_ONGOING_EVENT != 0)
  }

  @Test
  fun secretRepostsItWithoutItsText() {
    val notification = perform(SecretPlugin(app), SecretConfiguration(), posted(text = "PIN 1234")).reposted.single()
    assertEquals(Notification.VISIBILITY_SECRET, notification.visibility)
    assertEquals("Contents hidden", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
  }

  @Test
  fun shareButtonAddsAShareAction() {
    val plugin = ShareButtonPlugin(app, utils, Provider { ConfigurationBuilder(1) })
    val notification = perform(plugin, ShareButtonConfiguration(), posted()).reposted.single()
    assertEquals("Share", notification.actions.single().title.toString())
  }

  @Test
  fun snoozeButtonSnoozesForItsDuration() {
    val sbn = posted()
    val coordinator = perform(SnoozeButtonPlugin(app), SnoozeButtonConfiguration(listOf(SnoozeButtonConfiguration.SnoozeOption.Time(Duration.ofMinutes(15)))), sbn)
    coordinator.reposted.single().actions.single().actionIntent.send()
    shadowOf(android.os.Looper.getMainLooper()).idle()
    assertEquals(listOf("repost ${sbn.key}", "snooze ${sbn.key} PT15M"), coordinator.calls)
  }

  @Test
  fun replySendsTheTextThroughTheReplyButton() {
    val input = RemoteInput.Builder("reply").build()
    val sbn = posted { addAction(Notification.Action.Builder(null, "Reply", PendingIntent.getBroadcast(app, 0, Intent("reply"), PendingIntent.FLAG_MUTABLE)).addRemoteInput(input).build()) }
    perform(ReplyPlugin(app), ReplyConfiguration("On my way"), sbn)
    val sent = shadowOf(app).broadcastIntents.last()
    assertEquals("On my way", RemoteInput.getResultsFromIntent(sent).getCharSequence("reply").toString())
  }

  @Test
  fun summaryGathersTheAppsNotificationsIntoOne() {
    val manager: NotificationManager = service(Context.NOTIFICATION_SERVICE)
    val plugin = SummaryPlugin(app, manager, utils, Provider { ConfigurationBuilder(2) })
    val coordinator = FakeCoordinator()
    perform(plugin, SummarizeConfiguration(), posted(id = 1), coordinator)
    perform(plugin, SummarizeConfiguration(), posted(title = "Bob", text = "Hi", id = 2), coordinator)
    val summary = shadowOf(manager).allNotifications.single()
    assertEquals("2 notifications", summary.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    assertEquals(2, coordinator.calls.count { it.startsWith("dismiss") })
  }

  @Test
  fun batchAtTimesDeliversAtTheNextBlockStart() {
    val schedule = TimeSchedule(DayOfWeek.values().associateWith { listOf(TimeBlock(LocalTime.of(9, 0), LocalTime.of(10, 0))) })
    val now = ZonedDateTime.of(2024, 3, 4, 12, 0, 0, 0, ZoneId.of("UTC"))
    assertEquals(ZonedDateTime.of(2024, 3, 5, 9, 0, 0, 0, ZoneId.of("UTC")).toInstant(), BatchAtTimesPlugin().nextTime(schedule, now))
    val sbn = posted()
    val coordinator = perform(BatchAtTimesPlugin(), BatchAtTimesConfiguration(), sbn, schedule = schedule)
    assertEquals(listOf("dismiss ${sbn.key}"), coordinator.calls)
    runBlocking { coordinator.commands.single().execute() }
    assertEquals("repost ${sbn.key}", coordinator.calls.last())
  }

  @Test
  fun batchEveryDeliversAtTheNextRoundTime() {
    val now = ZonedDateTime.of(2024, 3, 4, 12, 40, 0, 0, ZoneId.of("UTC"))
    assertEquals(now.withMinute(0).plusHours(1).toInstant(), BatchEveryPlugin().nextTime(Duration.ofMinutes(30), now))
  }

  @Test
  fun taskerRunsTheTask() {
    perform(TaskerPlugin(app), TaskerConfiguration("Lights"), posted())
    val sent = shadowOf(app).broadcastIntents.last()
    assertEquals(TaskerIntent.ACTION_TASK, sent.action)
    assertEquals("Lights", sent.getStringExtra(TaskerIntent.EXTRA_TASK_NAME))
  }

  @Test
  fun speakReadsTheTitle() {
    val plugin = SpeakPlugin(app, utils)
    val sbn = posted(title = "Mum", text = "Call me")
    assertEquals("Mum. Call me", plugin.textOf(SpeakConfiguration(SpeakConfiguration.SpeakLevel.NOTIFICATION), sbn))
    val thread = Thread { perform(plugin, SpeakConfiguration(SpeakConfiguration.SpeakLevel.TITLE), sbn) }.apply { start() }
    repeat(500) { if (ShadowTextToSpeech.getLastTextToSpeechInstance() == null) Thread.sleep(10) }
    val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
    engine.onInitListener.onInit(TextToSpeech.SUCCESS)
    thread.join(5000)
    assertEquals("Mum", engine.lastSpokenText)
  }

  @Test
  fun alarmStartsTheAlarmService() {
    val sbn = posted(title = "Door")
    val coordinator = perform(AlarmPlugin(app, utils), AlarmConfiguration(), sbn)
    val started = shadowOf(app).nextStartedService
    assertEquals(AlarmService::class.java.name, started.component!!.className)
    assertEquals("Door", started.getStringExtra(AlarmService.EXTRA_TITLE))
    assertEquals(listOf("mute ${sbn.key}"), coordinator.calls)
  }
}
