package com.solvino.buzzkill.data.model

import kotlinx.serialization.Serializable

/**
 * Stored by name (default 'NORMAL'); rules are ordered by ordinal.
 */
@Serializable
enum class RulePriority(val intValue: Int) { LOW(0), NORMAL(1), HIGH(2) }
