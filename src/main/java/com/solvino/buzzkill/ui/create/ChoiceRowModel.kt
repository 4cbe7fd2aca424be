/*
 * Epoxy model that builds a plain full-width CheckBox, binds its label, tick and click callback,
 * and clears the click listener on unbind.
 */
package com.solvino.buzzkill.ui.create

import android.view.ViewGroup
import android.widget.CheckBox
import com.airbnb.epoxy.EpoxyModelWithView

/**
 * One tickable row of a picker's list (an app, a device, a plugin), keyed by [key]; a tap calls
 * [onClick]. Rows with the same key, text and tick are equal, so the list rebinds only changes.
 */
class ChoiceRowModel(
  private val key: String,
  private val text: CharSequence,
  private val checked: Boolean,
  private val onClick: () -> Unit,
) : EpoxyModelWithView<CheckBox>() {

  init {
    // The key becomes the Epoxy id, so rows stay matched to their item across updates. Two rows
    // with the same key would share an id.
    id(key)
  }

  override fun buildView(parent: ViewGroup): CheckBox = CheckBox(parent.context).apply {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun bind(view: CheckBox) {
    view.text = text
    view.isChecked = checked
    view.setOnClickListener { onClick() }
  }

  override fun unbind(view: CheckBox) {
    view.setOnClickListener(null)
  }

  /**
   * Text is compared through toString, so spans are ignored. onClick is left out, so a new lambda
   * alone does not count as a change.
   */
  override fun equals(other: Any?): Boolean =
    other is ChoiceRowModel && key == other.key && text.toString() == other.text.toString() && checked == other.checked

  /**
   * Built from the same three fields as equals, so rows that are equal hash alike.
   */
  override fun hashCode(): Int = (key.hashCode() * 31 + text.toString().hashCode()) * 31 + checked.hashCode()
}
