/*
 * Collapses an app's notifications into one low-importance summary that this app posts. Each
 * perform turns the incoming notification into a "title: text" line and adds it to that app's list
 * in lines. It dismisses the original and posts the summary, tagged with the app's package name
 * and using SUMMARY_ID as id. The list is reset when no summary for that app is still showing, so
 * a summary the user dismissed starts over with the next notification.
 */
package com.solvino.buzzkill.plugins.summary

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.NotificationUtils
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.data.model.SummarizeConfiguration
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TimeSchedule
import builders.ChunkConfigurable
import javax.inject.Provider
import notifications.ActionContext
import notifications.PendingNotification
import plugin.removehistory.ConfigurationBuilder

/**
 * Gathers an app's notifications into one quiet summary: each one is dismissed and its title and
 * text join the app's summary notification, posted by this app.
 */
class SummaryPlugin(
  private val context: Context,
  private val notificationManager: NotificationManager,
  private val notificationUtils: NotificationUtils,
  private val builderProvider: Provider<ConfigurationBuilder>,
) : Plugin<SummarizeConfiguration>(
  key = "summarize",
  meta = Meta(
    name = R.string.plugin_summary,
    description = R.string.plugin_summary_description,
    icon = R.drawable.plugin_summary,
    color = R.color.plugin_indigo,
  ),
  SummarizeConfiguration::class,
) {
  /** The summarized lines, per app. */
  private val lines = mutableMapOf<String, MutableList<String>>()

  /**
   * The unchecked cast relies on the provided ConfigurationBuilder producing
   * SummarizeConfiguration values.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createBuilder() = builderProvider.get() as ChunkConfigurable<SummarizeConfiguration>

  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: SummarizeConfiguration,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ) = listOf(TriggerAction.DISMISS_IMMEDIATELY)

  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: SummarizeConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) {
    // Blank parts are dropped, so a notification with only a title gives a line holding just the
    // title.
    val line = listOf(notificationUtils.getTitle(sbn), NotificationUtils.getText(sbn).orEmpty())
      .filter { it.isNotBlank() }
      .joinToString(": ")
    // Looks among this app's own active notifications for the summary posted with this package as
    // its tag.
    val summaryShown = notificationManager.activeNotifications.any { it.tag == sbn.packageName && it.id == SUMMARY_ID }
    val appLines = synchronized(lines) {
      // With no summary showing, older lines are dropped so the new summary starts from this line
      // alone.
      if (!summaryShown) lines.remove(sbn.packageName)
      // Appends under the lock and returns a copy, so the rest of perform works on a fixed
      // snapshot while other calls add lines.
      lines.getOrPut(sbn.packageName) { mutableListOf() }.apply { add(line) }.toList()
    }
    actionCoordinator.dismiss(sbn)
    // Runs on every perform; creating a channel whose id already exists does not change its
    // importance.
    notificationManager.createNotificationChannel(
      NotificationChannel(CHANNEL_ID, this.context.getString(R.string.plugin_summary), NotificationManager.IMPORTANCE_LOW),
    )
    // The title counts every collected line, not only those shown; for example, it counts 10 when
    // 10 lines have been gathered.
    val title = this.context.getString(R.string.plugin_summary_title, appLines.size)
    val style = Notification.InboxStyle().setBigContentTitle(title)
    appLines.takeLast(MAX_LINES).forEach { style.addLine(it) }
    // appLines is never empty here, since this call has just added a line, so last() has a value.
    val summary = Notification.Builder(this.context, CHANNEL_ID)
      .setSmallIcon(R.drawable.plugin_summary)
      .setContentTitle(title)
      .setContentText(appLines.last())
      .setStyle(style)
      .setOnlyAlertOnce(true)
      .build()
    // The package-name tag gives each app its own summary under the one shared id.
    notificationManager.notify(sbn.packageName, SUMMARY_ID, summary)
  }

  companion object {
    const val CHANNEL_ID = "summary"
    const val SUMMARY_ID = 7001
    const val MAX_LINES = 7
  }
}
