/*
 * The snooze works by scheduling a one-shot wake-up that starts the alarm service with the
 * activity's extras, and only then stopping the ringing alarm.
 */
package com.solvino.buzzkill.plugins.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import org.threeten.bp.Duration

/**
 * Snoozes the alarm that [activity] shows for the duration picked from its menu: the alarm stops,
 * and the alarm manager rings it again (same title and text) once that time has passed.
 */
class DurationSelectedCallback(private val activity: AlarmActivity) : (Duration) -> Unit {
  override fun invoke(duration: Duration) {
    val ring = Intent(activity, AlarmService::class.java).putExtras(activity.intent)
    // The trigger time is wall-clock time plus the duration, so 10 minutes adds 600000 ms;
    // RTC_WAKEUP wakes the device for it.
    activity.getSystemService(AlarmManager::class.java)!!.set(
      AlarmManager.RTC_WAKEUP,
      System.currentTimeMillis() + duration.toMillis(),
      PendingIntent.getForegroundService(activity, SNOOZE_REQUEST, ring, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT),
    )
    activity.stopAlarm()
  }

  private companion object {
    /**
     * Every snooze uses this one request code and the same intent, so each snooze maps to one
     * PendingIntent; the alarm manager replaces an earlier alarm set with it, so only the latest
     * snooze stays pending.
     */
    const val SNOOZE_REQUEST = 3
  }
}
