/*
 * Registers the "tasker" rule action, edited with a TaskerConfigurationBuilder; when a rule fires,
 * it broadcasts a TaskerIntent for the configured task id through the Android Context given at
 * construction.
 */
package com.solvino.buzzkill.plugins.tasker

import android.content.Context
import builders.ChunkConfigurable
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.data.model.TaskerConfiguration
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.TimeSchedule
import net.dinglisch.android.tasker.TaskerIntent
import notifications.ActionContext
import notifications.PendingNotification
import pc.TaskerConfigurationBuilder

/** Asks Tasker to run the configured task. */
class TaskerPlugin(private val context: Context) : Plugin<TaskerConfiguration>(
  key = "tasker",
  meta = Meta(
    name = R.string.plugin_tasker,
    description = R.string.plugin_tasker_description,
    icon = R.drawable.plugin_tasker,
    color = R.color.plugin_deep_orange,
  ),
  TaskerConfiguration::class,
) {
  override fun createBuilder(): ChunkConfigurable<TaskerConfiguration> = TaskerConfigurationBuilder()

  /**
   * The ActionContext parameter named context shadows the constructor's Android Context, so
   * this.context is needed to reach the one that can send broadcasts. The notification, schedule,
   * handler and rule id are not read.
   */
  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: TaskerConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) = this.context.sendBroadcast(TaskerIntent(configuration.taskId))
}
