/*
 * Turns a notification into an ongoing one by reposting a recovered copy with setOngoing(true).
 * getActions requests MODIFY only when the notification is not already ongoing, so notifications
 * that are already sticky are left alone. The configuration is empty and uses a FixedBuilder.
 */
package com.solvino.buzzkill.plugins.sticky

import android.content.Context
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.data.model.StickyConfiguration
import com.solvino.buzzkill.plugins.FixedBuilder
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.plugins.recoverBuilder
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TimeSchedule
import notifications.ActionContext
import notifications.PendingNotification

/** Makes the notification stick: it is shown again as one that cannot be swiped away. */
class StickyPlugin(private val context: Context) : Plugin<StickyConfiguration>(
  key = "sticky",
  meta = Meta(
    name = R.string.plugin_sticky,
    description = R.string.plugin_sticky_description,
    icon = R.drawable.plugin_sticky,
    color = R.color.plugin_yellow,
  ),
  StickyConfiguration::class,
) {
  override fun createBuilder() = FixedBuilder { StickyConfiguration() }

  /**
   * Skipping notifications that are already ongoing avoids reposting one that already cannot be
   * swiped away.
   */
  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: StickyConfiguration,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ) = if (sbn.sbn.isOngoing) emptyList() else listOf(TriggerAction.MODIFY)

  /**
   * The copy keeps what recoverBuilder restores and changes only the ongoing flag, and the
   * coordinator does the repost.
   */
  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: StickyConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) = actionCoordinator.repost(sbn, recoverBuilder(this.context, sbn).setOngoing(true).build())
}
