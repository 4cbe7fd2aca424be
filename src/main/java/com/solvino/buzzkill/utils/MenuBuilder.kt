/*
 * Wraps a PopupMenu whose items are added in batches, each batch with its own click handler.
 */
package com.solvino.buzzkill.utils

import android.view.View
import android.widget.PopupMenu

/**
 * A popup menu of text items anchored at [anchor], aligned by [gravity]; a tapped item hands its
 * index to the handler its items were given with.
 */
class MenuBuilder(anchor: View, gravity: Int) {
  private val popup = PopupMenu(anchor.context, anchor, gravity)

  /** Adds [items] after those already there; [onClick] gets the index within [items]. */
  fun addItems(items: List<String>, onClick: (Int) -> Unit) {
    val first = popup.menu.size()
    // Ids and order continue after the existing items: with 3 items already present, adding ["a",
    // "b"] gives ids 3 and 4, and tapping "b" calls onClick(1).
    items.forEachIndexed { index, item ->
      popup.menu.add(0, first + index, first + index, item).setOnMenuItemClickListener {
        onClick(index)
        // Returning true marks the click as handled.
        true
      }
    }
  }

  /** Replaces the items with [items]. */
  fun setItems(items: List<String>, onClick: (Int) -> Unit) {
    popup.menu.clear()
    addItems(items, onClick)
  }

  fun show() = popup.show()
}
