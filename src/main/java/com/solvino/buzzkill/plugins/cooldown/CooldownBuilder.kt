/*
 * Edits a cooldown rule through three chunks of the rule sentence: the behaviour, the duration and
 * the scope. Each option chunk shows a label made from the current enum value and offers every
 * value of that enum. The values picked come back through setChunkValue and are packed into a
 * CooldownConfiguration by build.
 */
package com.solvino.buzzkill.plugins.cooldown

import builders.ChunkConfigurable
import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.CooldownConfiguration
import com.solvino.buzzkill.data.model.CooldownConfiguration.Behavior
import com.solvino.buzzkill.data.model.CooldownConfiguration.Scope
import com.solvino.buzzkill.plugins.durationChunk
import com.solvino.buzzkill.plugins.optionsChunk
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import org.threeten.bp.Duration

/** "mute / dismiss the ones that follow for <duration> per app / notification / rule". */
class CooldownBuilder : ChunkConfigurable<CooldownConfiguration> {
  /**
   * New rules start at 5 minutes, per app, muting.
   */
  var duration: Duration = Duration.ofMinutes(5)
  var scope = Scope.APP
  var behavior = Behavior.MUTE

  private fun Behavior.label() = StringHolder(if (this == Behavior.MUTE) R.string.plugin_cooldown_mute else R.string.plugin_cooldown_dismiss)

  /**
   * The when covers every Scope, so a new Scope value will not compile until it has a label here.
   */
  private fun Scope.label() = StringHolder(
    when (this) {
      Scope.APP -> R.string.plugin_cooldown_per_app
      Scope.NOTIFICATION -> R.string.plugin_cooldown_per_notification
      Scope.RULE -> R.string.plugin_cooldown_per_rule
    },
  )

  /**
   * The chunks are listed in sentence order: behaviour, duration, scope. The choices come from
   * values(), so a new enum value shows up here by itself.
   */
  override fun buildChunks(): List<SentenceChunk> = listOf(
    optionsChunk("behavior-id", behavior.label(), Behavior.values().map { it.label() to it }),
    durationChunk("duration-id", duration),
    optionsChunk("scope-id", scope.label(), Scope.values().map { it.label() to it }),
  )

  /**
   * Values are cast by chunk id; an unknown id changes nothing.
   */
  override fun setChunkValue(chunk: SentenceChunk, value: Any?) {
    when (chunk.id) {
      "behavior-id" -> behavior = value as Behavior
      "duration-id" -> duration = value as Duration
      "scope-id" -> scope = value as Scope
    }
  }

  /**
   * A zero duration would make the cooldown cover nothing, so the builder stays incomplete until
   * it is non-zero.
   */
  override fun isComplete() = !duration.isZero

  override fun build() = CooldownConfiguration(duration, scope, behavior)

  override fun set(built: CooldownConfiguration) {
    duration = built.duration
    scope = built.scope
    behavior = built.behavior
  }
}
