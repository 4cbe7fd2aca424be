package models

import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.solvino.buzzkill.R
import dd.RuleItem

/** A history row (row_history through its binding) with its card and icon colours. */
class RuleModel : DataBindingEpoxyModel() {
  @JvmField var item: RuleItem? = null
  @JvmField var backgroundColor: Int? = null
  @JvmField var iconColor: Int? = null

  override fun getDefaultLayout() = R.layout.row_history

  override fun setDataBindingVariables(binding: ViewDataBinding) {
    binding.setVariable(27, item)
    binding.setVariable(3, backgroundColor)
    binding.setVariable(5, iconColor)
  }

  override fun equals(other: Any?) = other is RuleModel && super.equals(other) && item == other.item &&
    backgroundColor == other.backgroundColor && iconColor == other.iconColor

  override fun hashCode() = 31 * super.hashCode() + item.hashCode()
}
