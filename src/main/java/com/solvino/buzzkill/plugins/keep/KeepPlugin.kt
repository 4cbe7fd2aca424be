/*
 * Keeps a notification only if its content matches the rule's required keywords. getActions builds
 * a NotificationInfo from the notification and its post time, asks the matcher, and asks for an
 * immediate dismissal when it doesn't match; perform carries out that dismissal. KeepIfBuilder
 * edits the keyword combination in one chunk of the rule sentence.
 */
package com.solvino.buzzkill.plugins.keep

import app.buzzkill.core.utils.NotificationUtils
import builders.ChunkConfigurable
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.KeepIfConfiguration
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.Matcher
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.ChunkType
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import notifications.ActionContext
import notifications.PendingNotification

/** Keeps the notification only if it also matches the required keywords; dismisses it otherwise. */
class KeepPlugin(private val matcher: Matcher, private val formatter: TextFormatter) : Plugin<KeepIfConfiguration>(
  key = "keep-if",
  meta = Meta(
    name = R.string.plugin_keep_if,
    description = R.string.plugin_keep_if_description,
    icon = R.drawable.plugin_keep_if,
    color = R.color.plugin_green,
  ),
  KeepIfConfiguration::class,
) {
  /**
   * The builder gets the formatter so it can describe the chosen keywords in the sentence.
   */
  override fun createBuilder(): ChunkConfigurable<KeepIfConfiguration> = KeepIfBuilder(formatter)

  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: KeepIfConfiguration,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ): List<TriggerAction> {
    // The post time goes in with the notification, so the matcher sees when it was posted as well
    // as its content.
    val info = NotificationUtils.NotificationInfo(sbn.notification, sbn.sbn.postTime)
    // A match asks for nothing, so the notification stays; no match asks for an immediate
    // dismissal.
    return if (matcher.matchesNotification(configuration.required, info)) emptyList() else listOf(TriggerAction.DISMISS_IMMEDIATELY)
  }

  /**
   * Always dismisses; the match test in getActions decides whether that happens.
   */
  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: KeepIfConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) = actionCoordinator.dismiss(sbn)
}

/** "unless it contains <keywords>", the words as the rule's own keywords read. */
class KeepIfBuilder(private val formatter: TextFormatter) : ChunkConfigurable<KeepIfConfiguration> {
  /**
   * Starts with no keywords, so a new rule is incomplete until some are picked.
   */
  var required: KeywordMatching.Combination = KeywordMatching.Combination.EMPTY

  /**
   * With no keywords the chunk shows a "pick keywords" prompt; otherwise it shows the formatter's
   * description of the combination, and the keyword selector opens on the current one.
   */
  override fun buildChunks(): List<SentenceChunk> = listOf(
    SentenceChunk(
      "keep-keyword-id", ChunkType.JUST_PARAM,
      if (required.children.isEmpty()) StringHolder(R.string.plugin_pick_keywords) else formatter.describeMatching(formatter.context, required, false),
      ChunkSelectorType.Keyword(required),
    ),
  )

  override fun setChunkValue(chunk: SentenceChunk, value: Any?) {
    // The value must be a keyword combination; another type throws ClassCastException.
    if (chunk.id == "keep-keyword-id") required = value as KeywordMatching.Combination
  }

  /**
   * A combination with no children can't be saved, so a built configuration always has at least
   * one keyword group.
   */
  override fun isComplete() = required.children.isNotEmpty()

  override fun build() = KeepIfConfiguration(required)

  /**
   * Loads a saved configuration so its keywords can be shown and edited.
   */
  override fun set(built: KeepIfConfiguration) {
    required = built.required
  }
}
