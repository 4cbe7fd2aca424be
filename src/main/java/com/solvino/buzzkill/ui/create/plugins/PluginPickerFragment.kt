package com.solvino.buzzkill.ui.create.plugins

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solvino.buzzkill.R
import com.solvino.buzzkill.ui.create.confirmButton
import com.solvino.buzzkill.ui.create.editorViewModel
import com.solvino.buzzkill.ui.create.renderWhileStarted

/** The action of a rule: pick one plugin and confirm to hand it to the editor. */
open class PluginPickerFragment : Fragment() {

  open val viewModel: PluginPickerViewModel by viewModels()

  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      requireActivity(), super.defaultViewModelProviderFactory)

  /** Set by the fragment injector; made here when the screen is opened without it. */
  lateinit var epoxyController: PluginPickerEpoxyController

  lateinit var confirm: Button

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    if (!this::epoxyController.isInitialized) epoxyController = PluginPickerEpoxyController(requireActivity())
    val root = inflater.inflate(R.layout.fragment_plugin_picker, container, false) as ViewGroup
    root.requireViewById<EpoxyRecyclerView>(R.id.epoxy).setController(epoxyController)
    epoxyController.onPluginClicked = { viewModel.onPluginClicked(it) }
    confirm = confirmButton(root.findViewWithTag("binding_1"), viewModel::confirm)
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel.parentViewModel = editorViewModel()
    renderWhileStarted(viewModel.state) { state ->
      confirm.isEnabled = state.buttonEnabled
      epoxyController.setData(state)
    }
  }
}
