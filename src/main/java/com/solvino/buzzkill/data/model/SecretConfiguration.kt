/*
 * Fieldless settings tagged "secret" in JSON; equality and hash use only the class, so it never
 * makes a decoded Rule differ from an otherwise equal one.
 */
package com.solvino.buzzkill.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Hides the content of a matching notification. It has no settings, so all instances are equal.
 */
@Serializable
@SerialName("secret")
class SecretConfiguration : Configuration {
  override fun equals(other: Any?): Boolean = other is SecretConfiguration

  override fun hashCode(): Int = SecretConfiguration::class.hashCode()

  override fun toString(): String = "SecretConfiguration()"
}
