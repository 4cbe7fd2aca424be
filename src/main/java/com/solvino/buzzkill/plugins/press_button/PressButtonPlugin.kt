/*
 * Lets a rule press one of a notification's own buttons, chosen by its label, optionally after a
 * wait. PressButtonPlugin reports a CUSTOM trigger action only when a matching button exists.
 * perform then looks the button up again with the same case- and blank-insensitive match before
 * sending its intent, so a button that has since vanished is simply not pressed.
 * PressButtonBuilder holds the label and delay while the user edits the sentence chunks, and
 * converts them to and from PressButtonConfiguration.
 */
package com.solvino.buzzkill.plugins.press_button

import android.app.Notification
import builders.ChunkConfigurable
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.PressButtonConfiguration
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.plugins.durationChunk
import com.solvino.buzzkill.plugins.textChunk
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import kotlinx.coroutines.delay
import notifications.ActionContext
import notifications.PendingNotification
import org.threeten.bp.Duration

/** Presses the notification's button labelled with the configured text, after the configured delay. */
class PressButtonPlugin : Plugin<PressButtonConfiguration>(
  key = "press-button",
  meta = Meta(
    name = R.string.plugin_press_button,
    description = R.string.plugin_press_button_description,
    icon = R.drawable.plugin_press_button,
    color = R.color.plugin_teal,
  ),
  PressButtonConfiguration::class,
) {
  override fun createBuilder(): ChunkConfigurable<PressButtonConfiguration> = PressButtonBuilder()

  /** The button whose label equals [text], ignoring case and surrounding blanks. */
  private fun findAction(sbn: PendingNotification, text: String): Notification.Action? =
    sbn.notification.actions?.firstOrNull { it.title?.toString()?.trim().equals(text.trim(), ignoreCase = true) }

  /**
   * Offers no action for a notification that lacks a button with the configured label, so the rule
   * contributes nothing there; for example, the text " reply " matches a button titled "Reply".
   */
  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: PressButtonConfiguration,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ) = if (findAction(sbn, configuration.text) != null) listOf(TriggerAction.CUSTOM) else emptyList()

  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: PressButtonConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) {
    // A zero delay skips suspending entirely; otherwise the coroutine waits, for example a
    // 30-second Duration becomes delay(30000).
    if (!configuration.delay.isZero) delay(configuration.delay.toMillis())
    // The button is looked up again rather than carried over from getActions; if no matching
    // button or intent remains, nothing is sent.
    findAction(sbn, configuration.text)?.actionIntent?.send()
  }
}

/** "labelled <text> after <delay>". */
class PressButtonBuilder : ChunkConfigurable<PressButtonConfiguration> {
  var text = ""
  var delay: Duration = Duration.ZERO

  override fun buildChunks(): List<SentenceChunk> = listOf(
    textChunk("button-text-id", text, R.string.plugin_enter_button_text),
    durationChunk("delay-id", delay),
  )

  /**
   * The ids here must match those given in buildChunks, and values for any other id are ignored.
   */
  override fun setChunkValue(chunk: SentenceChunk, value: Any?) {
    when (chunk.id) {
      "button-text-id" -> text = value as String
      "delay-id" -> delay = value as Duration
    }
  }

  /**
   * Only the label is required; a zero delay is valid and means the button is pressed at once.
   */
  override fun isComplete() = text.isNotBlank()

  override fun build() = PressButtonConfiguration(text, delay)

  override fun set(built: PressButtonConfiguration) {
    text = built.text
    delay = built.delay
  }
}
