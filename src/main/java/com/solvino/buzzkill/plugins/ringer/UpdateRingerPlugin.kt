/*
 * Changes the device ringer mode when a rule fires. UpdateRingerPlugin maps the configured
 * RuleRingerState onto the matching AudioManager ringer mode and assigns it in perform, without
 * reading the current mode first. UpdateRingerBuilder offers the three states as a single options
 * chunk. It labels the options and the chunk's current value with one shared mapping.
 */
package com.solvino.buzzkill.plugins.ringer

import android.media.AudioManager
import builders.ChunkConfigurable
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.data.model.RuleRingerState
import com.solvino.buzzkill.data.model.UpdateRingerConfiguration
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.plugins.optionsChunk
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import notifications.ActionContext
import notifications.PendingNotification

/** Switches the phone's ringer to the configured mode: silent, vibrate or sound. */
class UpdateRingerPlugin(private val audioManager: AudioManager) : Plugin<UpdateRingerConfiguration>(
  key = "update-ringer",
  meta = Meta(
    name = R.string.plugin_update_ringer,
    description = R.string.plugin_update_ringer_description,
    icon = R.drawable.plugin_update_ringer,
    color = R.color.plugin_light_blue,
  ),
  UpdateRingerConfiguration::class,
) {
  override fun createBuilder(): ChunkConfigurable<UpdateRingerConfiguration> = UpdateRingerBuilder()

  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: UpdateRingerConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) {
    // The when is an expression over RuleRingerState, so a state added to that type must be mapped
    // here before this compiles. None means silent, and Normal means sound.
    audioManager.ringerMode = when (configuration.ringerState) {
      RuleRingerState.None -> AudioManager.RINGER_MODE_SILENT
      RuleRingerState.Vibrate -> AudioManager.RINGER_MODE_VIBRATE
      RuleRingerState.Normal -> AudioManager.RINGER_MODE_NORMAL
    }
  }
}

/** "to silent / vibrate / sound". */
class UpdateRingerBuilder : ChunkConfigurable<UpdateRingerConfiguration> {
  /**
   * A new rule starts at vibrate.
   */
  var ringerState: RuleRingerState = RuleRingerState.Vibrate

  /**
   * Used for both the chunk's current label and the option list, so a state reads the same in both
   * places.
   */
  private fun RuleRingerState.label() = StringHolder(
    when (this) {
      RuleRingerState.None -> R.string.plugin_ringer_silent
      RuleRingerState.Vibrate -> R.string.plugin_ringer_vibrate
      RuleRingerState.Normal -> R.string.plugin_ringer_sound
    },
  )

  /**
   * The options are listed silent, vibrate, sound; picking one passes the RuleRingerState itself
   * to setChunkValue.
   */
  override fun buildChunks(): List<SentenceChunk> = listOf(
    optionsChunk(
      "ringer-id", ringerState.label(),
      listOf(RuleRingerState.None, RuleRingerState.Vibrate, RuleRingerState.Normal).map { it.label() to it },
    ),
  )

  override fun setChunkValue(chunk: SentenceChunk, value: Any?) {
    if (chunk.id == "ringer-id") ringerState = value as RuleRingerState
  }

  /**
   * Always complete, since ringerState starts with a default and no chunk value can clear it.
   */
  override fun isComplete() = true

  override fun build() = UpdateRingerConfiguration(ringerState)

  override fun set(built: UpdateRingerConfiguration) {
    ringerState = built.ringerState
  }
}
