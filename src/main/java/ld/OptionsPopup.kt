/*
 * Wraps a PopupMenu so callers can fill it from a list of labels and learn which position was
 * picked.
 */
package ld

import android.view.View
import android.widget.PopupMenu

/** A popup list of [options] anchored to [anchor]; picking one hands its position to the listener. */
class OptionsPopup(anchor: View, gravity: Int) {
  private val popup = PopupMenu(anchor.context, anchor, gravity)

  fun setOptions(options: List<String>, listener: Function1<Int, *>) {
    popup.menu.clear()
    // The id and the order are both the list index, so for ["A", "B"] picking B passes 1. Clearing
    // first lets a later call replace the list instead of appending to it.
    options.forEachIndexed { index, option -> popup.menu.add(0, index, index, option) }
    popup.setOnMenuItemClickListener {
      listener(it.itemId)
      // Returning true marks the click as consumed; whatever the listener returns is ignored.
      true
    }
  }

  fun show() = popup.show()
}
