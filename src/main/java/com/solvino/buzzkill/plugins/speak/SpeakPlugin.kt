/*
 * Speaks a notification aloud with the platform TextToSpeech engine. textOf picks the words
 * according to the configured level. perform skips blank text, touches the lazily made engine so
 * that it starts, suspends until the engine's init callback completes ready, and then queues the
 * utterance. The engine and ready are created once per plugin instance and shared by every perform
 * call.
 */
package com.solvino.buzzkill.plugins.speak

import android.content.Context
import android.speech.tts.TextToSpeech
import app.speak.SpeakChunkBuilder
import builders.ChunkConfigurable
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.NotificationUtils
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.data.model.SpeakConfiguration
import com.solvino.buzzkill.data.model.SpeakConfiguration.SpeakLevel
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.TimeSchedule
import kotlinx.coroutines.CompletableDeferred
import notifications.ActionContext
import notifications.PendingNotification

/** Reads the notification aloud: all of it, its title, its text, or a phrase of the user's. */
class SpeakPlugin(
  private val context: Context,
  private val notificationUtils: NotificationUtils,
) : Plugin<SpeakConfiguration>(
  key = "speak",
  meta = Meta(
    name = R.string.plugin_speak,
    description = R.string.plugin_speak_description,
    icon = R.drawable.plugin_speak,
    color = R.color.plugin_purple,
  ),
  SpeakConfiguration::class,
) {
  /**
   * Completed once by the init callback with whether startup succeeded, so a failed start makes
   * every later perform return without speaking.
   */
  private val ready = CompletableDeferred<Boolean>()

  /** Made on the first use; [ready] completes once the engine has started. */
  private val textToSpeech by lazy {
    TextToSpeech(context) { status -> ready.complete(status == TextToSpeech.SUCCESS) }
  }

  override fun createBuilder(): ChunkConfigurable<SpeakConfiguration> = SpeakChunkBuilder()

  /** What [configuration] says to read out of [sbn]. */
  fun textOf(configuration: SpeakConfiguration, sbn: PendingNotification): String {
    val title = notificationUtils.getTitle(sbn)
    val text = NotificationUtils.getText(sbn).orEmpty()
    return when (configuration.speakLevel) {
      // Blank parts are left out: title "Ann" and text "Hi" give "Ann. Hi", and the title alone
      // gives "Ann".
      SpeakLevel.NOTIFICATION -> listOf(title, text).filter { it.isNotBlank() }.joinToString(". ")
      SpeakLevel.TITLE -> title
      SpeakLevel.DESCRIPTION -> text
      SpeakLevel.MANUAL -> configuration.manualText.orEmpty()
    }
  }

  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: SpeakConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) {
    val text = textOf(configuration, sbn)
    if (text.isBlank()) return
    // Reading the lazy property creates the engine on first use. This must happen before awaiting
    // ready, since only the engine's callback completes it.
    val engine = textToSpeech
    if (!ready.await()) return
    // QUEUE_ADD plays utterances from several notifications in turn instead of cutting each other
    // off, and the notification key serves as the utterance id.
    engine.speak(text, TextToSpeech.QUEUE_ADD, null, sbn.key)
  }
}
