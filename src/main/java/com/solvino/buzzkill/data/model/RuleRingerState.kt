/*
 * Ringer filter of three singletons tagged "none", "normal" and "vibrate";
 * UpdateRingerConfiguration stores the same type as the ringer state it sets.
 */
package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A rule filter: the ringer is silent, on vibrate, or on sound and vibrate.
 */
@Serializable
sealed class RuleRingerState {
  @Serializable
  @SerialName("none")
  object None : RuleRingerState()

  @Serializable
  @SerialName("normal")
  object Normal : RuleRingerState()

  @Serializable
  @SerialName("vibrate")
  object Vibrate : RuleRingerState()
}
