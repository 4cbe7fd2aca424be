/*
 * Defines the base class every rule action extends, together with its display metadata. A plugin
 * is both the Configurable for its configuration type and the object the pipeline calls:
 * getActions decides whether and how it acts, then perform does it. By default a plugin claims
 * CUSTOM and does nothing. Meta feeds the picker and the action's title in a sentence.
 */
package com.solvino.buzzkill.plugins

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import builders.ChunkConfigurable
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.Configuration
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TimeSchedule
import configurable.Configurable
import kotlin.reflect.KClass
import notifications.ActionContext
import notifications.PendingNotification

/**
 * An action a rule can run, identified by [id], described by [meta], configured by a
 * [configurationClass] value that its builder edits sentence by sentence.
 *
 * On a notification the pipeline first asks [getActions] what the plugin wants to do with it (an
 * empty list: nothing, the rule does not apply), then calls [perform] for the rule it keeps.
 */
abstract class Plugin<T : Configuration>(
  key: String,
  val meta: Meta,
  val configurationClass: KClass<T>,
) : Configurable<T> {
  /**
   * PluginLookup indexes plugins by this id; if two plugins share an id, byId returns only the
   * last one registered.
   */
  val id: String = key

  /** Whether the plugin can run at all (an integration it needs may be missing). */
  open val info: Info get() = Info()

  /** A fresh builder for this plugin's configuration chunks. */
  abstract override fun createBuilder(): ChunkConfigurable<T>

  /**
   * Returns the plugin itself; a subclass can return another Configurable.
   */
  open fun asConfigurable(): Configurable<T> = this

  /**
   * What the plugin will do with [sbn]; empty when it does nothing. By default it acts on every
   * notification its rule matches.
   */
  open fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: T,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ): List<TriggerAction> = listOf(TriggerAction.CUSTOM)

  /** Runs the plugin's action on [sbn]. */
  open suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: T,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) = Unit

  /** [enabled]: the plugin's rules run. */
  data class Info(@JvmField val enabled: Boolean = true)

  /**
   * [name] (also the [title] of the action in a sentence), [description], [icon] and [color] show
   * the plugin in the picker; [scheduleMode] says whether the action needs a schedule of its own;
   * [order] places it in the picker and among rules without a nickname.
   */
  data class Meta @JvmOverloads constructor(
    @StringRes val name: Int,
    @StringRes val description: Int,
    @DrawableRes val icon: Int,
    @ColorRes val color: Int,
    val scheduleMode: ScheduleMode = ScheduleMode.ANY,
    val order: Int = 0,
  ) {
    /**
     * Short form taking only a title and an icon: description and color are passed as 0, and order
     * keeps its default.
     */
    constructor(@StringRes title: Int, @DrawableRes icon: Int, scheduleMode: ScheduleMode = ScheduleMode.ANY) :
      this(title, 0, icon, 0, scheduleMode)

    /**
     * title always reads name, so the two never differ.
     */
    @get:StringRes
    val title: Int get() = name

    enum class ScheduleMode {
      /** The schedule is an optional filter. */
      ANY,

      /** The action runs on a schedule, which must be set. */
      REQUIRED_ON,
    }
  }
}
