package com.solvino.buzzkill.data.model

enum class RulePriority(val intValue: Int) { LOW(0), NORMAL(1), HIGH(2) }
