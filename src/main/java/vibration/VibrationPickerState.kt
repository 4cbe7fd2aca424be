package vibration

import com.solvino.buzzkill.utils.VibrationPattern

/**
 * What the vibration picker shows: the pattern being built for the chunk [name], the labels of
 * its option popups and which controls apply.
 */
data class VibrationPickerState(
  @JvmField val name: String = "",
  @JvmField val pattern: VibrationPattern = VibrationPattern(emptyList()),
  @JvmField val presetOptions: List<String> = emptyList(),
  @JvmField val intensityOptions: List<String> = emptyList(),
  @JvmField val vibrationOptions: List<String> = emptyList(),
  @JvmField val effectOptions: List<String> = emptyList(),
  @JvmField val testVisible: Boolean = false,
  @JvmField val queueVisible: Boolean = false,
  @JvmField val undoEnabled: Boolean = false,
  @JvmField val redoEnabled: Boolean = false,
  @JvmField val clearEnabled: Boolean = false,
  @JvmField val pushEnabled: Boolean = false,
  @JvmField val popEnabled: Boolean = false,
)
