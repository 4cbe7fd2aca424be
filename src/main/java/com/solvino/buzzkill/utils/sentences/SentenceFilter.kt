/*
 * Each constant names one optional condition; together they line up with the rule row's schedule,
 * location, Bluetooth and state columns.
 */
package com.solvino.buzzkill.utils.sentences

/**
 * The optional conditions a rule sentence can add with its "+" button.
 */
enum class SentenceFilter {
  TIME,
  LOCATION,
  BLUETOOTH,
  SCREEN_STATE,
  CALL_STATE,
  DND_STATE,
  RINGER_STATE,
  PROXIMITY_STATE,
  TABLE_STATE,
}
