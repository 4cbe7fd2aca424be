/*
 * Runs the listener's callbacks. A post clears the app's restored copy, reloads the rule cache,
 * grades importance, finds matches, ties the matched rule ids and the mute state to the
 * notification key, runs the actions and writes the history. A removal undoes that per-key state
 * and stamps the dismissal. cleanupHistory trims the stored entries in two passes. The MuteCache
 * and the active-rule ids are keyed by sbn.key, so a post's state lasts until that key is removed.
 */
package com.solvino.buzzkill.background

import actions.CCNotificationSender
import actions.ReminderScheduleActionPluginImpl
import android.app.NotificationChannel
import android.app.NotificationManager
import android.service.notification.StatusBarNotification
import com.solvino.buzzkill.background.command.CommandQueue
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.ActiveRuleSetter
import com.solvino.buzzkill.background.utils.NotificationMatcher
import com.solvino.buzzkill.background.utils.NotificationReader
import com.solvino.buzzkill.background.utils.NotificationTrigger
import com.solvino.buzzkill.background.utils.RuleFinder
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.interactors.CancelNotificationUseCase
import com.solvino.buzzkill.interactors.CleanupHistory
import com.solvino.buzzkill.interactors.DeleteHistoryItem
import com.solvino.buzzkill.utils.BitmapUtils
import logging.Logger
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.LogManager
import common.Dispatchers
import common.TimeProvider
import notifications.PendingNotification
import repository.RuleRepository
import services.ServiceContext
import app.jobs.PluginRouter
import u9.MatchedRule
import users.UserRepository

/**
 * The pipeline: a posted notification is matched against the enabled rules, the matched rules'
 * actions run through the [ActionCoordinator], and the notification is recorded in the history
 * with the rules that matched; a removed one is recorded as dismissed.
 */
class NotificationHandler(
  private val notificationReader: NotificationReader,
  private val muteCache: MuteCache,
  private val ruleRepository: RuleRepository,
  private val serviceContext: ServiceContext,
  private val actionCoordinator: ActionCoordinator,
  private val commandQueue: CommandQueue,
  private val notificationMatcher: NotificationMatcher,
  private val cancelNotificationUseCase: CancelNotificationUseCase,
  private val timeProvider: TimeProvider,
  private val dispatchers: Dispatchers,
  private val reminderScheduleActionPluginImpl: ReminderScheduleActionPluginImpl,
  private val ccNotificationSender: CCNotificationSender,
  private val activeRuleSetter: ActiveRuleSetter,
  private val notificationManager: NotificationManager,
  private val activeRuleCache: ActiveRuleCache,
  private val userRepository: UserRepository,
) {
  /**
   * Built once per handler; it shares the cache's plugin lookup, so matching and caching resolve
   * plugins the same way.
   */
  private val ruleFinder = RuleFinder(
    notificationMatcher,
    actionCoordinator,
    PluginRouter(),
    ruleRepository,
    activeRuleCache.pluginLookup,
    LogManager(),
  )

  /** Alerts the user again with [statusBarNotification], which is still shown (a reminder; see [ActionCoordinator.remind]). */
  @Suppress("UNUSED_PARAMETER")
  fun reenqueueNotification(statusBarNotification: StatusBarNotification, channel: NotificationChannel?) =
    actionCoordinator.remind(statusBarNotification)

  /** Matches [sbn], runs the matched rules' actions and records it; returns the rules that ran. */
  suspend fun onNotificationPosted(sbn: StatusBarNotification, channel: NotificationChannel?): List<MatchedRule> {
    // The app's own posts, such as restored copies, are never matched or recorded, so rules never
    // act on the app's own output.
    if (sbn.packageName == OWN_PACKAGE) return emptyList()
    // Same bundle rule as bundleIdOf: package a.b with notification id 7 gives a.b-7.
    val pending = PendingNotification(sbn, bundleIdOf(sbn))
    // The app's restored copy gives way to the notification itself.
    cancelNotificationUseCase(pending.bundleId)
    // Reloads the rules on every post, so edits take effect on the next notification.
    activeRuleCache.update(ruleRepository.getRules())
    // Order decides: a key already muted stays IMPORTANT_BUT_MUTED even on a quiet channel; a
    // channel below IMPORTANCE_DEFAULT, such as LOW or MIN, is NOT_IMPORTANT; a null channel
    // counts as audible.
    val importance = when {
      sbn.key in muteCache -> Importance.IMPORTANT_BUT_MUTED
      channel != null && channel.importance < NotificationManager.IMPORTANCE_DEFAULT -> Importance.NOT_IMPORTANT
      else -> Importance.IMPORTANT_AUDIBLE
    }
    // The active keys passed on leave out this notification's own key, so matching sees only the
    // other notifications on screen.
    val matches = ruleFinder.findMatchingRules(
      pending,
      NotificationTrigger.NEW_NOTIFICATION,
      importance,
      serviceContext.activeKeys() - sbn.key,
      activeRuleCache.rules,
    )
    val ruleIds = matches.map { it.rule.id }
    // These ids stay tied to the key until onNotificationRemoved clears them.
    activeRuleSetter.set(sbn.key, ruleIds)
    // Only removal drops a key, so once any match mutes, later updates that match nothing still
    // count as muted.
    if (matches.any { TriggerAction.MUTE in it.actions }) muteCache.add(sbn.key)
    actionCoordinator.perform(matches, pending, channel, this)
    // Called even when nothing matched; NotificationHistory.record decides what to skip.
    serviceContext.history.record(pending, ruleIds, importance.important)
    return matches
  }

  /** Records the dismissal of [sbn], so that it can be restored. */
  suspend fun onNotificationRemoved(sbn: StatusBarNotification) {
    // Removals of the app's own posts are not stamped either, mirroring the check in
    // onNotificationPosted.
    if (sbn.packageName == OWN_PACKAGE) return
    // Clears the per-key state, so a later notification with the same key starts unmuted and with
    // no rule ids.
    muteCache.remove(sbn.key)
    activeRuleSetter.clear(sbn.key)
    // The bundle id is computed the same way as on posting, so the dismissal stamps the bundle
    // that was recorded.
    serviceContext.history.dismissed(PendingNotification(sbn, bundleIdOf(sbn)))
  }

  /** Deletes history older than the retention period, then the entries that an enabled remove-history rule matches. */
  suspend fun cleanupHistory() {
    // The retention trim runs first; the rule-based deletion then reads what remains.
    serviceContext.history.cleanup()
    // Each read of the property makes a new HistoryDbRepository; reading it once here gives both
    // interactors the same one.
    val history = serviceContext.history.repository
    // The interactors are built anew on every call and invoked at once; BitmapUtils wraps the
    // application context.
    CleanupHistory(history, notificationMatcher, DeleteHistoryItem(history, BitmapUtils(notificationReader.application), Logger()), ruleRepository)()
  }

  companion object {
    /**
     * Compared with each notification's package to skip the app's own posts.
     */
    const val OWN_PACKAGE = "com.solvino.buzzkill"

    /** One bundle per app and notification id: updates of a notification share it. */
    @JvmStatic
    fun bundleIdOf(sbn: StatusBarNotification): String = "${sbn.packageName}-${sbn.id}"
  }
}
