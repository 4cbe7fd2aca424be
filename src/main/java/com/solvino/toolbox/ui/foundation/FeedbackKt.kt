package com.solvino.toolbox.ui.foundation

import androidx.compose.runtime.staticCompositionLocalOf
import haptics.HapticFeedbackProvider

/**
 * Has no default, so reading it outside a provider such as ToolboxTheme throws at once.
 */
val LocalHapticFeedbackProvider = staticCompositionLocalOf<HapticFeedbackProvider> {
  error("No HapticFeedbackProvider provided.")
}
