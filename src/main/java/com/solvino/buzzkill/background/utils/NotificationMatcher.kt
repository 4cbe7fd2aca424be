package com.solvino.buzzkill.background.utils

import app.buzzkill.core.utils.NotificationUtils.NotificationInfo
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.utils.Matcher
import common.TimeProvider
import notifications.PendingNotification

/**
 * Whether a rule's filters let a notification through: its apps, its keywords and its schedule at
 * the current time.
 */
class NotificationMatcher(
  private val matcher: Matcher,
  private val timeProvider: TimeProvider,
) {
  fun matches(rule: Rule, key: PendingNotification): Boolean =
    matcher.isPackageAllowed(rule.packages, rule.appType, key.packageName) &&
      matcher.matchesNotification(rule.keywords, NotificationInfo(key.notification, key.sbn.postTime)) &&
      matcher.isInSchedule(rule.schedule, timeProvider.now())
}
