package history

import android.text.Spannable
import androidx.annotation.DrawableRes

/**
 * What the history screen's header shows: the title (the time range), the title button's icon, and
 * which of the filter input and toggles, the clear button and the timeline are visible.
 */
data class HistoryItemState(
  @JvmField @DrawableRes val buttonIcon: Int,
  @JvmField val title: Spannable?,
  @JvmField val firstToggleGroupVisible: Boolean,
  @JvmField val buttonVisible: Boolean,
  @JvmField val button2Visible: Boolean,
  @JvmField val inputVisible: Boolean,
  @JvmField val titleVisible: Boolean,
  @JvmField val timelineVisible: Boolean,
  @JvmField val secondToggleGroupVisible: Boolean,
)
