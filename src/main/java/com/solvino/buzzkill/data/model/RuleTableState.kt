/*
 * Table filter: two singletons of a sealed class, stored under the tags "on-table" and "off-table"
 * in JSON.
 */
package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A rule filter: the device lies on a table or not.
 */
@Serializable
sealed class RuleTableState {
  @Serializable
  @SerialName("on-table")
  object OnTable : RuleTableState()

  @Serializable
  @SerialName("off-table")
  object OffTable : RuleTableState()
}
