/*
 * Extends the pipeline's Matcher with one more state test. A rule's Do Not Disturb condition is
 * checked against the system's current interruption filter, and it counts only after every state
 * of the base class has passed.
 */
package com.solvino.buzzkill.background.utils

import android.app.NotificationManager
import android.media.AudioManager
import android.os.PowerManager
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleDndState
import com.solvino.buzzkill.utils.AndroidBluetoothManager
import com.solvino.buzzkill.utils.AndroidImageIdentifier
import com.solvino.buzzkill.utils.AndroidLanguageManager
import com.solvino.buzzkill.utils.AndroidSensorManager
import com.solvino.buzzkill.utils.LogManager
import com.solvino.buzzkill.utils.RegexMatcher
import util.WifiHelper

/**
 * The pipeline's [Matcher] under the name the program's components hand it out by; it also reads the
 * Do Not Disturb state that a rule asks for.
 */
class NotificationMatcher(
  extractor: NotificationReader,
  regexMatcher: RegexMatcher,
  languageManager: AndroidLanguageManager,
  androidImageIdentifier: AndroidImageIdentifier,
  wifiManager: WifiHelper,
  bluetoothManager: AndroidBluetoothManager,
  powerManager: PowerManager,
  audioManager: AudioManager,
  logger: LogManager,
  androidSensorManager: AndroidSensorManager,
  private val notificationManager: NotificationManager,
) : Matcher(
  extractor, regexMatcher, languageManager, androidImageIdentifier, wifiManager, bluetoothManager,
  powerManager, audioManager, logger, androidSensorManager,
) {
  override fun matchesStates(rule: Rule): Boolean {
    // The filter constants put ALL (1) below PRIORITY, NONE and ALARMS, so any filter above ALL
    // means Do Not Disturb is on. UNKNOWN (0) counts as off.
    val dndOn = notificationManager.currentInterruptionFilter > NotificationManager.INTERRUPTION_FILTER_ALL
    // && short-circuits, so the DND condition is only consulted when the base states pass. A rule
    // with no DND state (null) matches whether Do Not Disturb is on or off.
    return super.matchesStates(rule) && when (rule.dndState) {
      null -> true
      RuleDndState.DndEnabled -> dndOn
      RuleDndState.DndDisabled -> !dndOn
    }
  }
}
