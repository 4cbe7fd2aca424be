/*
 * Declares a static composition local for haptic feedback that throws when read without a
 * provider.
 */
package com.solvino.toolbox.ui.foundation

import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.feedback.Haptics as HapticFeedbackProvider

val LocalHapticFeedbackProvider = staticCompositionLocalOf<HapticFeedbackProvider> {
  error("No HapticFeedbackProvider provided.")
}
