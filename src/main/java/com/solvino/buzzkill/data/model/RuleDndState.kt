/*
 * Do Not Disturb filter: two singletons of a sealed class, stored by their tags "dnd-enabled" and
 * "dnd-disabled".
 */
package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A rule filter: Do Not Disturb is on or off.
 */
@Serializable
sealed class RuleDndState {
  @Serializable
  @SerialName("dnd-enabled")
  object DndEnabled : RuleDndState()

  @Serializable
  @SerialName("dnd-disabled")
  object DndDisabled : RuleDndState()
}
