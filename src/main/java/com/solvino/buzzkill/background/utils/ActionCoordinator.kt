/*
 * Carries out what matched rules decide about a notification. perform runs each rule's plugin in
 * order under a wake lock and passes this object, so the plugin can call back the helpers below.
 * The helpers act either through the listener service (active keys, cancel, history) or through
 * the app's own NotificationManager, posting copies whose id is the source key's hashCode.
 * Anything to be undone later, such as re-posting a snoozed copy, unmuting, or restoring the
 * ringer, is enqueued as a timed command on the shared CommandQueue.
 */
package com.solvino.buzzkill.background.utils

import actions.ReminderScheduleActionPluginImpl
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioManager
import android.os.PowerManager
import android.os.Vibrator
import android.service.notification.StatusBarNotification
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.command.CommandQueue
import com.solvino.buzzkill.utils.DeviceDiagnostics
import com.solvino.buzzkill.utils.LogManager
import com.solvino.buzzkill.utils.settings.Settings
import com.solvino.buzzkill.utils.extensions.acquireWakeLock
import commands.TimedCommand
import commands.TimedCommandProcessor
import common.TimeProvider
import kotlinx.coroutines.CancellationException
import notifications.ActionContext
import notifications.PendingNotification
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import services.ServiceContext
import u9.MatchedRule

/**
 * Runs the matched rules' actions and does, through the listener service, what the plugins ask of
 * the pipeline.
 */
class ActionCoordinator(
  private val application: Application,
  private val wakeLock: PowerManager.WakeLock,
  private val serviceContext: ServiceContext,
  private val vibrator: Vibrator,
  private val alarmManager: AlarmManager,
  private val notificationReader: NotificationReader,
  private val powerManager: PowerManager,
  private val settings: Settings,
  private val commandQueue: CommandQueue,
  private val timeProvider: TimeProvider,
  val notificationManager: NotificationManager,
  private val deviceDiagnostics: DeviceDiagnostics,
  private val reminderScheduleActionPluginImpl: ReminderScheduleActionPluginImpl,
  private val audioManager: AudioManager,
  private val activeJobs: ActiveJobs,
  private val logManager: LogManager,
) {
  /**
   * Creates the copies and reminders channels on demand for repost and remind.
   */
  private val notificationUtils = NotificationUtils(application)

  /** Runs commands (reminders, delayed dismissals, batches) when they fall due. */
  val timedCommandProcessor: TimedCommandProcessor get() = commandQueue

  /** Runs each matched rule's plugin on [sbn], holding the wake lock while they run. */
  suspend fun perform(matches: List<MatchedRule>, sbn: PendingNotification, channel: NotificationChannel?, handler: NotificationHandler) {
    // With no matches, no wake lock is taken at all.
    if (matches.isEmpty()) return
    // One acquisition of WAKE_LOCK_MILLIS (10 s) covers the whole loop, not each rule separately.
    wakeLock.acquireWakeLock(Duration.ofMillis(WAKE_LOCK_MILLIS))
    try {
      matches.forEach { match ->
        val job = activeJobs.start(ActiveJobs.JobType.PERFORM, sbn.key)
        try {
          match.plugin.perform(ActionContext(channel), this, match.rule.configuration, match.rule.schedule, sbn, handler, match.rule.id)
        } catch (e: CancellationException) {
          throw e
        } catch (e: Exception) {
          logManager.log("Action ${match.plugin.id} failed on ${deviceDiagnostics.describe()}: $e")
        } finally {
          activeJobs.finish(job)
        }
      }
    } finally {
      // release on a lock that is no longer held throws, so isHeld is checked first.
      if (wakeLock.isHeld) wakeLock.release()
    }
  }

  /** Whether [statusBarNotification] is still shown. */
  fun stillActive(statusBarNotification: StatusBarNotification): Boolean =
    statusBarNotification.key in serviceContext.activeKeys()

  /** Removes [sbn] from the shade, as the rule's dismissal that undo brings back. */
  fun dismiss(sbn: PendingNotification) {
    // Marks the key as dismissed by a rule before cancelling it; undoLast later looks up the last
    // such dismissal for each app.
    serviceContext.history.dismissing(sbn.key)
    serviceContext.cancel(sbn.key)
  }

  /** Hides the app's copy of [sbn] (its snooze buttons are on the copy, see [repost]) and shows it again after [duration]. */
  fun snooze(sbn: PendingNotification, duration: Duration) {
    // repost posts its copy untagged under the key's hashCode, so that pair finds it. For example,
    // hashCode 123 matches only the untagged notification 123, not the reminder posted as 123
    // under the tag REMINDERS_CHANNEL.
    val id = sbn.key.hashCode()
    // If no such copy is shown, there is nothing to snooze and the call returns.
    val copy = notificationManager.activeNotifications.firstOrNull { it.id == id && it.tag == null }?.notification ?: return
    notificationManager.cancel(id)
    // The id is snooze_ plus the key, with replace true, so snoozing again restarts the wait from
    // now instead of keeping the first one.
    commandQueue.enqueue(object : TimedCommand("snooze_${sbn.key}", timeProvider.now().plus(duration), true, sbn.key) {
      // The saved Notification object is posted again unchanged under the same id.
      override suspend fun execute() = notificationManager.notify(id, copy)
    })
  }

  /** Keeps [sbn] from making a sound or vibrating: the stream stays muted until [MUTE_MILLIS] after it was posted. */
  fun mute(sbn: PendingNotification) {
    // This mutes the whole notification stream, not only this notification.
    audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_MUTE, 0)
    // All mutes share the id unmute with replace true, so each new mute moves the single unmute to
    // the latest muted notification's postTime plus MUTE_MILLIS. For example, posts at t and t+4 s
    // unmute at t+14 s, and a post time more than 10 s old unmutes at once.
    commandQueue.enqueue(object : TimedCommand("unmute", Instant.ofEpochMilli(sbn.sbn.postTime + MUTE_MILLIS), true, sbn.key) {
      override suspend fun execute() = unmute(sbn)
    })
  }

  /** Lets [sbn] alert even when the phone is silenced. */
  fun unmute(sbn: PendingNotification) =
    audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_UNMUTE, 0)

  /**
   * Makes [sbn] heard while the phone is silenced: the ringer sounds and the stream is unmuted while the app
   * alerts again with it ([remind]); [MUTE_MILLIS] after the first of such posts both are as they were before it.
   */
  fun unsilence(sbn: PendingNotification) {
    // The ringer mode and mute state are captured before anything changes, so the timed command
    // can put them back.
    val ringerMode = audioManager.ringerMode
    val muted = audioManager.isStreamMute(AudioManager.STREAM_NOTIFICATION)
    audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
    unmute(sbn)
    remind(sbn.sbn)
    // replace is false, so while an unsilence is waiting, later calls still change the ringer and
    // remind, but their restore commands are dropped. The first call's saved state and time win:
    // posts at t and t+3 s both restore, at t+10 s, the state from before t.
    commandQueue.enqueue(object : TimedCommand("unsilence", Instant.ofEpochMilli(sbn.sbn.postTime + MUTE_MILLIS), false, sbn.key) {
      override suspend fun execute() {
        audioManager.ringerMode = ringerMode
        // The stream is muted again only if it was muted before; the ringer mode is restored in
        // either case.
        if (muted) audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_MUTE, 0)
      }
    })
  }

  /** Replaces [sbn] in the shade with [notification], posted by the app under [sbn]'s key on its channel of copies. */
  fun repost(sbn: PendingNotification, notification: Notification) {
    // The original is cancelled through the listener first, so only the app's copy stays in the
    // shade.
    serviceContext.cancel(sbn.key)
    // Cloning leaves the caller's notification untouched while the channel is switched. The copies
    // channel is created at low importance on first use.
    val copy = Notification.Builder.recoverBuilder(application, notification.clone())
      .setChannelId(notificationUtils.channel(COPIES_CHANNEL, NotificationManager.IMPORTANCE_LOW, R.string.pipeline_copies_channel_name))
      .build()
    // The copy is posted untagged under the key's hashCode, the same pair snooze searches for.
    notificationManager.notify(sbn.key.hashCode(), copy)
  }

  /** Alerts again with [sbn] (a reminder): the app posts a copy of it on its alerting channel, which goes away after [MUTE_MILLIS]. */
  fun remind(sbn: StatusBarNotification) {
    val copy = Notification.Builder.recoverBuilder(application, sbn.notification.clone())
      .setChannelId(notificationUtils.channel(REMINDERS_CHANNEL, NotificationManager.IMPORTANCE_HIGH, R.string.pipeline_reminders_channel_name))
      .setOnlyAlertOnce(false)
      .setTimeoutAfter(MUTE_MILLIS)
      .build()
    // The REMINDERS_CHANNEL tag keeps this copy from replacing repost's untagged copy, which has
    // the same hashCode id.
    notificationManager.notify(REMINDERS_CHANNEL, sbn.key.hashCode(), copy)
  }

  /** Keeps [sbn] out of the history. */
  fun removeFromHistory(sbn: PendingNotification) = serviceContext.history.exclude(sbn.bundleId)

  /** Brings back the notification of [sbn]'s app that the rules last dismissed, if any. */
  fun undoLast(sbn: PendingNotification) {
    // Nothing happens when the history has no rule dismissal for this package.
    serviceContext.history.lastDismissed(sbn.packageName)?.let { serviceContext.history.restore(it) }
  }

  companion object {
    /**
     * Both durations are 10 s. MUTE_MILLIS also sets remind's timeout and the restore times used
     * by mute and unsilence.
     */
    const val WAKE_LOCK_MILLIS = 10_000L
    const val MUTE_MILLIS = 10_000L
    const val COPIES_CHANNEL = "copies"
    const val REMINDERS_CHANNEL = "reminders"
  }
}
