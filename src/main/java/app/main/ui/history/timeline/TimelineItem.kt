package app.main.ui.history.timeline

/**
 * One bar of the history timeline: how many notifications it counts, and the labels shown above it
 * ([label] when [showLabel] is set, [selectedLabel] while the bar is selected).
 */
data class TimelineItem(
  @JvmField val count: Int,
  @JvmField val showLabel: Boolean,
  @JvmField val label: String,
  @JvmField val selectedLabel: String,
)
