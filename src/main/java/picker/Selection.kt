/*
 * Shows labelled options in a platform list dialog and passes the picked item back, typed as T.
 */
package picker

import android.app.AlertDialog
import android.content.Context
import com.solvino.buzzkill.utils.TextFormatter
import menu.MenuItem

/**
 * A list of options of type [T] shown in a dialog over [context]; the picked option's item is handed on.
 * The options come labelled; [formatter] is what the fragment component gives every selection.
 */
class Selection<T>(private val context: Context, @Suppress("unused") private val formatter: TextFormatter) {

  /** Made by the fragment component, one per keyword picker and kind of option. */
  fun interface Factory<T> {
    /**
     * The only abstract member of a fun interface, so a lambda can serve as the factory.
     */
    fun create(context: Context): Selection<T>
  }

  /**
   * Items arrive untyped and are cast to T without a check, so callers must pass only options
   * whose items are T. Labels are built in list order, so the tapped index finds its own option.
   */
  @Suppress("UNCHECKED_CAST")
  fun show(options: List<MenuItem.Option<*>>, picked: (T) -> Unit) {
    AlertDialog.Builder(context)
      .setItems(options.map { it.label.resolve(context) }.toTypedArray()) { _, which -> picked(options[which].item as T) }
      .show()
  }
}
