package com.solvino.buzzkill.ui.create.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.solvino.buzzkill.R
import com.solvino.buzzkill.ui.create.editorViewModel
import com.solvino.buzzkill.ui.create.renderWhileStarted

/**
 * The Wi-Fi condition of a rule: anywhere, or connected / not connected to the ticked networks
 * (the current one, those in reach and those the rule names). Confirming hands it to the editor.
 */
open class LocationPickerFragment : Fragment() {

  open val viewModel: LocationPickerViewModel by viewModels()

  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      requireActivity(), super.defaultViewModelProviderFactory)

  lateinit var title: TextView
  lateinit var list: LinearLayout

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val root = inflater.inflate(R.layout.fragment_location_picker, container, false) as ViewGroup
    val column = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
    title = TextView(requireContext()).apply { textSize = 20f }
    list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
    val confirm = Button(requireContext()).apply { setText(R.string.picker_confirm) }
    column.addView(title)
    column.addView(list)
    column.addView(confirm)
    root.addView(column, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    title.setOnClickListener { showOptions() }
    confirm.setOnClickListener { d() }
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel.parentViewModel = editorViewModel()
    renderWhileStarted(viewModel.state) { state ->
      title.text = state.title
      list.removeAllViews()
      if (state.isWifi) {
        state.networks.forEach { network ->
          list.addView(CheckBox(requireContext()).apply {
            text = network.ssid
            isChecked = network.isConnected
            setOnClickListener { viewModel.toggleNetwork(network) }
          })
        }
      }
    }
  }

  private fun showOptions() {
    val popup = PopupMenu(requireContext(), title)
    LocationDropdownOption.entries.forEach { popup.menu.add(0, it.ordinal, it.ordinal, it.label) }
    popup.setOnMenuItemClickListener {
      viewModel.selectOption(LocationDropdownOption.entries[it.itemId])
      true
    }
    popup.show()
  }

  /** Confirms the picked condition and goes back to the editor. */
  fun d(): Boolean {
    viewModel.confirm()
    return findNavController().navigateUp()
  }
}
