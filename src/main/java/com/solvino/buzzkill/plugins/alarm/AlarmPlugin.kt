/*
 * Connects a rule to the alarm: for every matched notification it claims an ALERT. It then mutes
 * that notification and starts AlarmService in the foreground with the notification's title, text
 * and rule id.
 */
package com.solvino.buzzkill.plugins.alarm

import android.content.Context
import android.content.Intent
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.NotificationUtils
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.AlarmConfiguration
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.plugins.FixedBuilder
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TimeSchedule
import notifications.ActionContext
import notifications.PendingNotification

/** Rings like an alarm, with the alarm screen, until the user stops it. */
class AlarmPlugin(
  private val context: Context,
  private val notificationUtils: NotificationUtils,
) : Plugin<AlarmConfiguration>(
  key = "alarm",
  meta = Meta(
    name = R.string.plugin_alarm,
    description = R.string.plugin_alarm_description,
    icon = R.drawable.plugin_alarm,
    color = R.color.plugin_red,
  ),
  AlarmConfiguration::class,
) {
  /**
   * There are no settings: FixedBuilder is always complete and builds a default
   * AlarmConfiguration.
   */
  override fun createBuilder() = FixedBuilder { AlarmConfiguration() }

  /**
   * Always ALERT, whatever the configuration, importance or active keys.
   */
  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: AlarmConfiguration,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ) = listOf(TriggerAction.ALERT)

  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: AlarmConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) {
    actionCoordinator.mute(sbn)
    // this.context is the Android Context; the parameter named context is an ActionContext and
    // shadows it. A foreground start works here because AlarmService calls startForeground as soon
    // as it receives the command. A null text is sent as empty.
    this.context.startForegroundService(
      Intent(this.context, AlarmService::class.java)
        .putExtra(AlarmService.EXTRA_TITLE, notificationUtils.getTitle(sbn))
        .putExtra(AlarmService.EXTRA_TEXT, NotificationUtils.getText(sbn).orEmpty())
        .putExtra(AlarmService.EXTRA_RULE_ID, ruleId.value),
    )
  }
}
