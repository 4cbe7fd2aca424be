/*
 * Location filter as a sealed class: Anywhere stores only its "anywhere" tag, while Wifi, tagged
 * "wifi", also stores the connected flag and the network names.
 */
package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where a rule applies: anywhere, or while (not) connected to Wi-Fi, optionally to given networks.
 */
@Serializable
sealed class RuleLocation {
  @Serializable
  @SerialName("anywhere")
  object Anywhere : RuleLocation()

  @Serializable
  @SerialName("wifi")
  data class Wifi(@JvmField val connected: Boolean, @JvmField val networks: List<String>) : RuleLocation()
}
