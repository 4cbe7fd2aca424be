/*
 * Fieldless settings tagged "unsilence" in JSON; the hash comes from the class object and equality
 * from the type check, so two separately decoded instances compare equal.
 */
package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Lets a matching notification make sound while the phone is silenced. It has no settings, so all instances are equal.
 */
@Serializable
@SerialName("unsilence")
class UnsilenceConfiguration : Configuration {
  override fun equals(other: Any?): Boolean = other is UnsilenceConfiguration

  override fun hashCode(): Int = UnsilenceConfiguration::class.hashCode()

  override fun toString(): String = "UnsilenceConfiguration()"
}
