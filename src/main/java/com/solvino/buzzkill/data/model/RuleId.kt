/*
 * Wraps a rule's id string; of is a static factory for Java callers.
 */
package com.solvino.buzzkill.data.model

/**
 * The id of a rule. Serializable, because navigation passes it in a Bundle.
 */
data class RuleId(@JvmField val value: String) : java.io.Serializable {
  companion object {
    @JvmStatic
    fun of(value: String): RuleId = RuleId(value)
  }
}
