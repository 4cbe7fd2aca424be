/*
 * Wraps an inflated text-input layout in a Material alert dialog. The constructor inflates the
 * views, builds the dialog and wires its buttons. Callers set the text through binding, assign
 * listener and then call show. NumberInputListener turns the text callback into whole numbers.
 */
package com.solvino.buzzkill.ui.components

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.TextInputDialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvino.buzzkill.R

/**
 * A dialog that asks for one line of text (component_text_input_dialog): OK hands the text to
 * [listener] and closes it, cancel only closes it.
 */
class InputDialog(activity: Activity) {

  /** The views its callers set up: the title and the text field. */
  class Binding(val title: TextView, val input: EditText)

  fun interface Listener {
    fun onInput(text: String)
  }

  private val views: TextInputDialogBinding =
    DataBindingUtil.inflate(activity.layoutInflater, R.layout.component_text_input_dialog, null, false)
  /**
   * The title slot of Binding is the layout's errorView.
   */
  val binding = Binding(views.errorView, views.inputField)
  private val dialog = MaterialAlertDialogBuilder(activity).setView(views.root).create()
  var listener: Listener? = null

  init {
    views.cancelButton.setOnClickListener { dialog.dismiss() }
    views.saveButton.setOnClickListener {
      // The listener runs before the dialog is dismissed. With no listener set, save only closes
      // the dialog.
      listener?.onInput(views.inputField.text.toString())
      dialog.dismiss()
    }
  }

  fun show() = dialog.show()
}

/** Hands a whole number entered in an [InputDialog] to [onNumber]; other text is dropped. */
class NumberInputListener(private val onNumber: (Long) -> Unit) : InputDialog.Listener {
  override fun onInput(text: String) {
    // The text is trimmed first, so " 42 " gives 42. Empty text, decimals, and numbers outside
    // Long's range give null, and onNumber is then not called.
    text.trim().toLongOrNull()?.let(onNumber)
  }
}
