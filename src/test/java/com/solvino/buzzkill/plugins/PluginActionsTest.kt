/*
 * Runs each plugin's action end to end under Robolectric. A rule for one configuration is stored
 * through the application component's repository. A notification is then added to the shadow
 * listener's active list and handed to the `NotificationService` command receiver. The test checks
 * the side effects that follow: what stays in the shade, audio state, copies posted through
 * `NotificationManager`, sent broadcasts, vibrator, torch, sensor listeners, text to speech,
 * clipboard and the history database. `post` waits for the pipeline's job. `start` returns the job
 * unjoined, for actions that wait on something the test must supply, such as a sensor event or the
 * speech engine's init. Delayed effects are polled with `eventually`.
 */
package com.solvino.buzzkill.plugins

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.ClipboardManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.Looper
import android.os.Process
import android.os.Vibrator
import android.service.notification.StatusBarNotification
import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import app.component.AppComponent
import app.component.BaseApplication
import com.solvino.buzzkill.background.service.NotificationService
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.data.model.*
import com.solvino.buzzkill.data.model.KeywordMatching.Combination
import com.solvino.buzzkill.plugins.alarm.AlarmService
import com.solvino.buzzkill.plugins.summary.SummaryPlugin
import com.solvino.buzzkill.utils.TimeBlock
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.TorchPattern
import com.solvino.buzzkill.utils.VibrationEffect
import com.solvino.buzzkill.utils.VibrationPattern
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModuleCollector
import com.solvino.buzzkill.utils.sentences.SentenceRuleBuilder
import mapper.RuleConverters
import net.dinglisch.android.tasker.TaskerIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowNotificationListenerService
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime

/**
 * Rules match only this package, so posts from other packages show that a rule leaves them alone.
 */
private const val CHAT = "com.example.chat"

/**
 * Each plugin's action as the program joins it: a rule stored through the application component's
 * repository, its plugin from the component's lookup, notifications posted to the real listener service.
 */
@RunWith(RobolectricTestRunner::class)
class PluginActionsTest {
  private val app: Application = ApplicationProvider.getApplicationContext()
  private val component = (app as BaseApplication).generatedComponent() as AppComponent
  /**
   * The real listener service; its `commandReceiver` is where every test feeds notifications in.
   */
  private val service = Robolectric.buildService(NotificationService::class.java).create().get()
  private val manager = app.getSystemService(NotificationManager::class.java)!!
  private val audio = app.getSystemService(AudioManager::class.java)!!

  /** Stores a rule of [configuration] on [CHAT]'s notifications; returns its id. */
  private fun rule(configuration: Configuration, schedule: TimeSchedule = TimeSchedule()) = runBlocking {
    // Returns the id from `add`; the alarm and undo tests use it.
    component.ruleRepositoryProvider.get().add(Rule(packages = listOf(PackageName.of(CHAT)), configuration = configuration, schedule = schedule))
  }

  /** Shows a notification in the listener's shade and hands it to the pipeline; returns its key and the pipeline's job. */
  private fun start(title: String = "Invoice", text: String = "Due today", pkg: String = CHAT, id: Int = 1, build: Notification.Builder.() -> Unit = {}): Pair<String, Job> {
    val notification = Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.ic_dialog_info)
      .setContentTitle(title).setContentText(text).apply(build).build()
    // Only `pkg` and `id` vary between posts. Two posts with the same package and id get the same
    // key, so tests that post more than once pass distinct ids.
    val sbn = StatusBarNotification(pkg, pkg, id, null, 0, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis())
    // The shadow returns the notification's key, and `onPosted` returns the job running the rule's
    // action for it.
    return Shadow.extract<ShadowNotificationListenerService>(service).addActiveNotification(sbn) to service.commandReceiver.onPosted(sbn, null)
  }

  /** [start], waiting for the pipeline; returns the key. */
  private fun post(title: String = "Invoice", text: String = "Due today", pkg: String = CHAT, id: Int = 1, build: Notification.Builder.() -> Unit = {}) =
    start(title, text, pkg, id, build).also { runBlocking { it.second.join() } }.first

  private fun shown(key: String) = service.activeNotifications.any { it.key == key }
  private fun muted() = audio.isStreamMute(AudioManager.STREAM_NOTIFICATION)
  /**
   * The most recent broadcast the app sent, taken from the shadow application's record.
   */
  private fun sent() = shadowOf(app).broadcastIntents.last()
  private fun broadcast(action: String) = PendingIntent.getBroadcast(app, 0, Intent(action), PendingIntent.FLAG_IMMUTABLE)
  private fun title(notification: Notification) = notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString()

  /** What the app posted for the notification [key] under [tag], checked to be on a channel the app created. */
  private fun copyOf(key: String, tag: String? = null): Notification? =
    shadowOf(manager).getNotification(tag, key.hashCode())?.also { assertNotNull(it.channelId, manager.getNotificationChannel(it.channelId)) }

  /** Waits up to five seconds for [condition]. */
  private fun eventually(condition: () -> Boolean) = (0 until 500).any { condition().also { met -> if (!met) Thread.sleep(10) } }

  /** The JSON module's configurations (what a rule can store) and the lookup's plugins (what the picker lists) are the same. */
  @Test
  @OptIn(ExperimentalSerializationApi::class)
  fun everyRegisteredConfigurationHasItsPlugin() {
    val registered = mutableSetOf<KClass<*>>()
    // The module is walked with a collector that keeps only subclasses registered polymorphically
    // under `Configuration` and ignores every other kind of entry.
    RuleConverters().json.serializersModule.dumpTo(object : SerializersModuleCollector {
      override fun <T : Any> contextual(kClass: KClass<T>, provider: (List<KSerializer<*>>) -> KSerializer<*>) = Unit
      override fun <Base : Any, Sub : Base> polymorphic(baseClass: KClass<Base>, actualClass: KClass<Sub>, actualSerializer: KSerializer<Sub>) {
        if (baseClass == Configuration::class) registered += actualClass
      }
      override fun <Base : Any> polymorphicDefaultSerializer(baseClass: KClass<Base>, defaultSerializerProvider: (Base) -> SerializationStrategy<Base>?) = Unit
      override fun <Base : Any> polymorphicDefaultDeserializer(baseClass: KClass<Base>, defaultDeserializerProvider: (String?) -> DeserializationStrategy<Base>?) = Unit
    })
    // Compared as sets, so the order and duplicates of plugins don't matter. A configuration
    // without a plugin, or a plugin without a registered configuration, fails.
    assertEquals(registered, component.pluginLookupProvider.get().plugins.map { it.configurationClass }.toSet())
  }

  @Test
  fun dismissRemovesTheRulesNotificationAfterTheDelayAndLeavesOtherAppsAlone() {
    rule(DismissConfiguration(Duration.ofMillis(300)))
    val key = post()
    val other = post(pkg = "com.example.mail")
    // Right after posting, the 300 ms delay has not passed yet, so the notification is still
    // shown.
    assertTrue(shown(key))
    assertTrue(eventually { !shown(key) })
    assertTrue(shown(other))
  }

  @Test
  fun cooldownMutesTheNotificationsThatFollowWithinTheDuration() {
    rule(CooldownConfiguration(Duration.ofMinutes(5)))
    // Different ids give two distinct notifications. The first starts the cooldown and is heard;
    // the second arrives within five minutes and is muted.
    post(id = 1)
    assertFalse(muted())
    post(id = 2)
    assertTrue(muted())
  }

  @Test
  fun alwaysMuteSilencesTheNotification() {
    rule(AlwaysMuteConfiguration())
    post()
    assertTrue(muted())
  }

  @Test
  fun unsilenceMakesTheNotificationHeardWhileThePhoneIsSilenced() {
    audio.ringerMode = AudioManager.RINGER_MODE_SILENT
    // The phone starts silent with the notification stream muted, which is the state the action
    // must undo.
    audio.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_MUTE, 0)
    rule(UnsilenceConfiguration())
    val key = post()
    assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.ringerMode)
    assertFalse(muted())
    // The alerting copy goes to the reminders channel, which must be high importance.
    assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(copyOf(key, ActionCoordinator.REMINDERS_CHANNEL)!!.channelId).importance)
  }

  @Test
  fun customAlertMutesTheNotificationAndPlaysItsPattern() {
    // The pattern holds 0 and the click's value. The vibrator must then have played exactly the
    // click primitive.
    rule(CustomAlertConfiguration(VibrationPattern(listOf(0, VibrationEffect.CLICK.value)), null, false))
    post()
    assertTrue(muted())
    assertEquals(listOf(VibrationEffect.CLICK.primitive), shadowOf(app.getSystemService(Vibrator::class.java)).primitiveSegmentsInPrimitiveEffects.map { it.id })
  }

  @Test
  fun reminderAlertsAgainTheSetNumberOfTimes() {
    // Alert again every 300 ms, twice.
    rule(ReminderConfiguration(Duration.ofMillis(300), 2))
    val key = post()
    val alerts = mutableListOf<Notification>()
    // Adds the current reminder copy only when it is a different object from the last one
    // recorded, so each repost counts once however often it is polled.
    fun record() = copyOf(key, ActionCoordinator.REMINDERS_CHANNEL)?.let { if (alerts.lastOrNull() !== it) alerts += it }
    val queue = component.commandQueueProvider.get()
    // Waits until both re-alerts were seen and the command queue holds nothing more to run.
    assertTrue(eventually { record(); alerts.size == 2 && queue.commands.isEmpty() })
    // Waits longer than one interval to prove no third alert follows.
    Thread.sleep(500)
    record()
    assertEquals(2, alerts.size)
    assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(alerts[0].channelId).importance)
  }

  @Test
  fun snoozeButtonHidesTheCopyAndBringsItBackAfterTheChosenTime() {
    // One snooze option of one second. The original leaves the shade, and the copy carries a
    // single button for that option.
    rule(SnoozeButtonConfiguration(listOf(SnoozeButtonConfiguration.SnoozeOption.Time(Duration.ofSeconds(1)))))
    val key = post()
    assertFalse(shown(key))
    val button = copyOf(key)!!.actions.single()
    assertEquals("Snooze 1 second", button.title.toString())
    button.actionIntent.send()
    shadowOf(Looper.getMainLooper()).idle()
    // Pressing it removes the copy at once; it must return about one second later.
    assertNull(copyOf(key))
    assertTrue(eventually { copyOf(key) != null })
  }

  /** Batch at times, each block from now plus [start] to now plus [end] seconds: a post now is held, then delivered. */
  private fun batchDelivers(start: Long, end: Long, restoreAtTime: Boolean) {
    post(pkg = "com.example.mail", id = 2) // the pipeline has started
    val now = LocalTime.now()
    rule(BatchAtTimesConfiguration(), TimeSchedule(DayOfWeek.values().associateWith { listOf(TimeBlock(now.plusSeconds(start), now.plusSeconds(end))) }, restoreAtTime))
    val key = post()
    assertFalse(shown(key))
    assertNull(copyOf(key))
    assertTrue(eventually { copyOf(key) != null })
  }

  @Test
  fun batchDuringTheseHoursDeliversAtTheEndOfTheBlock() = batchDelivers(-60, 2, restoreAtTime = false)

  @Test
  fun batchRestoredAtTheseTimesHoldsAPostOutsideThemUntilTheNext() = batchDelivers(2, 3, restoreAtTime = true)

  @Test
  fun batchEveryDeliversAtTheNextRoundTime() {
    // A one-second batch interval, so delivery comes within the five seconds `eventually` allows.
    rule(BatchEveryConfiguration(Duration.ofSeconds(1)))
    val key = post()
    assertFalse(shown(key))
    assertTrue(eventually { copyOf(key) != null })
  }

  @Test
  fun summaryGathersTheAppsNotificationsIntoOne() {
    rule(SummarizeConfiguration())
    val keys = listOf(post(id = 1), post(title = "Bob", text = "Hi", id = 2))
    // The summary is posted under the app's package as tag, with the plugin's fixed summary id.
    val summary = shadowOf(manager).getNotification(CHAT, SummaryPlugin.SUMMARY_ID)
    assertEquals("2 notifications", title(summary))
    assertNotNull(manager.getNotificationChannel(summary.channelId))
    // The gathered originals no longer show in the shade.
    assertFalse(keys.any(::shown))
    // once the summary is dismissed, the next one starts over
    manager.cancel(CHAT, SummaryPlugin.SUMMARY_ID)
    post(id = 3)
    post(id = 4)
    // The count starts over at 2 for the two new posts instead of reaching 4.
    assertEquals("2 notifications", title(shadowOf(manager).getNotification(CHAT, SummaryPlugin.SUMMARY_ID)))
  }

  @Test
  fun keepIfDismissesWhatLacksTheRequiredWords() {
    val urgent = KeywordMatching.Text("urgent", Combination.KeywordScope.ANY)
    // One keyword, "urgent", matched in any part of the notification, combined with OR.
    rule(KeepIfConfiguration(Combination(Combination.Operation.OR, false, listOf(urgent))))
    assertTrue(shown(post(text = "This is urgent", id = 1)))
    // Lacking the keyword, the second post is dismissed, while the first stays shown.
    assertFalse(shown(post(text = "Lunch?", id = 2)))
  }

  @Test
  fun pocketCheckBuzzesWhileThePhoneIsInAPocket() {
    val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
    // A proximity sensor with a 5 cm maximum range. A reading of 0, below that range, reports
    // something close to the sensor.
    val proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY).also { shadowOf(it).setMaximumRange(5f); sensors.addSensor(it) }
    rule(PocketCheckConfiguration())
    val job = start().second
    // The event must wait until the plugin has registered a listener, or nobody would receive it.
    assertTrue(eventually { sensors.listeners.isNotEmpty() })
    sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(0f)).build())
    // The action finishes only after the sensor reading, so the job is joined after it is sent.
    runBlocking { job.join() }
    assertTrue(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
  }

  @Test
  fun torchBlinksTheFlash() {
    val flash = ShadowCameraCharacteristics.newCameraCharacteristics()
    shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
    val camera = shadowOf(app.getSystemService(CameraManager::class.java)).apply { addCamera("0", flash) }
    // A two-step pattern (0 and 300 ms). The torch must come on while it plays and be off once the
    // job ends.
    rule(TorchConfiguration(TorchPattern(listOf(0L, 300L))))
    val job = start().second
    // A torch-mode read that fails before the torch is first set counts as off.
    assertTrue(eventually { runCatching { camera.getTorchMode("0") }.getOrDefault(false) })
    runBlocking { job.join() }
    assertFalse(camera.getTorchMode("0"))
  }

  @Test
  fun alarmStartsTheAlarmServiceAndMutesTheNotification() {
    val id = rule(AlarmConfiguration())
    post(title = "Door")
    // Takes the earliest service start the app requested.
    val started = shadowOf(app).nextStartedService
    assertEquals(AlarmService::class.java.name, started.component!!.className)
    assertEquals("Door", started.getStringExtra(AlarmService.EXTRA_TITLE))
    // The alarm carries the stored rule's id, so the watch and stop messages can refer to it.
    assertEquals(id.value, started.getStringExtra(AlarmService.EXTRA_RULE_ID))
    assertTrue(muted())
  }

  @Test
  fun speakReadsTheTitleOut() {
    rule(SpeakConfiguration(SpeakConfiguration.SpeakLevel.TITLE))
    val job = start(title = "Mum").second
    assertTrue(eventually { ShadowTextToSpeech.getLastTextToSpeechInstance() != null })
    val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
    // The speech engine is initialised by hand; the plugin speaks only after a successful init, so
    // the job is joined afterwards.
    engine.onInitListener.onInit(TextToSpeech.SUCCESS)
    runBlocking { job.join() }
    assertEquals("Mum", engine.lastSpokenText)
  }

  @Test
  fun updateRingerSwitchesTheRingerToVibrate() {
    rule(UpdateRingerConfiguration(RuleRingerState.Vibrate))
    post()
    assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.ringerMode)
  }

  @Test
  fun doNotDisturbTurnsOnPriorityOnly() {
    // Without policy access granted, the interruption filter cannot be changed.
    shadowOf(manager).setNotificationPolicyAccessGranted(true)
    rule(DoNotDisturbConfiguration())
    post()
    assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, manager.currentInterruptionFilter)
  }

  @Test
  fun replySendsTheTextThroughTheReplyButton() {
    rule(ReplyConfiguration("On my way"))
    // Mutable, so the remote input results can be filled into the intent that is sent.
    val reply = PendingIntent.getBroadcast(app, 0, Intent("reply"), PendingIntent.FLAG_MUTABLE)
    post { addAction(Notification.Action.Builder(null, "Reply", reply).addRemoteInput(RemoteInput.Builder("reply").build()).build()) }
    // The reply text is read back from the remote input results of the broadcast the button sent.
    assertEquals("On my way", RemoteInput.getResultsFromIntent(sent()).getCharSequence("reply").toString())
  }

  @Test
  fun pressButtonPressesTheButtonWithThatLabel() {
    rule(PressButtonConfiguration("archive"))
    // The configured label "archive" must press the button titled "Archive", so the match ignores
    // case.
    post { addAction(Notification.Action.Builder(null, "Archive", broadcast("archive")).build()) }
    assertEquals("archive", sent().action)
  }

  @Test
  fun tapOpensTheNotification() {
    rule(TapConfiguration())
    post { setContentIntent(broadcast("open")) }
    assertEquals("open", sent().action)
  }

  @Test
  fun stickyRepostsItOngoing() {
    rule(StickyConfiguration())
    val key = post()
    assertFalse(shown(key))
    // The original leaves the shade and the copy is reposted with the ongoing flag set.
    assertTrue(copyOf(key)!!.flags and Notification.FLAG_ONGOING_EVENT != 0)
  }

  @Test
  fun secretRepostsItWithoutItsTextAndTheHistoryKeepsIt() = runBlocking {
    rule(SecretConfiguration())
    val copy = copyOf(post(text = "PIN 1234"))!!
    assertEquals(Notification.VISIBILITY_SECRET, copy.visibility)
    assertEquals("Contents hidden", copy.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    // The copy hides the text, but the history row keeps the original description.
    assertEquals("PIN 1234", component.databaseProvider.get().historyDb().getAll().single().notification.description)
  }

  @Test
  fun shareButtonAddsAShareAction() {
    rule(ShareButtonConfiguration())
    assertEquals("Share", copyOf(post())!!.actions.single().title.toString())
  }

  @Test
  fun copyVerificationCopiesTheCodeShowsItAndDismisses() {
    rule(CopyVerificationConfiguration())
    val key = post(title = "Bank", text = "Your code is 482913. Do not share it.")
    // Idling the main looper lets the clipboard write and toast run before they are checked.
    shadowOf(Looper.getMainLooper()).idle()
    // The six-digit code is taken out of the surrounding text.
    assertEquals("482913", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
    assertEquals("Copied code 482913", ShadowToast.getTextOfLatestToast())
    assertFalse(shown(key))
  }

  @Test
  fun removeHistoryKeepsTheRulesNotificationsOutOfTheHistory() = runBlocking {
    rule(RemoveHistoryConfiguration())
    post()
    post(pkg = "com.example.mail", id = 2)
    // Both notifications were handled, but only the one from the other app was recorded.
    assertEquals(listOf("com.example.mail"), component.databaseProvider.get().historyDb().getAll().map { it.notification.packageName })
  }

  @Test
  fun undoRestoresWhatARuleDismissedAndNotWhatTheUserSwiped() {
    // The dismiss rule is stored first, so "Lost" is removed by a rule rather than by the user.
    val dismiss = rule(DismissConfiguration(Duration.ofMillis(300)))
    val lost = post(title = "Lost").let { key -> service.activeNotifications.single { it.key == key } }
    assertTrue(eventually { !shown(lost.key) })
    // Deleted before the undo rule is added, so the next posts are not dismissed too.
    runBlocking { component.ruleRepositoryProvider.get().delete(dismiss) }
    rule(UndoConfiguration())
    val swiped = post(title = "Swiped", id = 2).let { key -> service.activeNotifications.single { it.key == key } }
    // the system tells the listener of each that went: the rule's dismissal, then the user's swipe
    runBlocking { listOf(lost, swiped).forEach { service.commandReceiver.onRemoved(it).join() } }
    // A new post from the app is what makes undo restore. Only "Lost" comes back, looked up under
    // the id `"$CHAT-1".hashCode()`; nothing exists under the swiped one's id.
    post(id = 3)
    assertEquals("Lost", title(shadowOf(manager).getNotification("$CHAT-1".hashCode())))
    assertNull(shadowOf(manager).getNotification("$CHAT-2".hashCode()))
  }

  /** The actions' own words, in the sentence that the component's parts build (as its view model factory does). */
  @Test
  fun sentencesReadTheirDurationsAndWords() {
    fun sentence(configuration: Configuration) =
      SentenceRuleBuilder(app, component.packageFinder.get(), component.pluginLookupProvider.get(), component.textFormatter(), component.dispatcher())
        .apply { set(Rule(configuration = configuration)) }.formatSentence(false, false).toString().substringAfter(" then ").trim()
    val urgent = Combination(Combination.Operation.OR, false, listOf(KeywordMatching.Text("urgent", Combination.KeywordScope.ANY)))
    // One minute, one time, wording the count in the singular.
    assertEquals("remind me 1 minute 1 time", sentence(ReminderConfiguration(Duration.ofMinutes(1), 1)))
    assertEquals("snooze buttons for 15 minutes, 1 hour", sentence(SnoozeButtonConfiguration(listOf(Duration.ofMinutes(15), Duration.ofHours(1)).map { SnoozeButtonConfiguration.SnoozeOption.Time(it) })))
    assertEquals("keep if contains \"urgent\"", sentence(KeepIfConfiguration(urgent)))
    assertEquals("press a button \"Archive\" immediately", sentence(PressButtonConfiguration("Archive")))
  }

  @Test
  fun taskerRunsTheTask() {
    rule(TaskerConfiguration("Lights"))
    post()
    // Both assertions read the same last broadcast: the Tasker task action with the configured
    // task name.
    assertEquals(TaskerIntent.ACTION_TASK, sent().action)
    assertEquals("Lights", sent().getStringExtra(TaskerIntent.EXTRA_TASK_NAME))
  }
}
