/*
 * Hosts the weekly schedule screen. It wires the view model to the layout and to the Epoxy
 * controller, forwards back presses and taps on the batch line, and turns events into navigation,
 * the time block dialog or a discard prompt. epoxyController and textFormatter are set from
 * outside, and epoxyController must be set before onCreateView. Each state goes first to the data
 * binding, then to the controller, which rebuilds the weekday rows.
 */
package com.solvino.buzzkill.ui.create.time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.TimeRuleBinding
import com.solvino.buzzkill.BR
import com.solvino.buzzkill.R
import com.solvino.buzzkill.components.TimePickerInputDialog
import com.solvino.buzzkill.ui.create.confirmDiscard
import com.solvino.buzzkill.ui.create.editorViewModel
import com.solvino.buzzkill.ui.create.renderWhileStarted
import com.solvino.buzzkill.utils.TextFormatter

/**
 * The weekly schedule of a rule (TimeRuleBinding): a row per weekday with its time blocks
 * (TimePickerEpoxyController). A new or tapped block opens the time block dialog; the action
 * button applies the schedule. A batching rule's line above the button switches the batch mode; back with a
 * change asks to discard it.
 */
open class TimePickerFragment : Fragment() {

  open val viewModel: TimePickerViewModel by viewModels()

  /**
   * View models come from Hilt's activity factory wrapped around the fragment's default factory;
   * requireActivity throws if the fragment is not attached.
   */
  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      requireActivity(), super.defaultViewModelProviderFactory)

  lateinit var epoxyController: TimePickerEpoxyController
  lateinit var textFormatter: TextFormatter
  lateinit var binding: TimeRuleBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val root = inflater.inflate(R.layout.fragment_time_picker, container, false)
    binding = TimeRuleBinding(null, root)
    binding.recyclerView.setController(epoxyController)
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The editor and controller are wired before any state is rendered, so the first rows and
    // clicks already reach them.
    viewModel.parentViewModel = editorViewModel()
    epoxyController.viewModel = viewModel
    binding.setViewModel(viewModel)
    val batchMode = view.requireViewById<TextView>(R.id.batchMode)
    batchMode.setOnClickListener { viewModel.onClickedChunk(it, Unit) }
    // The callback is tied to the view's lifecycle and goes away with it; when onBack returns
    // true, the press is not passed on.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { if (!viewModel.onBack()) findNavController().navigateUp() }
    renderWhileStarted(viewModel.state) { state ->
      batchMode.isVisible = state.batchModeTitle is BatchTitle.Text
      batchMode.text = (state.batchModeTitle as? BatchTitle.Text)?.text
      // executePendingBindings applies the state to the layout at once, before the rows are
      // rebuilt from the same state.
      binding.setVariable(BR.state, state)
      binding.executePendingBindings()
      epoxyController.setData(state)
    }
    renderWhileStarted(viewModel.events) { event ->
      when (event) {
        is TimePickerEvent.Close -> findNavController().navigateUp()
        is TimePickerEvent.ShowCreateTimeBlock -> showDialog(CreateTimeBlockDialogListener(this, event), event.block, false)
        is TimePickerEvent.ShowEditTimeBlock -> showDialog(EditTimeBlockDialogListener(this, event), event.block, true)
        is TimePickerEvent.ShowUnsavedWork -> confirmDiscard(R.string.time_discard_title)
      }
    }
  }

  /**
   * A block from ShowCreateTimeBlock opens without delete, and one from ShowEditTimeBlock can be
   * deleted; the listener is set before the dialog shows.
   */
  private fun showDialog(listener: TimePickerInputDialog.Listener, block: com.solvino.buzzkill.utils.TimeBlock, canBeDeleted: Boolean) =
    TimePickerInputDialog(requireActivity(), TextFormatter::formatTime).also { it.listener = listener }.setBlock(block, canBeDeleted).show()
}
