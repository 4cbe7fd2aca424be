/*
 * Replaces a notification's own alert with a rule-chosen sound and vibration pattern. getActions
 * always asks for ALERT, and perform mutes the notification, then plays the ringtone and the
 * pattern, both with notification-usage audio attributes. CustomAlertBuilder turns the rule
 * sentence's two option chunks (pattern and sound) into a CustomAlertConfiguration and loads a
 * saved one back for editing.
 */
package com.solvino.buzzkill.plugins.alert

import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Vibrator
import builders.ChunkConfigurable
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.CustomAlertConfiguration
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.plugins.optionsChunk
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.VibrationPattern
import com.solvino.buzzkill.utils.extensions.vibrate
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import notifications.ActionContext
import notifications.PendingNotification

/**
 * Alerts with the rule's own vibration pattern and sound instead of the notification's: the
 * notification's alert is muted and the pattern and sound are played.
 */
class CustomAlertPlugin(
  private val context: Context,
  private val vibrator: Vibrator,
) : Plugin<CustomAlertConfiguration>(
  key = "vibration",
  meta = Meta(
    name = R.string.plugin_custom_alert,
    description = R.string.plugin_custom_alert_description,
    icon = R.drawable.plugin_custom_alert,
    color = R.color.plugin_purple,
  ),
  CustomAlertConfiguration::class,
) {
  override fun createBuilder(): ChunkConfigurable<CustomAlertConfiguration> = CustomAlertBuilder()

  /**
   * Always asks for ALERT, whatever the importance, the active keys or the rule.
   */
  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: CustomAlertConfiguration,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ) = listOf(TriggerAction.ALERT)

  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: CustomAlertConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) {
    // Muting comes first so the notification's own sound and vibration don't play over the custom
    // ones.
    actionCoordinator.mute(sbn)
    // The same attributes go to the ringtone and the vibration, so both follow the system's
    // notification volume and settings.
    val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
    // defaultSound wins over any stored sound: when it is true the system default notification
    // sound plays, even if configuration.sound is set.
    val sound: Uri? = if (configuration.defaultSound) {
      RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    } else {
      configuration.sound
    }
    // A null sound, or a null ringtone from the manager, skips playback through the safe calls,
    // and the vibration still runs; play() starts the sound and returns without waiting for it to
    // finish.
    sound?.let { RingtoneManager.getRingtone(this.context, it) }?.apply { audioAttributes = attributes }?.play()
    // Plays the buzzes, pauses and composition primitives in turn; returns when the pattern has played.
    vibrate(usage = attributes, vibrator = vibrator, pattern = configuration.pattern)
  }
}

/** "buzz <pattern> with <the default sound / no sound>". */
class CustomAlertBuilder : ChunkConfigurable<CustomAlertConfiguration> {
  /**
   * New rules start with the default pattern and the default sound.
   */
  var pattern: VibrationPattern = VibrationPattern.DEFAULT
  var sound: Uri? = null
  var defaultSound = true

  /**
   * The presets the pattern chunk offers, each a label paired with its pattern; buildChunks finds
   * the label by matching a pattern against these with ==.
   */
  private val patterns = listOf(
    R.string.plugin_pattern_default to VibrationPattern.DEFAULT,
    R.string.plugin_pattern_short to VibrationPattern(listOf(0, VibrationPattern.shortThreshold)),
    R.string.plugin_pattern_long to VibrationPattern(listOf(0, VibrationPattern.longThreshold, 250, VibrationPattern.longThreshold)),
    R.string.plugin_pattern_none to VibrationPattern(listOf(0)),
  )

  /**
   * A pattern that equals no preset is labelled "custom", but the choices stay the four presets.
   * The sound chunk offers only default or none, each paired with a Boolean value.
   */
  override fun buildChunks(): List<SentenceChunk> = listOf(
    optionsChunk(
      "pattern-id", StringHolder(patterns.firstOrNull { it.second == pattern }?.first ?: R.string.plugin_pattern_custom),
      patterns.map { StringHolder(it.first) to it.second }, pattern,
    ),
    optionsChunk(
      "sound-id", StringHolder(if (defaultSound) R.string.plugin_sound_default else R.string.plugin_sound_none),
      listOf(StringHolder(R.string.plugin_sound_default) to true, StringHolder(R.string.plugin_sound_none) to false),
    ),
  )

  /**
   * The values arrive as Any? and are cast by chunk id; a value of the wrong type throws
   * ClassCastException, and an unknown id is ignored.
   */
  override fun setChunkValue(chunk: SentenceChunk, value: Any?) {
    when (chunk.id) {
      "pattern-id" -> pattern = value as VibrationPattern
      "sound-id" -> {
        // Picking either sound option also clears sound, so after this only the default-sound flag
        // decides what plays.
        defaultSound = value as Boolean
        sound = null
      }
    }
  }

  /**
   * Every combination of fields builds a valid configuration, so the builder is complete from the
   * start.
   */
  override fun isComplete() = true

  override fun build() = CustomAlertConfiguration(pattern, sound, defaultSound)

  /**
   * Loads a saved configuration for editing; the stored sound comes back as it was, even though
   * the chunks can only set it to null.
   */
  override fun set(built: CustomAlertConfiguration) {
    pattern = built.pattern
    sound = built.sound
    defaultSound = built.defaultSound
  }
}
