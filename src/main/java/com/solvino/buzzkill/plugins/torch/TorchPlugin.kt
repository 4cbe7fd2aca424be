/*
 * Defines the torch action and its editor. TorchPlugin declares itself an alert action and, when
 * performed, hands the configured TorchPattern to Torcher. TorchBuilder holds the pattern being
 * edited: set loads a saved configuration, buildChunks shows it as one options chunk,
 * setChunkValue takes the picked pattern back, and build wraps it in a TorchConfiguration.
 */
package com.solvino.buzzkill.plugins.torch

import builders.ChunkConfigurable
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.data.model.TorchConfiguration
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.plugins.optionsChunk
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.TorchPattern
import com.solvino.buzzkill.utils.Torcher
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import notifications.ActionContext
import notifications.PendingNotification

/** Blinks the camera's torch in the configured pattern. */
class TorchPlugin(private val torcher: Torcher) : Plugin<TorchConfiguration>(
  key = "torch",
  meta = Meta(
    name = R.string.plugin_torch,
    description = R.string.plugin_torch_description,
    icon = R.drawable.plugin_torch,
    color = R.color.plugin_amber,
  ),
  TorchConfiguration::class,
) {
  override fun createBuilder(): ChunkConfigurable<TorchConfiguration> = TorchBuilder()

  /**
   * Always returns ALERT, whatever the configuration, importance or notification.
   */
  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: TorchConfiguration,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ) = listOf(TriggerAction.ALERT)

  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: TorchConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) = torcher.play(configuration.pattern, 1)
}

/** "<twice / three times / long>" blinks. */
class TorchBuilder : ChunkConfigurable<TorchConfiguration> {
  /**
   * The order of these presets is the order in which the options are offered, and the first preset
   * is the starting pattern.
   */
  private val patterns = listOf(
    R.string.plugin_blink_twice to TorchPattern(listOf(0L, 200L, 200L, 200L)),
    R.string.plugin_blink_three_times to TorchPattern(listOf(0L, 200L, 200L, 200L, 200L, 200L)),
    R.string.plugin_blink_long to TorchPattern(listOf(0L, 1000L)),
  )
  /**
   * Starts as the "twice" preset until set or setChunkValue replaces it.
   */
  var pattern: TorchPattern = patterns[0].second

  /**
   * The label is that of the preset whose pattern equals the current one. A pattern loaded through
   * set that matches no preset, such as one with the timings 0 and 500, is labelled custom.
   */
  override fun buildChunks(): List<SentenceChunk> = listOf(
    optionsChunk(
      "torch-pattern-id", StringHolder(patterns.firstOrNull { it.second == pattern }?.first ?: R.string.plugin_pattern_custom),
      patterns.map { StringHolder(it.first) to it.second }, pattern,
    ),
  )

  override fun setChunkValue(chunk: SentenceChunk, value: Any?) {
    // Chunks with other ids are ignored. A value that is not a TorchPattern makes the cast throw.
    if (chunk.id == "torch-pattern-id") pattern = value as TorchPattern
  }

  /**
   * Always complete, because pattern can never be null and always holds either a preset or a
   * loaded pattern.
   */
  override fun isComplete() = true

  override fun build() = TorchConfiguration(pattern)

  override fun set(built: TorchConfiguration) {
    pattern = built.pattern
  }
}
