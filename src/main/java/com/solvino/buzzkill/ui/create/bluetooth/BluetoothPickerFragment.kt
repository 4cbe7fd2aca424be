/*
 * Wires the Bluetooth picker's inflated layout to BluetoothPickerViewModel. The list found by tag
 * binding_1 is driven by the controller, and a title added at the top of binding_2 opens the
 * option menu. binding_3 becomes the confirm button, which hands the choice to the editor and
 * navigates up. State is rendered while the view is started, after the view model is linked to the
 * editor's view model.
 */
package com.solvino.buzzkill.ui.create.bluetooth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solvino.buzzkill.R
import com.solvino.buzzkill.ui.create.confirmButton
import com.solvino.buzzkill.ui.create.editorViewModel
import com.solvino.buzzkill.ui.create.renderWhileStarted

/**
 * The Bluetooth condition of a rule: connected to anything, or connected / not connected to the
 * ticked devices (the bonded ones and those the rule names). Confirming hands it to the editor.
 */
open class BluetoothPickerFragment : Fragment() {

  open val viewModel: BluetoothPickerViewModel by viewModels()

  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      requireActivity(), super.defaultViewModelProviderFactory)

  /** Set by the fragment injector; made here when the screen is opened without it. */
  lateinit var epoxyController: BluetoothPickerEpoxyController

  lateinit var title: TextView

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The controller is made only when the injector has not set one.
    if (!this::epoxyController.isInitialized) epoxyController = BluetoothPickerEpoxyController(requireActivity())
    val root = inflater.inflate(R.layout.fragment_bluetooth_picker, container, false) as ViewGroup
    val list = root.findViewWithTag<EpoxyRecyclerView>("binding_1")
    val bottom = root.findViewWithTag<LinearLayout>("binding_2")
    title = TextView(requireContext()).apply { textSize = 20f }
    // Index 0 puts the title before the bar's other children.
    bottom.addView(title, 0)
    list.setController(epoxyController)
    // The callback is set on every view creation, so taps reach the current view model.
    epoxyController.onDeviceClicked = { viewModel.onDeviceClicked(it) }
    title.setOnClickListener { showOptions() }
    // viewModel.confirm runs before navigateUp, so the editor holds the condition when the picker
    // closes.
    confirmButton(root.findViewWithTag("binding_3"), viewModel::confirm)
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The editor's view model is looked up again on each view creation, so a recreated view is
    // linked too.
    viewModel.parentViewModel = editorViewModel()
    renderWhileStarted(viewModel.state) { state ->
      title.text = state.title
      epoxyController.setData(state)
    }
  }

  private fun showOptions() {
    val popup = PopupMenu(requireContext(), title)
    // Menu ids are the option ordinals, and the listener maps them back through entries at the
    // same index.
    BluetoothDropdownOption.entries.forEach { popup.menu.add(0, it.ordinal, it.ordinal, it.label) }
    popup.setOnMenuItemClickListener {
      viewModel.selectOption(BluetoothDropdownOption.entries[it.itemId])
      true
    }
    popup.show()
  }
}
