/*
 * Proximity filter: two singletons of a sealed class, stored under the tags "near" and "far" in
 * rule JSON.
 */
package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A rule filter: the proximity sensor reads near (in pocket) or far.
 */
@Serializable
sealed class RuleProximityState {
  @Serializable
  @SerialName("near")
  object Near : RuleProximityState()

  @Serializable
  @SerialName("far")
  object Far : RuleProximityState()
}
