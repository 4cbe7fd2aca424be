/*
 * Builds a typed-confirmation dialog. It inflates the layout with data binding, exposes the text
 * field through a small Binding, and creates the alert dialog around the inflated root. The caller
 * sets choice and listener before OK is tapped. The OK handler is given this whole object and
 * reads those fields from it.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.databinding.InputDialogBinding
import app.home.ui.ClickHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvino.buzzkill.R
import com.solvino.buzzkill.utils.holder.StringHolder

/**
 * A dialog that asks the user to type a [choice]'s label (component_autocomplete_dialog): OK
 * ([ClickHandler] kind 2) hands the choice's value to [listener] when the text is that label, and
 * tells the user otherwise; cancel closes it.
 */
class ChoiceInputDialog(@JvmField val context: Context) {

  /**
   * value is what the listener receives once the typed text equals label.
   */
  class Choice(@JvmField val label: StringHolder, @JvmField val value: Any?)

  fun interface Listener {
    fun onChoice(value: Any?)
  }

  /** The views OK reads: the text field. */
  class Binding(@JvmField val input: EditText)

  private val views: InputDialogBinding =
    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_autocomplete_dialog, null, false)
  /**
   * Only the text field is exposed to the OK handler, not the whole generated binding.
   */
  @JvmField val binding = Binding(views.inputEditText)
  @JvmField val dialog = MaterialAlertDialogBuilder(context).setView(views.root).create()
  /**
   * Null until the caller assigns it.
   */
  @JvmField var choice: Choice? = null
  /**
   * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
   */
  lateinit var listener: Listener

  init {
    // The mapper hands the cancel view in first, as the binding's positive button.
    views.positiveButton.setOnClickListener { dialog.dismiss() }
    // The OK view gets a ClickHandler of kind 2 holding this dialog, so listener must already be
    // assigned when OK is tapped.
    views.negativeButton.setOnClickListener(ClickHandler(2, this))
  }
}
