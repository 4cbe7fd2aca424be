/*
 * Adapts a RuleItem and two click listeners into Epoxy rows. bind keeps the data binding on the
 * view's tag and pushes the item and both listeners into it. equals and hashCode compare the item,
 * so Epoxy treats a rebuilt row as unchanged when its content is the same. HistoryEmptyModel
 * builds a plain padded TextView in code instead of inflating a layout.
 */
package com.solvino.buzzkill.ui.history

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.RuleCardDetailBinding
import com.airbnb.epoxy.EpoxyModel
import com.solvino.buzzkill.BR
import com.solvino.buzzkill.R
import dd.RuleItem

/** A history or changes row (row_history through its binding); its card and action clicks go to the screen. */
class HistoryRowModel(
  id: String,
  private val item: RuleItem,
  private val onCard: View.OnClickListener,
  private val onAction: View.OnClickListener?,
) : EpoxyModel<View>() {
  init {
    id(id)
  }

  override fun getDefaultLayout() = R.layout.row_history

  override fun bind(view: View) {
    // The binding is created once per view and reused through the tag, so recycled views do not
    // bind the layout again.
    val binding = view.getTag(R.id.history_row_binding) as? RuleCardDetailBinding
      ?: RuleCardDetailBinding(null, view).also { view.setTag(R.id.history_row_binding, it) }
    binding.setVariable(BR.model, item)
    binding.setVariable(BR.borderColor, 0)
    binding.setVariable(BR.backgroundColor, 0)
    binding.setVariable(BR.clickListener, onCard)
    binding.setVariable(BR.detailClickListener, onAction)
    binding.executePendingBindings()
  }

  /**
   * The listeners are not compared, so a rebuilt model with an equal item counts as the same row.
   */
  override fun equals(other: Any?) = other is HistoryRowModel && super.equals(other) && item == other.item

  override fun hashCode() = 31 * super.hashCode() + item.hashCode()
}

/** The line shown in place of rows when there are none. */
class HistoryEmptyModel(private val text: Int) : EpoxyModel<TextView>() {
  init {
    id("empty")
  }

  override fun getDefaultLayout() = 0

  /**
   * With a default layout of 0 nothing is inflated, so the view type is given explicitly and
   * differs from that of row_history rows.
   */
  override fun getViewType() = R.string.history_empty

  override fun buildView(parent: ViewGroup) = TextView(parent.context).apply { setPadding(48, 48, 48, 48) }

  override fun bind(view: TextView) = view.setText(text)
}
