/*
 * Cooldown settings tagged "cooldown" in JSON; duration goes through DurationSerializer, and a
 * stored rule that lacks scope or behavior decodes with APP and MUTE.
 */
package com.solvino.buzzkill.data.model

import adapters.DurationSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.Duration

/**
 * After a matching notification, later ones within [duration] are handled by [behavior]; [scope]
 * says which later ones count: of the same app, the same notification, or any of the rule.
 */
@Serializable
@SerialName("cooldown")
data class CooldownConfiguration(
  @Serializable(with = DurationSerializer::class) @JvmField val duration: Duration,
  @JvmField val scope: Scope = Scope.APP,
  @JvmField val behavior: Behavior = Behavior.MUTE,
) : Configuration {
  /**
   * Both nested enums are written by constant name, so renaming a constant breaks decoding of
   * stored rules.
   */
  @Serializable
  enum class Scope { APP, NOTIFICATION, RULE }

  @Serializable
  enum class Behavior { MUTE, DISMISS }
}
