/*
 * Call-state filter: a sealed class of two singletons, stored by their tags "on-call" and
 * "off-call".
 */
package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A rule filter: a call is (not) in progress.
 */
@Serializable
sealed class RuleCallState {
  @Serializable
  @SerialName("on-call")
  object OnCall : RuleCallState()

  @Serializable
  @SerialName("off-call")
  object OffCall : RuleCallState()
}
