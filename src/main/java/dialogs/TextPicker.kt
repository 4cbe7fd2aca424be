/*
 * Shows a plain text-entry dialog and reports the confirmed text through a callback.
 */
package dialogs

import android.content.Context
import android.widget.EditText
import android.app.AlertDialog

/**
 * A dialog with one text field, filled with the current text; confirming hands the entered text to
 * the [Callback].
 */
class TextPicker(private val context: Context) {

  fun interface Callback {
    fun onTextEntered(text: String)
  }

  /**
   * Returns the dialog already shown, so the caller can dismiss it. Cancel has a null listener, so
   * it only closes the dialog.
   */
  fun show(text: String, callback: Callback): AlertDialog {
    val input = EditText(context).apply { setText(text) }
    return AlertDialog.Builder(context)
      .setView(input)
      .setPositiveButton(android.R.string.ok) { _, _ -> callback.onTextEntered(input.text.toString()) }
      .setNegativeButton(android.R.string.cancel, null)
      .show()
  }
}
