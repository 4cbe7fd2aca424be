/*
 * Hides a notification's content by reposting it with a placeholder text. getActions always asks
 * to MODIFY the notification. perform rebuilds it from the original via recoverBuilder, replaces
 * the text with a fixed string, drops any style and marks it VISIBILITY_SECRET, then hands it to
 * the coordinator to repost. The configuration has no settings, so a FixedBuilder yielding an
 * empty SecretConfiguration serves as its builder.
 */
package com.solvino.buzzkill.plugins.secret

import android.app.Notification
import android.content.Context
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.data.model.SecretConfiguration
import com.solvino.buzzkill.plugins.FixedBuilder
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.plugins.recoverBuilder
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TimeSchedule
import notifications.ActionContext
import notifications.PendingNotification

/**
 * Keeps the notification's content secret: it is shown again without its text, and not at all on
 * the lock screen.
 */
class SecretPlugin(private val context: Context) : Plugin<SecretConfiguration>(
  key = "secret",
  meta = Meta(
    name = R.string.plugin_secret,
    description = R.string.plugin_secret_description,
    icon = R.drawable.plugin_secret,
    color = R.color.plugin_deep_orange,
  ),
  SecretConfiguration::class,
) {
  override fun createBuilder() = FixedBuilder { SecretConfiguration() }

  /**
   * Requested for every notification the rule matches, with no check of its content.
   */
  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: SecretConfiguration,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ) = listOf(TriggerAction.MODIFY)

  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: SecretConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) {
    val hidden = this.context.getString(R.string.plugin_secret_content)
    // setStyle(null) removes expanded styles such as big text or messaging, which carry their own
    // copy of the text and would otherwise still show it.
    val notification = recoverBuilder(this.context, sbn)
      .setContentText(hidden)
      .setStyle(null)
      .setVisibility(Notification.VISIBILITY_SECRET)
      .build()
    // The reposting is left to the coordinator rather than posted directly here.
    actionCoordinator.repost(sbn, notification)
  }
}
