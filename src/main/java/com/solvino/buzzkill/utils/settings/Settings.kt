/*
 * Wraps one private SharedPreferences file in typed properties and getter/setter pairs. Every read
 * goes straight to the preferences and every write uses apply(), so this object caches nothing.
 * Enum settings are stored by their name and parsed back with valueOf, with a default when the key
 * is absent. firstLaunchTime and canShowShakeTip write when read, to record a one-time event.
 */
package com.solvino.buzzkill.utils.settings

import android.content.Context
import android.content.SharedPreferences

/**
 * The user's settings and the app's remembered flags, kept in SharedPreferences.
 */
class Settings(context: Context) {
  /**
   * Every key lives in the file named NAME; MODE_PRIVATE limits it to this app.
   */
  private val preferences: SharedPreferences =
    context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

  /** Which notifications are recorded in the history. */
  enum class History { ALL, TRIGGERED_ONLY }

  /** How long the history keeps its entries. */
  enum class HistoryRetention { Forever, Hour, Nothing }

  /** Which notifications of an app a cooldown silences. */
  enum class CooldownMode { ALL, UPDATES_ONLY }

  /** The changelog version last shown on the home screen. */
  var lastChangelogVersion: Int
    get() = preferences.getInt(KEY_LAST_CHANGELOG_VERSION, 0)
    set(value) = preferences.edit().putInt(KEY_LAST_CHANGELOG_VERSION, value).apply()

  /** Whether the user answered or dismissed the survey card. */
  var interactedSurvey: Boolean
    get() = preferences.getBoolean(KEY_INTERACTED_SURVEY, false)
    set(value) = preferences.edit().putBoolean(KEY_INTERACTED_SURVEY, value).apply()

  /** Epoch milliseconds of the first launch; the first read records it. */
  val firstLaunchTime: Long
    get() {
      // 0 doubles as "not recorded", because getLong returns the default for a missing key.
      val stored = preferences.getLong(KEY_FIRST_LAUNCH_TIME, 0L)
      if (stored != 0L) return stored
      // On the first read, stamp the current time. apply() updates the in-memory map at once, so
      // later reads see this same value.
      val now = System.currentTimeMillis()
      preferences.edit().putLong(KEY_FIRST_LAUNCH_TIME, now).apply()
      return now
    }

  /** The app language chosen by the user as a language tag; null follows the system. */
  var language: String?
    get() = preferences.getString(KEY_LANGUAGE, null)
    set(value) = preferences.edit().putString(KEY_LANGUAGE, value).apply()

  /** Which notifications of an app a cooldown silences. */
  var cooldownMode: CooldownMode
    get() = CooldownMode.valueOf(preferences.getString(KEY_COOLDOWN_MODE, null) ?: CooldownMode.ALL.name)
    set(value) = preferences.edit().putString(KEY_COOLDOWN_MODE, value.name).apply()

  /** Whether the app locks behind the device's biometric prompt. */
  var lockEnabled: Boolean
    get() = preferences.getBoolean(KEY_LOCK_ENABLED, false)
    set(value) = preferences.edit().putBoolean(KEY_LOCK_ENABLED, value).apply()

  /** How long an unlock lasts before the app locks again, in minutes. */
  var lockTimeoutMinutes: Int
    get() = preferences.getInt(KEY_LOCK_TIMEOUT_MINUTES, 5)
    set(value) = preferences.edit().putInt(KEY_LOCK_TIMEOUT_MINUTES, value).apply()

  /**
   * A missing key gives ALL. A stored name that matches no constant makes valueOf throw
   * IllegalArgumentException.
   */
  fun history(): History =
    History.valueOf(preferences.getString(KEY_HISTORY, null) ?: History.ALL.name)

  fun setHistory(history: History) {
    preferences.edit().putString(KEY_HISTORY, history.name).apply()
  }

  /**
   * Defaults to Forever when unset; it is stored by name like history.
   */
  fun historyRetention(): HistoryRetention =
    HistoryRetention.valueOf(preferences.getString(KEY_HISTORY_RETENTION, null) ?: HistoryRetention.Forever.name)

  fun setHistoryRetention(retention: HistoryRetention) {
    preferences.edit().putString(KEY_HISTORY_RETENTION, retention.name).apply()
  }

  /** The shake-to-silence tip is shown once: true the first time only. */
  fun canShowShakeTip(): Boolean {
    // Once the flag is stored, every later call returns false.
    if (preferences.getBoolean(KEY_SHAKE_TIP_SHOWN, false)) return false
    // The tip is marked shown before true is returned, so even a call made immediately afterwards
    // returns false.
    preferences.edit().putBoolean(KEY_SHAKE_TIP_SHOWN, true).apply()
    return true
  }

  /**
   * These strings are the persisted identifiers. Renaming one leaves the old value unread, and the
   * getter falls back to its default.
   */
  companion object {
    const val NAME = "settings"
    const val KEY_COOLDOWN_MODE = "cooldownMode"
    const val KEY_LAST_CHANGELOG_VERSION = "lastChangelogVersion"
    const val KEY_INTERACTED_SURVEY = "interactedSurvey"
    const val KEY_FIRST_LAUNCH_TIME = "firstLaunchTime"
    const val KEY_LANGUAGE = "language"
    const val KEY_HISTORY_RETENTION = "historyRetention"
    const val KEY_HISTORY = "history"
    const val KEY_SHAKE_TIP_SHOWN = "shakeTipShown"
    const val KEY_LOCK_ENABLED = "lockEnabled"
    const val KEY_LOCK_TIMEOUT_MINUTES = "lockTimeoutMinutes"
  }
}
