/*
 * Builds the torch pattern screen in code: a text line for the pattern and a vertical column of
 * buttons, each tied to a view model call or an option click listener. In onViewCreated the view
 * model joins the editor, and from then on each state is copied onto the text and onto the
 * buttons' enabled and activated flags. A dismiss event navigates back, and leaving asks first
 * when the pattern differs from the one the screen opened with.
 */
package com.solvino.buzzkill.ui.create.torch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentTorchPickerBinding
import com.solvino.buzzkill.R
import com.solvino.buzzkill.ui.create.askBeforeDiscarding
import com.solvino.buzzkill.ui.create.editorViewModel
import com.solvino.buzzkill.ui.create.renderWhileStarted

/**
 * The torch blink pattern of a rule's action: a preset, on and off times and the strength come
 * from option popups; test blinks it, save hands it to the editor.
 */
open class TorchPickerFragment : Fragment() {

  open val viewModel: TorchPickerViewModel by viewModels()

  /**
   * View models come from Hilt's activity factory wrapped around the fragment's default factory.
   */
  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      requireActivity(), super.defaultViewModelProviderFactory)

  lateinit var pattern: TextView
  lateinit var on: Button
  lateinit var off: Button
  lateinit var intensity: Button
  lateinit var undo: Button
  lateinit var reset: Button
  lateinit var save: Button

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = FragmentTorchPickerBinding(null, inflater.inflate(R.layout.fragment_torch_picker, container, false))
    val context = requireContext()
    fun button(label: Int, click: View.OnClickListener) = Button(context).apply {
      setText(label)
      setOnClickListener(click)
    }
    pattern = TextView(context)
    val preset = button(R.string.picker3_preset, PresetOptionClickListener(this))
    on = button(R.string.picker3_on, OnOptionClickListener(this))
    off = button(R.string.picker3_off, OffOptionClickListener(this))
    intensity = button(R.string.picker3_intensity, IntensityOptionClickListener(this))
    undo = Button(context).apply {
      text = "-"
      setOnClickListener { viewModel.undo() }
    }
    reset = button(R.string.picker3_clear) { viewModel.reset() }
    val test = button(R.string.picker3_test) { viewModel.test() }
    save = button(R.string.picker3_save) { viewModel.save() }
    val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    // The buttons appear top to bottom in this order.
    listOf(pattern, preset, on, off, intensity, undo, reset, test, save).forEach(column::addView)
    binding.container.addView(column, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // attach must come before rendering, because it fills the option labels and gives save its
    // editor.
    viewModel.attach(editorViewModel(), requireActivity().application)
    askBeforeDiscarding { viewModel.selection != viewModel.initialSelection }
    renderWhileStarted(viewModel.state) { state ->
      pattern.text = state.pattern.durations.joinToString(" / ")
      // The on button is marked as activated, not disabled.
      on.isActivated = state.highlightOnButton
      off.isEnabled = state.offEnabled
      intensity.isEnabled = state.intensityEnabled
      undo.isEnabled = state.undoEnabled
      reset.isEnabled = state.resetEnabled
      save.isEnabled = state.enabled
    }
    renderWhileStarted(viewModel.events) { event ->
      if (event is TorchPickerAction.DismissAction) findNavController().navigateUp()
    }
  }
}
