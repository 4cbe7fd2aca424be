package com.solvino.buzzkill.background.utils

import android.app.NotificationManager
import android.media.AudioManager
import android.os.PowerManager
import app.buzzkill.core.utils.NotificationUtils.NotificationInfo
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleCallState
import com.solvino.buzzkill.data.model.RuleDndState
import com.solvino.buzzkill.data.model.RuleRingerState
import com.solvino.buzzkill.data.model.RuleScreenState
import com.solvino.buzzkill.utils.Matcher
import common.TimeProvider
import notifications.PendingNotification

/**
 * Whether a rule's filters let a notification through: its apps, its keywords, its schedule at
 * the current time, and the screen, call, Do Not Disturb and ringer states it asks for (a state the
 * rule leaves unset always passes).
 */
class NotificationMatcher(
  private val matcher: Matcher,
  private val timeProvider: TimeProvider,
  private val powerManager: PowerManager,
  private val audioManager: AudioManager,
  private val notificationManager: NotificationManager,
) {
  fun matches(rule: Rule, key: PendingNotification): Boolean =
    matcher.isPackageAllowed(rule.packages, rule.appType, key.packageName) &&
      matcher.matchesNotification(rule.keywords, NotificationInfo(key.notification, key.sbn.postTime)) &&
      matcher.isInSchedule(rule.schedule, timeProvider.now()) &&
      matchesStates(rule)

  private fun matchesStates(rule: Rule): Boolean {
    val screenOn = powerManager.isInteractive
    val onCall = audioManager.mode == AudioManager.MODE_IN_CALL || audioManager.mode == AudioManager.MODE_IN_COMMUNICATION
    val dndOn = notificationManager.currentInterruptionFilter > NotificationManager.INTERRUPTION_FILTER_ALL
    val ringer = when (audioManager.ringerMode) {
      AudioManager.RINGER_MODE_SILENT -> RuleRingerState.None
      AudioManager.RINGER_MODE_VIBRATE -> RuleRingerState.Vibrate
      else -> RuleRingerState.Normal
    }
    return when (rule.screenState) {
      null -> true
      RuleScreenState.ScreenOn -> screenOn
      RuleScreenState.ScreenOff -> !screenOn
    } && when (rule.callState) {
      null -> true
      RuleCallState.OnCall -> onCall
      RuleCallState.OffCall -> !onCall
    } && when (rule.dndState) {
      null -> true
      RuleDndState.DndEnabled -> dndOn
      RuleDndState.DndDisabled -> !dndOn
    } && (rule.ringerState == null || rule.ringerState == ringer)
  }
}
