/*
 * Sends a fixed text reply through a notification's own free-text reply button, as typing into it
 * would. replyAction picks the first button with a remote input that accepts free-form text.
 * getActions offers a CUSTOM trigger only when such a button exists. perform finds the button
 * again, fills every free-form input with the configured text and fires the button's
 * PendingIntent. ReplyBuilder carries the reply text for the rule sentence.
 */
package com.solvino.buzzkill.plugins.reply

import android.app.Notification
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.os.Bundle
import builders.ChunkConfigurable
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.ReplyConfiguration
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.plugins.textChunk
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import notifications.ActionContext
import notifications.PendingNotification

/** Replies to the message with the configured text, through the notification's reply button. */
class ReplyPlugin(private val context: Context) : Plugin<ReplyConfiguration>(
  key = "reply",
  meta = Meta(
    name = R.string.plugin_reply,
    description = R.string.plugin_reply_description,
    icon = R.drawable.plugin_reply,
    color = R.color.plugin_green,
  ),
  ReplyConfiguration::class,
) {
  override fun createBuilder(): ChunkConfigurable<ReplyConfiguration> = ReplyBuilder()

  /** The button that takes free text. */
  private fun replyAction(sbn: PendingNotification): Notification.Action? =
    sbn.notification.actions?.firstOrNull { action -> action.remoteInputs?.any { it.allowFreeFormInput } == true }

  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: ReplyConfiguration,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ) = if (replyAction(sbn) != null) listOf(TriggerAction.CUSTOM) else emptyList()

  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: ReplyConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) {
    // The button may be gone by the time the action runs, and then nothing is sent.
    val action = replyAction(sbn) ?: return
    // Inputs that accept only fixed choices are left out, so each result key here receives free
    // text.
    val inputs = action.remoteInputs.filter { it.allowFreeFormInput }.toTypedArray()
    // Every free-form input gets the same text under its own result key; for example, two such
    // inputs both receive the configured reply.
    val results = Bundle().apply { inputs.forEach { putCharSequence(it.resultKey, configuration.text) } }
    val intent = Intent()
    // RemoteInput.addResultsToIntent stores the bundle in the intent in the form the receiving app
    // reads with RemoteInput.getResultsFromIntent.
    RemoteInput.addResultsToIntent(inputs, intent, results)
    // The send overload that takes a Context and a fill-in Intent merges the results into the
    // app's PendingIntent. The plugin's own Context is passed because the parameter named context
    // is the ActionContext.
    action.actionIntent.send(this.context, 0, intent)
  }
}

/** "with <text>". */
class ReplyBuilder : ChunkConfigurable<ReplyConfiguration> {
  var text = ""

  override fun buildChunks(): List<SentenceChunk> = listOf(textChunk("reply-text-id", text, R.string.plugin_enter_reply))

  override fun setChunkValue(chunk: SentenceChunk, value: Any?) {
    if (chunk.id == "reply-text-id") text = value as String
  }

  /**
   * The builder stays incomplete until the text has some non-blank content.
   */
  override fun isComplete() = text.isNotBlank()

  override fun build() = ReplyConfiguration(text)

  override fun set(built: ReplyConfiguration) {
    text = built.text
  }
}
