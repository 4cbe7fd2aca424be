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
import org.junit.After
import org.junit.Assert.assertFalse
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

/** Each plugin's action through the real coordinator and handler of the pipeline. */
@RunWith(RobolectricTestRunner::class)
class PluginActionsTest {
  private val app: Application = ApplicationProvider.getApplicationContext()
  private val utils = NotificationUtils(app)
  private val pipelines = mutableListOf<Pipeline>()
  private fun pipeline(rules: List<Rule> = listOf(), plugins: List<Plugin<out Configuration>> = listOf(), ahead: Duration = Duration.ZERO) =
    Pipeline(rules, plugins, ahead).also { pipelines += it }
  private val p by lazy { pipeline() }
  private fun <T> service(name: String) = app.getSystemService(name) as T
  private fun broadcast(action: String) = PendingIntent.getBroadcast(app, 0, Intent(action), PendingIntent.FLAG_IMMUTABLE)
  private fun muted() = p.audio.isStreamMute(AudioManager.STREAM_NOTIFICATION)

  @After
  fun close() = pipelines.forEach { it.close() }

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
    val sbn = p.shown(title = "Bank", text = "Your code is 482913. Do not share it.")
    assertEquals(listOf(TriggerAction.CUSTOM), plugin.getActions(p.coordinator, CopyVerificationConfiguration(), Importance.IMPORTANT_AUDIBLE, sbn, setOf(), ruleId))
    p.perform(plugin, CopyVerificationConfiguration(), sbn)
    assertEquals("482913", clipboard.primaryClip!!.getItemAt(0).text.toString())
    assertFalse(p.isShown(sbn))
  }

  @Test
  fun removeHistoryKeepsAPostedNotificationOutOfTheHistory() = runBlocking {
    val rule = Rule(id = ruleId, packages = listOf(PackageName.of("com.example.chat")), configuration = RemoveHistoryConfiguration())
    val pipeline = pipeline(listOf(rule), listOf(RemoveHistoryPlugin(Provider { ConfigurationBuilder(0) })))
    pipeline.post(pipeline.shown())
    pipeline.post(pipeline.shown(pkg = "com.example.mail"))
    assertEquals(listOf("com.example.mail"), pipeline.db.historyDb().getAll().map { it.notification.packageName })
  }

  @Test
  fun cooldownMutesTheNotificationsThatFollowWithinTheDuration() {
    val plugin = CooldownPlugin(Settings(app), CooldownHistory())
    val configuration = CooldownConfiguration(Duration.ofMinutes(5))
    fun actions(id: Int) = plugin.getActions(p.coordinator, configuration, Importance.IMPORTANT_AUDIBLE, p.shown(id = id), setOf(), ruleId)
    assertEquals(listOf<TriggerAction>(), actions(1))
    assertEquals(listOf(TriggerAction.MUTE), actions(2))
  }

  @Test
  fun reminderRunsTheNotificationThroughThePipelineAgainForEachRepeat() = runBlocking {
    val pipeline = pipeline(ahead = Duration.ofMinutes(10))
    pipeline.perform(ReminderPlugin(), ReminderConfiguration(Duration.ofMinutes(5), 2), pipeline.shown())
    assertTrue(eventually { pipeline.queue.commands.isEmpty() && runBlocking { pipeline.db.historyDb().getAll().size } == 2 })
  }

  @Test
  fun dismissWaitsForTheDelay() {
    val plugin = com.solvino.buzzkill.plugins.dismiss.DismissPlugin(com.solvino.buzzkill.utils.TextFormatter(app, com.solvino.buzzkill.utils.LanguageManager(app)))
    val sbn = p.shown()
    p.perform(plugin, DismissConfiguration(Duration.ofMinutes(1)), sbn)
    assertTrue(p.isShown(sbn))
    assertEquals(1, p.queue.commands.size)

    val later = pipeline(ahead = Duration.ofMinutes(2))
    val due = later.shown()
    later.perform(plugin, DismissConfiguration(Duration.ofMinutes(1)), due)
    assertTrue(eventually { !later.isShown(due) })
  }

  @Test
  fun customAlertMutesTheNotificationAndBuzzes() {
    val vibrator: Vibrator = service(Context.VIBRATOR_SERVICE)
    p.perform(CustomAlertPlugin(app, vibrator), CustomAlertConfiguration(VibrationPattern.DEFAULT, null, false), p.shown())
    assertTrue(muted())
    assertTrue(shadowOf(vibrator).isVibrating)
  }

  @Test
  fun customAlertPlaysTheCompositionPrimitiveAPatternNames() {
    val vibrator: Vibrator = service(Context.VIBRATOR_SERVICE)
    val pattern = VibrationPattern(listOf(0, com.solvino.buzzkill.utils.VibrationEffect.CLICK.value))
    p.perform(CustomAlertPlugin(app, vibrator), CustomAlertConfiguration(pattern, null, false), p.shown())
    assertEquals(listOf(com.solvino.buzzkill.utils.VibrationEffect.CLICK.primitive), shadowOf(vibrator).primitiveSegmentsInPrimitiveEffects.map { it.id })
  }

  @Test
  fun keepIfDismissesWhatLacksTheRequiredWords() {
    val required = KeywordMatching.Combination(
      KeywordMatching.Combination.Operation.OR, false, listOf(KeywordMatching.Text("urgent", KeywordMatching.Combination.KeywordScope.ANY)),
    )
    val plugin = KeepPlugin(com.solvino.buzzkill.utils.Matcher(CoreNotificationUtils(), com.solvino.buzzkill.utils.RegexMatcher()))
    fun actions(text: String) = plugin.getActions(p.coordinator, KeepIfConfiguration(required), Importance.NOT_IMPORTANT, p.shown(text = text), setOf(), ruleId)
    assertEquals(listOf<TriggerAction>(), actions("this is urgent"))
    assertEquals(listOf(TriggerAction.DISMISS_IMMEDIATELY), actions("lunch?"))
  }

  @Test
  fun pocketCheckActsOnImportantNotificationsOnly() {
    val plugin = PocketCheckPlugin(service(Context.SENSOR_SERVICE), service(Context.VIBRATOR_SERVICE), Provider { ConfigurationBuilder(3) })
    assertEquals(listOf<TriggerAction>(), plugin.getActions(p.coordinator, PocketCheckConfiguration(), Importance.NOT_IMPORTANT, p.shown(), setOf(), ruleId))
  }

  @Test
  fun pressButtonPressesTheButtonWithThatLabel() {
    val sbn = p.shown { addAction(Notification.Action.Builder(null, "Archive", broadcast("archive")).build()) }
    p.perform(PressButtonPlugin(), PressButtonConfiguration("archive"), sbn)
    assertEquals("archive", shadowOf(app).broadcastIntents.last().action)
  }

  @Test
  fun doNotDisturbTurnsOnPriorityOnly() {
    val manager: NotificationManager = service(Context.NOTIFICATION_SERVICE)
    shadowOf(manager).setNotificationPolicyAccessGranted(true)
    p.perform(DoNotDisturbPlugin(manager), DoNotDisturbConfiguration(), p.shown())
    assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, manager.currentInterruptionFilter)
  }

  @Test
  fun tapOpensTheNotification() {
    p.perform(TapPlugin(), TapConfiguration(), p.shown { setContentIntent(broadcast("open")) })
    assertEquals("open", shadowOf(app).broadcastIntents.last().action)
  }

  @Test
  fun alwaysMuteSilencesAndUnsilenceLetsItAlertAgain() {
    val sbn = p.shown()
    p.perform(AlwaysMutePlugin(), AlwaysMuteConfiguration(), sbn)
    assertTrue(muted())
    p.perform(UnsilencePlugin(), UnsilenceConfiguration(), sbn)
    assertFalse(muted())
  }

  @Test
  fun muteLastsUntilTheNotificationsAlertIsOver() {
    val later = pipeline(ahead = Duration.ofMinutes(1))
    later.perform(AlwaysMutePlugin(), AlwaysMuteConfiguration(), later.shown())
    assertTrue(eventually { later.queue.commands.isEmpty() && !muted() })
  }

  @Test
  fun undoRestoresTheAppsLastDismissedNotification() = runBlocking {
    val dismissed = p.shown(title = "Lost", id = 1)
    p.handler.onNotificationRemoved(dismissed.sbn)
    p.perform(UndoPlugin(), UndoConfiguration(), p.shown(id = 2))
    val restored = shadowOf(p.notificationManager).getNotification(dismissed.bundleId.hashCode())
    assertEquals("Lost", restored.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
  }

  @Test
  fun updateRingerSwitchesToVibrate() {
    val audio: AudioManager = service(Context.AUDIO_SERVICE)
    p.perform(UpdateRingerPlugin(audio), UpdateRingerConfiguration(RuleRingerState.Vibrate), p.shown())
    assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.ringerMode)
  }

  @Test
  fun stickyRepostsItOngoing() {
    val sbn = p.shown()
    p.perform(StickyPlugin(app), StickyConfiguration(), sbn)
    assertFalse(p.isShown(sbn))
    assertTrue(p.repostOf(sbn)!!.flags and Notification.FLAG_ONGOING_EVENT != 0)
  }

  @Test
  fun secretRepostsItWithoutItsText() {
    val sbn = p.shown(text = "PIN 1234")
    p.perform(SecretPlugin(app), SecretConfiguration(), sbn)
    val notification = p.repostOf(sbn)!!
    assertEquals(Notification.VISIBILITY_SECRET, notification.visibility)
    assertEquals("Contents hidden", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
  }

  @Test
  fun shareButtonAddsAShareAction() {
    val sbn = p.shown()
    p.perform(ShareButtonPlugin(app, utils, Provider { ConfigurationBuilder(1) }), ShareButtonConfiguration(), sbn)
    assertEquals("Share", p.repostOf(sbn)!!.actions.single().title.toString())
  }

  @Test
  fun snoozeButtonRepostsItWithTheSnoozeButton() {
    val sbn = p.shown()
    p.perform(SnoozeButtonPlugin(app), SnoozeButtonConfiguration(listOf(SnoozeButtonConfiguration.SnoozeOption.Time(Duration.ofMinutes(15)))), sbn)
    assertFalse(p.isShown(sbn))
    val button = p.repostOf(sbn)!!.actions.single()
    assertTrue(button.title.toString().startsWith("Snooze"))
    // Robolectric keeps no record of a listener's snooze: pressing the button must only not fail.
    button.actionIntent.send()
    shadowOf(android.os.Looper.getMainLooper()).idle()
  }

  @Test
  fun replySendsTheTextThroughTheReplyButton() {
    val input = RemoteInput.Builder("reply").build()
    val sbn = p.shown { addAction(Notification.Action.Builder(null, "Reply", PendingIntent.getBroadcast(app, 0, Intent("reply"), PendingIntent.FLAG_MUTABLE)).addRemoteInput(input).build()) }
    p.perform(ReplyPlugin(app), ReplyConfiguration("On my way"), sbn)
    val sent = shadowOf(app).broadcastIntents.last()
    assertEquals("On my way", RemoteInput.getResultsFromIntent(sent).getCharSequence("reply").toString())
  }

  @Test
  fun summaryGathersTheAppsNotificationsIntoOne() {
    val plugin = SummaryPlugin(app, p.notificationManager, utils, Provider { ConfigurationBuilder(2) })
    val first = p.shown(id = 1)
    val second = p.shown(title = "Bob", text = "Hi", id = 2)
    p.perform(plugin, SummarizeConfiguration(), first)
    p.perform(plugin, SummarizeConfiguration(), second)
    val summary = shadowOf(p.notificationManager).allNotifications.single()
    assertEquals("2 notifications", summary.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    assertFalse(p.isShown(first) || p.isShown(second))
  }

  @Test
  fun batchAtTimesDeliversAtTheNextBlockStart() {
    val schedule = TimeSchedule(DayOfWeek.values().associateWith { listOf(TimeBlock(LocalTime.of(9, 0), LocalTime.of(10, 0))) })
    val now = ZonedDateTime.of(2024, 3, 4, 12, 0, 0, 0, ZoneId.of("UTC"))
    assertEquals(ZonedDateTime.of(2024, 3, 5, 9, 0, 0, 0, ZoneId.of("UTC")).toInstant(), BatchAtTimesPlugin().nextTime(schedule, now))
    val pipeline = pipeline(ahead = Duration.ofDays(2))
    val sbn = pipeline.shown()
    pipeline.perform(BatchAtTimesPlugin(), BatchAtTimesConfiguration(), sbn, schedule)
    assertFalse(pipeline.isShown(sbn))
    assertTrue(eventually { pipeline.repostOf(sbn) != null })
  }

  @Test
  fun batchEveryDeliversAtTheNextRoundTime() {
    val now = ZonedDateTime.of(2024, 3, 4, 12, 40, 0, 0, ZoneId.of("UTC"))
    assertEquals(now.withMinute(0).plusHours(1).toInstant(), BatchEveryPlugin().nextTime(Duration.ofMinutes(30), now))
  }

  @Test
  fun taskerRunsTheTask() {
    p.perform(TaskerPlugin(app), TaskerConfiguration("Lights"), p.shown())
    val sent = shadowOf(app).broadcastIntents.last()
    assertEquals(TaskerIntent.ACTION_TASK, sent.action)
    assertEquals("Lights", sent.getStringExtra(TaskerIntent.EXTRA_TASK_NAME))
  }

  @Test
  fun speakReadsTheTitle() {
    val plugin = SpeakPlugin(app, utils)
    val sbn = p.shown(title = "Mum", text = "Call me")
    assertEquals("Mum. Call me", plugin.textOf(SpeakConfiguration(SpeakConfiguration.SpeakLevel.NOTIFICATION), sbn))
    val thread = Thread { p.perform(plugin, SpeakConfiguration(SpeakConfiguration.SpeakLevel.TITLE), sbn) }.apply { start() }
    repeat(500) { if (ShadowTextToSpeech.getLastTextToSpeechInstance() == null) Thread.sleep(10) }
    val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
    engine.onInitListener.onInit(TextToSpeech.SUCCESS)
    thread.join(5000)
    assertEquals("Mum", engine.lastSpokenText)
  }

  @Test
  fun alarmStartsTheAlarmServiceAndMutesTheNotification() {
    p.perform(AlarmPlugin(app, utils), AlarmConfiguration(), p.shown(title = "Door"))
    val started = shadowOf(app).nextStartedService
    assertEquals(AlarmService::class.java.name, started.component!!.className)
    assertEquals("Door", started.getStringExtra(AlarmService.EXTRA_TITLE))
    assertEquals(ruleId.value, started.getStringExtra(AlarmService.EXTRA_RULE_ID))
    assertTrue(muted())
  }
}
