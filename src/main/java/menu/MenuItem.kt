package menu

import com.solvino.buzzkill.utils.holder.StringHolder

/** Entries of a picker's popup menu. */
sealed class MenuItem {
  /** One choice: its label and the item it stands for. */
  data class Option<T>(val label: StringHolder, val item: T) : MenuItem()
}
