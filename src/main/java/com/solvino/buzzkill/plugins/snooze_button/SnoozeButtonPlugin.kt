/*
 * Gives a notification one snooze button per configured duration and carries out the snooze when
 * one is pressed. On first use, perform registers a receiver that is not exported. It records the
 * coordinator and notification under the notification key in pending. It then reposts a recovered
 * copy with one button per option, each broadcasting the key and the duration in milliseconds. The
 * receiver looks the key up in pending and asks that coordinator to snooze the notification.
 * SnoozeButtonBuilder edits the option list by toggling durations from a fixed set.
 */
package com.solvino.buzzkill.plugins.snooze_button

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import builders.ChunkConfigurable
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.data.model.SnoozeButtonConfiguration
import com.solvino.buzzkill.data.model.SnoozeButtonConfiguration.SnoozeOption
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.plugins.durationText
import com.solvino.buzzkill.plugins.optionsChunk
import com.solvino.buzzkill.plugins.recoverBuilder
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import java.util.concurrent.ConcurrentHashMap
import notifications.ActionContext
import notifications.PendingNotification
import org.threeten.bp.Duration

/**
 * Adds one "Snooze <duration>" button per option to the notification; pressing one snoozes the
 * notification for that long.
 */
class SnoozeButtonPlugin(private val context: Context) : Plugin<SnoozeButtonConfiguration>(
  key = "snooze-button",
  meta = Meta(
    name = R.string.plugin_snooze_button,
    description = R.string.plugin_snooze_button_description,
    icon = R.drawable.plugin_snooze_button,
    color = R.color.plugin_blue,
  ),
  SnoozeButtonConfiguration::class,
) {
  /** The notifications that carry snooze buttons, by key, with the coordinator that snoozes them. */
  private val pending = ConcurrentHashMap<String, Pair<ActionCoordinator, PendingNotification>>()

  private val receiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      // A broadcast without a key, or with a key this instance never recorded, does nothing.
      val key = intent.getStringExtra(EXTRA_KEY) ?: return
      // Kept: the copy comes back with its buttons, which snooze it again.
      val (coordinator, sbn) = pending[key] ?: return
      // A missing duration extra reads as 0 milliseconds, which gives a zero Duration.
      coordinator.snooze(sbn, Duration.ofMillis(intent.getLongExtra(EXTRA_DURATION, 0)))
    }
  }

  /**
   * Read and written only under the lock on this plugin in perform, so the receiver is registered
   * at most once per instance.
   */
  private var registered = false

  override fun createBuilder(): ChunkConfigurable<SnoozeButtonConfiguration> = SnoozeButtonBuilder()

  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: SnoozeButtonConfiguration,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ) = listOf(TriggerAction.MODIFY)

  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: SnoozeButtonConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) {
    // Registration waits for the first perform and runs under synchronized, so concurrent performs
    // cannot both register the receiver.
    synchronized(this) {
      if (!registered) {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, which is where each
        // button's intent is addressed through setPackage.
        this.context.registerReceiver(receiver, IntentFilter(ACTION_SNOOZE), Context.RECEIVER_NOT_EXPORTED)
        registered = true
      }
    }
    // Recorded before reposting so that a button pressed right away already finds its entry; a
    // later perform for the same key replaces it.
    pending[sbn.key] = actionCoordinator to sbn
    val builder = recoverBuilder(this.context, sbn)
    configuration.options.forEachIndexed { index, option ->
      val duration = (option as SnoozeOption.Time).duration
      // setPackage makes the broadcast go only to this app.
      val intent = Intent(ACTION_SNOOZE).setPackage(this.context.packageName)
        .putExtra(EXTRA_KEY, sbn.key)
        .putExtra(EXTRA_DURATION, duration.toMillis())
      // Each button gets its own request code; for example, a key hash of 100 gives 3100 and 3101
      // for two options. PendingIntents whose intents differ only in extras would otherwise be the
      // same one, and FLAG_UPDATE_CURRENT would leave every button with the last duration.
      val pendingIntent = PendingIntent.getBroadcast(
        this.context, 31 * sbn.key.hashCode() + index, intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
      )
      // The localized duration text is set inside the plugin_snooze_for string.
      val label = this.context.getString(R.string.plugin_snooze_for, durationText(duration).resolve(this.context))
      builder.addAction(
        Notification.Action.Builder(Icon.createWithResource(this.context, R.drawable.plugin_snooze_button), label, pendingIntent).build(),
      )
    }
    // All the buttons go onto one recovered copy, which the coordinator then reposts.
    actionCoordinator.repost(sbn, builder.build())
  }

  /**
   * ACTION_SNOOZE both filters the receiver and names each button's broadcast, so the two must
   * stay equal.
   */
  companion object {
    const val ACTION_SNOOZE = "com.solvino.buzzkill.SNOOZE"
    const val EXTRA_KEY = "key"
    const val EXTRA_DURATION = "duration"
  }
}

/** "for <duration>, <duration>" buttons; picking a duration adds it, picking one already there removes it. */
class SnoozeButtonBuilder : ChunkConfigurable<SnoozeButtonConfiguration> {
  /**
   * A new rule starts with a 15-minute button and a one-hour button.
   */
  var options: List<SnoozeOption> = listOf(SnoozeOption.Time(Duration.ofMinutes(15)), SnoozeOption.Time(Duration.ofHours(1)))

  /**
   * These are the only durations the picker offers.
   */
  private val choices = listOf(Duration.ofMinutes(5), Duration.ofMinutes(15), Duration.ofMinutes(30), Duration.ofHours(1), Duration.ofHours(3))

  /**
   * The chosen durations are folded pairwise into plugin_list: [15m, 1h, 3h] becomes
   * list(list(15m, 1h), 3h), wrapped in plugin_snooze_buttons_for. An empty list shows
   * plugin_pick_durations instead.
   */
  override fun buildChunks(): List<SentenceChunk> = listOf(
    optionsChunk(
      "snooze-options-id",
      options.map { durationText((it as SnoozeOption.Time).duration) }.reduceOrNull { a, b -> StringHolder(R.string.plugin_list, a, b) }
        ?.let { StringHolder(R.string.plugin_snooze_buttons_for, it) } ?: StringHolder(R.string.plugin_pick_durations),
      choices.map { durationText(it) to it },
    ),
  )

  override fun setChunkValue(chunk: SentenceChunk, value: Any?) {
    if (chunk.id != "snooze-options-id") return
    val option = SnoozeOption.Time(value as Duration)
    // Picking a duration already present removes it; otherwise it is added and the list is
    // re-sorted. For example, [15m, 1h] plus 5m gives [5m, 15m, 1h], and picking 1h next gives
    // [5m, 15m].
    options = if (option in options) options - option else (options + option).sortedBy { (it as SnoozeOption.Time).duration }
  }

  /**
   * Removing every duration leaves the rule incomplete.
   */
  override fun isComplete() = options.isNotEmpty()

  override fun build() = SnoozeButtonConfiguration(options)

  override fun set(built: SnoozeButtonConfiguration) {
    options = built.options
  }
}
