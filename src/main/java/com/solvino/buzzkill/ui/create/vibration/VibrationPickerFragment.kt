/*
 * Inflates the vibration picker layout, labels its fixed buttons, and adds a row of option buttons
 * for buzz, pause, effect and intensity to the workspace. The view model joins the editor before
 * the layout is bound to it. After that, each state goes through data binding at once, and a
 * dismiss event navigates back.
 */
package com.solvino.buzzkill.ui.create.vibration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.VibrationPickerBinding
import com.google.android.material.button.MaterialButton
import com.solvino.buzzkill.BR
import com.solvino.buzzkill.R
import com.solvino.buzzkill.ui.create.editorViewModel
import com.solvino.buzzkill.ui.create.renderWhileStarted

/**
 * The vibration pattern of a rule's action: presets, buzzes, pauses, effects and intensity come
 * from option popups, test plays it, save hands it to the editor (VibrationPickerBinding).
 */
open class VibrationPickerFragment : Fragment() {

  open val viewModel: VibrationPickerViewModel by viewModels()

  /**
   * View models come from Hilt's activity factory wrapped around the fragment's default factory.
   */
  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      requireActivity(), super.defaultViewModelProviderFactory)

  lateinit var binding: VibrationPickerBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val root = inflater.inflate(R.layout.fragment_vibration_picker, container, false)
    binding = VibrationPickerBinding(null, root)
    val context = requireContext()
    binding.presetButton.setText(R.string.picker3_preset)
    binding.presetButton.setOnClickListener(PresetOptionClickListener(this))
    binding.clearButton.setText(R.string.picker3_clear)
    binding.pushButton.text = "+"
    binding.popButton.text = "-"
    binding.testButton.setText(R.string.picker3_test)
    binding.testButton.setOnClickListener { viewModel.test() }
    binding.saveButton.setText(R.string.picker3_save)
    // A LinearLayout is horizontal by default, so the four options sit side by side in list order.
    val options = LinearLayout(context)
    listOf(
      R.string.picker3_buzz to VibrationOptionClickListener(this),
      R.string.picker3_pause to SilenceOptionClickListener(this),
      R.string.picker3_effect to EffectOptionClickListener(this),
      R.string.picker3_intensity to IntensityOptionClickListener(this),
    ).forEach { (label, listener) ->
      options.addView(MaterialButton(context).apply {
        setText(label)
        setOnClickListener(listener)
      })
    }
    binding.workspace.addView(options)
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // attach puts the option labels and the current pattern into the state before the first
    // render.
    viewModel.attach(editorViewModel(), requireActivity().application)
    binding.setViewModel(viewModel)
    renderWhileStarted(viewModel.state) { state ->
      binding.setVariable(BR.state, state)
      // executePendingBindings applies the state to the views at once rather than on the next
      // frame.
      binding.executePendingBindings()
    }
    renderWhileStarted(viewModel.events) { event ->
      if (event is VibrationPickerAction.DismissAction) d()
    }
  }

  /** Goes back to the editor. */
  fun d(): Boolean = findNavController().navigateUp()
}
