/*
 * Throttles repeat notifications. getActions checks the shared CooldownHistory: if an earlier
 * entry still holds the cooldown for this notification, it asks to mute or dismiss, depending on
 * the configured behaviour; otherwise it lets this one through and records it as the start of a
 * new cooldown. perform then applies that mute or dismissal.
 */
package com.solvino.buzzkill.plugins.cooldown

import builders.ChunkConfigurable
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.CooldownConfiguration
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.settings.Settings
import notifications.ActionContext
import notifications.PendingNotification
import org.threeten.bp.Instant

/**
 * After a notification alerts, mutes (or dismisses) the ones that follow it within the
 * configured duration, counted per app, per notification or per rule.
 */
class CooldownPlugin(
  private val settings: Settings,
  private val history: CooldownHistory,
) : Plugin<CooldownConfiguration>(
  key = "cooldown",
  meta = Meta(
    name = R.string.plugin_cooldown,
    description = R.string.plugin_cooldown_description,
    icon = R.drawable.plugin_cooldown,
    color = R.color.plugin_blue,
  ),
  CooldownConfiguration::class,
) {

  /**
   * The builder edits the behaviour, the duration and the scope.
   */
  override fun createBuilder(): ChunkConfigurable<CooldownConfiguration> = CooldownBuilder()

  /** Whether an earlier notification of [notification]'s scope still holds the cooldown. */
  fun matchesShouldCooldown(
    configuration: CooldownConfiguration,
    notification: PendingNotification,
    ruleId: RuleId,
    since: Instant,
    keys: Set<String>,
  ): Boolean = history.entries()
    .filter(CooldownPluginMatchesShouldCooldown1)
    .filter(CooldownPluginMatchesShouldCooldown2(since, configuration))
    .filter(CooldownPluginMatchesShouldCooldown3(configuration, notification, ruleId))
    .filter(CooldownPluginMatchesShouldCooldown4(settings.cooldownMode, keys))
    .any(CooldownPluginMatchesShouldCooldown5(notification))

  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: CooldownConfiguration,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ): List<TriggerAction> {
    // One timestamp serves both the check and the entry recorded below, so they agree on "now".
    val now = Instant.now()
    if (matchesShouldCooldown(configuration, sbn, ruleId, now, activeKeys)) {
      // Mute or dismiss follows the configured behaviour.
      return when (configuration.behavior) {
        CooldownConfiguration.Behavior.MUTE -> listOf(TriggerAction.MUTE)
        CooldownConfiguration.Behavior.DISMISS -> listOf(TriggerAction.DISMISS_IMMEDIATELY)
      }
    }
    // This one alerts and starts the cooldown: the ones after it stay muted while it lasts.
    history.removeBefore(ruleId, now.minus(configuration.duration))
    // The entry keeps package, key and rule, so a later notification can be matched against it per
    // app, per notification or per rule.
    history.add(CooldownHistory.CooldownEntry(CooldownConfiguration.Behavior.MUTE, now, sbn.packageName, sbn.key, ruleId, sbn))
    // An empty list asks for no action, so this notification alerts as usual.
    return emptyList()
  }

  /**
   * The same behaviour mapping as getActions, so the action done matches the action asked for.
   */
  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: CooldownConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) = when (configuration.behavior) {
    CooldownConfiguration.Behavior.MUTE -> actionCoordinator.mute(sbn)
    CooldownConfiguration.Behavior.DISMISS -> actionCoordinator.dismiss(sbn)
  }
}
