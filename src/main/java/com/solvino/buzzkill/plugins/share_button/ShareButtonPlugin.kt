/*
 * Adds a Share button to a notification. perform joins the notification's non-blank title and text
 * and wraps an ACTION_SEND chooser for them in an immutable PendingIntent. It attaches that intent
 * as an extra action on a builder recovered from the original, and asks the coordinator to repost
 * the result. getActions always requests MODIFY. The builder comes from an injected
 * ConfigurationBuilder provider and is cast to this configuration type.
 */
package com.solvino.buzzkill.plugins.share_button

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import builders.ChunkConfigurable
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.NotificationUtils
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.data.model.ShareButtonConfiguration
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.plugins.recoverBuilder
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TimeSchedule
import javax.inject.Provider
import notifications.ActionContext
import notifications.PendingNotification
import plugin.removehistory.ConfigurationBuilder

/** Adds a "Share" button to the notification that shares its title and text. */
class ShareButtonPlugin(
  private val context: Context,
  private val notificationUtils: NotificationUtils,
  private val builderProvider: Provider<ConfigurationBuilder>,
) : Plugin<ShareButtonConfiguration>(
  key = "share-button",
  meta = Meta(
    name = R.string.plugin_share_button,
    description = R.string.plugin_share_button_description,
    icon = R.drawable.plugin_share_button,
    color = R.color.plugin_light_green,
  ),
  ShareButtonConfiguration::class,
) {
  /**
   * The unchecked cast relies on the provided ConfigurationBuilder producing
   * ShareButtonConfiguration values.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createBuilder() = builderProvider.get() as ChunkConfigurable<ShareButtonConfiguration>

  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: ShareButtonConfiguration,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ) = listOf(TriggerAction.MODIFY)

  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: ShareButtonConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) {
    // Blank parts are dropped before joining: title "Ann" with empty text shares just "Ann", while
    // both parts give "Ann", a line break, then the text.
    val text = listOf(notificationUtils.getTitle(sbn), NotificationUtils.getText(sbn).orEmpty())
      .filter { it.isNotBlank() }
      .joinToString("\n")
    // A null chooser title lets the system use its default. FLAG_ACTIVITY_NEW_TASK is set because
    // the chooser is started from a PendingIntent rather than from an activity.
    val share = Intent.createChooser(
      Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text),
      null,
    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // The key's hash as request code gives one PendingIntent per notification. FLAG_UPDATE_CURRENT
    // refreshes its shared text when the same notification is handled again. FLAG_IMMUTABLE stops
    // the sending side from filling in extra intent data.
    val intent = PendingIntent.getActivity(this.context, sbn.key.hashCode(), share, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    val action = Notification.Action.Builder(
      Icon.createWithResource(this.context, R.drawable.plugin_share_button),
      this.context.getString(R.string.plugin_share),
      intent,
    ).build()
    // addAction appends the share button after the notification's existing buttons.
    actionCoordinator.repost(sbn, recoverBuilder(this.context, sbn).addAction(action).build())
  }
}
