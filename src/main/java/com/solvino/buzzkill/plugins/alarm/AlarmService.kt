/*
 * Owns the ringing. On ACTION_STOP, onStartCommand stops everything. Otherwise it posts the
 * foreground alarm notification, starts sound, vibration and a wake lock, and, when a rule id is
 * given, tells the watch and waits for the active rule to clear. Only startAlarm and stopAlarm
 * change the ringtone, vibration, wake lock and alarmState, and each step of stopAlarm tolerates a
 * repeat. Coroutines run in a main-thread scope that is cancelled in onDestroy.
 */
package com.solvino.buzzkill.plugins.alarm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.IBinder
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import com.solvino.buzzkill.R
import com.solvino.buzzkill.WearableBridge
import com.solvino.buzzkill.WearableMessage
import app.component.MixinBase
import com.solvino.buzzkill.background.utils.NotificationReader
import com.solvino.buzzkill.background.wear.ActiveRuleHolder
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.utils.LogManager
import com.solvino.buzzkill.utils.VibrationPattern
import com.solvino.buzzkill.utils.holder.strings.HolderStrings
import com.solvino.buzzkill.utils.settings.Settings
import common.Dispatchers
import common.TimeProvider
import dagger.hilt.android.internal.managers.ServiceComponentManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Rings the alarm: the alarm sound in a loop and the default pattern over and over, with a
 * full-screen notification that opens [AlarmActivity], until [ACTION_STOP]. The alarm of a rule
 * rings on the watch too, and the watch's stop command (which clears the active rule) stops it.
 */
class AlarmService : Service() {
  /**
   * All of these fields are set by injectAlarmService in onCreate, before any command arrives.
   */
  lateinit var vibrator: Vibrator
  lateinit var audioManager: AudioManager
  lateinit var notificationReader: NotificationReader
  lateinit var alarmState: AlarmState
  lateinit var dispatchers: Dispatchers
  lateinit var timeProvider: TimeProvider
  lateinit var settings: Settings
  lateinit var activeRuleHolder: ActiveRuleHolder
  lateinit var logger: LogManager
  lateinit var wakeLock: PowerManager.WakeLock
  lateinit var wearableBridge: WearableBridge
  private val scope = MainScope()
  /**
   * The current alarm's looping ringtone; null while silent or when no alarm sound could be
   * loaded.
   */
  private var ringtone: Ringtone? = null

  override fun onCreate() {
    (ServiceComponentManager(this).generatedComponent() as MixinBase).injectAlarmService(this)
    super.onCreate()
  }

  override fun onBind(intent: Intent?): IBinder? = null

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // A stop intent runs stopAlarm even when this instance has only just been created, then ends
    // the service.
    if (intent?.action == ACTION_STOP) {
      stopAlarm()
      stopSelf()
      return START_NOT_STICKY
    }
    val title = intent?.getStringExtra(EXTRA_TITLE).orEmpty()
    val text = intent?.getStringExtra(EXTRA_TEXT).orEmpty()
    // startForeground comes before everything else, because a service started with
    // startForegroundService must call it promptly.
    startForeground(NOTIFICATION_ID, alarmNotification(title, text))
    startAlarm()
    // Only rule alarms carry an id; without one the watch is not involved.
    intent?.getStringExtra(EXTRA_RULE_ID)?.let { ringOnWatch(RuleId(it), title, text) }
    return START_NOT_STICKY
  }

  override fun onDestroy() {
    stopAlarm()
    scope.cancel()
    super.onDestroy()
  }

  private fun ringOnWatch(ruleId: RuleId, title: String, text: String) {
    // The rule is set before the watcher below starts, so the watcher waits for a later clear.
    // That clear comes either from the watch's stop command or from stopAlarm here, and both paths
    // end in stopSelf.
    activeRuleHolder.set(ruleId)
    scope.launch {
      logger.log(HolderStrings.wearableAlarmMessage)
      wearableBridge.sendMessage(WearableMessage.Alarm(ruleId, title, text))
    }
    scope.launch {
      activeRuleHolder.activeRule.first { it == null }
      stopAlarm()
      stopSelf()
    }
  }

  private fun alarmNotification(title: String, text: String): Notification {
    val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    // Creating a channel with an existing id keeps a single channel, so this can run for every
    // alarm.
    manager.createNotificationChannel(
      NotificationChannel(CHANNEL_ID, getString(R.string.plugin_alarm_channel), NotificationManager.IMPORTANCE_HIGH),
    )
    val screen = Intent(this, AlarmActivity::class.java)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      .putExtra(EXTRA_TITLE, title)
      .putExtra(EXTRA_TEXT, text)
    // UPDATE_CURRENT replaces the extras of an earlier pending intent, so the screen shows this
    // alarm's title and text.
    val open = PendingIntent.getActivity(this, 0, screen, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    val stop = PendingIntent.getService(
      this, 1, Intent(this, AlarmService::class.java).setAction(ACTION_STOP),
      PendingIntent.FLAG_IMMUTABLE,
    )
    return Notification.Builder(this, CHANNEL_ID)
      .setSmallIcon(R.drawable.plugin_alarm)
      .setContentTitle(title)
      .setContentText(text)
      .setCategory(Notification.CATEGORY_ALARM)
      .setFullScreenIntent(open, true)
      .setContentIntent(open)
      .setOngoing(true)
      .addAction(Notification.Action.Builder(null, getString(R.string.plugin_alarm_stop), stop).build())
      .build()
  }

  private fun startAlarm() {
    alarmState.ringing = true
    // WAKE_LOCK_TIMEOUT is 10 × 60 × 1000 = 600000 ms, so the lock lapses after ten minutes even
    // if no stop arrives.
    wakeLock.acquire(WAKE_LOCK_TIMEOUT)
    val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
    val timings = VibrationPattern.DEFAULT.timings.map { it.toLong() }.toLongArray()
    // Repeats from the start of the pattern until cancelled.
    vibrator.vibrate(VibrationEffect.createWaveform(timings, 0), attributes)
    // A ringtone left over from an earlier start is stopped before it is replaced.
    ringtone?.stop()
    ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))?.apply {
      audioAttributes = attributes
      isLooping = true
      play()
    }
  }

  private fun stopAlarm() {
    ringtone?.stop()
    ringtone = null
    vibrator.cancel()
    // Releasing a lock that is no longer held throws, and the timeout may already have released
    // it.
    if (wakeLock.isHeld) wakeLock.release()
    alarmState.ringing = false
    // Clearing the active rule is what the watcher in ringOnWatch waits for.
    activeRuleHolder.set(null)
  }

  companion object {
    const val ACTION_STOP = "com.solvino.buzzkill.STOP_ALARM"
    const val EXTRA_TITLE = "title"
    const val EXTRA_TEXT = "text"
    const val EXTRA_RULE_ID = "rule_id"
    const val CHANNEL_ID = "alarm"
    const val NOTIFICATION_ID = 7002
    /** The longest the alarm keeps the device awake. */
    const val WAKE_LOCK_TIMEOUT = 10 * 60 * 1000L
  }
}
