package com.solvino.buzzkill.ui.history

/**
 * The history filter's time ranges. TextFormatter relies on this order.
 */
enum class TimeRange { TODAY, YESTERDAY, WEEK, MONTH }
