/*
 * Fieldless settings tagged "always_mute" in JSON; hashCode comes from the class object, so all
 * instances share one hash, which matches their class-only equality.
 */
package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Mutes every matching notification. It has no settings, so all instances are equal.
 */
@Serializable
@SerialName("always_mute")
class AlwaysMuteConfiguration : Configuration {
  override fun equals(other: Any?): Boolean = other is AlwaysMuteConfiguration

  override fun hashCode(): Int = AlwaysMuteConfiguration::class.hashCode()

  override fun toString(): String = "AlwaysMuteConfiguration()"
}
