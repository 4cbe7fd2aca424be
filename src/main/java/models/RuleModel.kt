/*
 * An Epoxy model that binds one RuleItem and two optional colours into the row_history layout.
 */
package models

import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.solvino.buzzkill.BR
import com.solvino.buzzkill.R
import dd.RuleItem

/** A history row (row_history through its binding) with its card and border colours. */
class RuleModel : DataBindingEpoxyModel() {
  @JvmField var item: RuleItem? = null
  @JvmField var backgroundColor: Int? = null
  @JvmField var borderColor: Int? = null

  override fun getDefaultLayout() = R.layout.row_history

  override fun setDataBindingVariables(binding: ViewDataBinding) {
    // All three variables are set on every bind, so a null colour reaches the layout as null
    // instead of keeping an earlier row's value.
    binding.setVariable(BR.model, item)
    binding.setVariable(BR.backgroundColor, backgroundColor)
    binding.setVariable(BR.borderColor, borderColor)
  }

  override fun equals(other: Any?) = other is RuleModel && super.equals(other) && item == other.item &&
    backgroundColor == other.backgroundColor && borderColor == other.borderColor

  /**
   * Only super and item are hashed. Equal models still hash alike, because equals also compares
   * item. A null item hashes as 0.
   */
  override fun hashCode() = 31 * super.hashCode() + item.hashCode()
}
