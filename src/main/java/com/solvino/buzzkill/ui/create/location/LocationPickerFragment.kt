/*
 * Wires the location picker's inflated layout to LocationPickerViewModel. The list tagged
 * binding_1 is driven by the controller, and a title added at the top of binding_2 opens the
 * anywhere / Wi-Fi menu. binding_3 becomes the confirm button, which hands the choice to the
 * editor and navigates up. Network ticks go to toggleNetwork, and the add-by-name row opens a text
 * dialog whose text goes to addNetwork.
 */
package com.solvino.buzzkill.ui.create.location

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
import dialogs.TextPicker

/**
 * The Wi-Fi condition of a rule: anywhere, or connected / not connected to the ticked networks
 * (the current one, those in reach, those the rule names and those added by name), listed by
 * [epoxyController]. Confirming hands it to the editor.
 */
open class LocationPickerFragment : Fragment() {

  open val viewModel: LocationPickerViewModel by viewModels()

  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      requireActivity(), super.defaultViewModelProviderFactory)

  /** Set by the fragment injector. */
  lateinit var epoxyController: LocationPickerEpoxyController

  lateinit var title: TextView

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // epoxyController is not made here, so the injector must set it before the view is created.
    val root = inflater.inflate(R.layout.fragment_location_picker, container, false) as ViewGroup
    val list = root.findViewWithTag<EpoxyRecyclerView>("binding_1")
    title = TextView(requireContext()).apply { textSize = 20f }
    root.findViewWithTag<LinearLayout>("binding_2").addView(title, 0)
    list.setController(epoxyController)
    epoxyController.onNetworkClicked = { viewModel.toggleNetwork(it) }
    // The dialog starts with empty text, and the entered name is passed to addNetwork.
    epoxyController.onCustomNetworkClicked = { TextPicker(requireContext()).show("") { viewModel.addNetwork(it) } }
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
    LocationDropdownOption.entries.forEach { popup.menu.add(0, it.ordinal, it.ordinal, it.label) }
    popup.setOnMenuItemClickListener {
      viewModel.selectOption(LocationDropdownOption.entries[it.itemId])
      true
    }
    popup.show()
  }
}
