/*
 * Builds the app picker's screen in code: a title, a subtitle, a search field, a confirm button
 * and the app list, stacked in a column inside the inflated layout. Search edits, ticks, the
 * title's mode menu and the confirm button all go to AppPickerViewModel. The fragment only renders
 * that view model's state and navigates up on its Close event. The view model is linked to the
 * editor's view model in onViewCreated, before back handling and rendering start.
 */
package com.solvino.buzzkill.ui.create.apps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.AppType
import com.solvino.buzzkill.ui.create.askBeforeDiscarding
import com.solvino.buzzkill.ui.create.editorViewModel
import com.solvino.buzzkill.ui.create.renderWhileStarted

/**
 * The apps of a rule: tick the apps whose notifications the rule takes (or leaves out, picked in
 * the title), searching by label or package. Confirming hands them to the editor.
 */
open class AppPickerFragment : Fragment() {

  /**
   * by viewModels() builds this view model with defaultViewModelProviderFactory, so it goes
   * through the Hilt factory overridden below.
   */
  open val viewModel: AppPickerViewModel by viewModels()

  /**
   * Hilt's activity factory wraps the fragment's own default factory. editorViewModel() also reads
   * this property when it builds the editor's view model.
   */
  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      requireActivity(), super.defaultViewModelProviderFactory)

  /** Set by the fragment injector; made here when the screen is opened without it. */
  lateinit var epoxyController: AppPickerEpoxyController

  lateinit var title: TextView
  lateinit var subtitle: TextView

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The controller is made only when the injector has not set one, so an injected controller is
    // kept.
    if (!this::epoxyController.isInitialized) epoxyController = AppPickerEpoxyController(requireActivity())
    val root = inflater.inflate(R.layout.fragment_app_picker, container, false) as ViewGroup
    val context = requireContext()
    val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    title = TextView(context).apply { textSize = 20f }
    subtitle = TextView(context)
    val search = EditText(context)
    // The view model is passed as the AfterChanged listener, so it receives the text after every
    // edit of the search field.
    TextViewBindingAdapter.setTextWatcher(search, null, null, viewModel, null)
    val list = EpoxyRecyclerView(context).apply { setController(epoxyController) }
    val confirm = Button(context).apply { setText(R.string.picker_confirm) }
    column.addView(title)
    column.addView(subtitle)
    column.addView(search)
    column.addView(confirm)
    // A height of 0 with weight 1 lets the list fill whatever space the title, subtitle, search
    // field and button leave.
    column.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
    root.addView(column, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    // The controller outlives a recreated view, so its click callback is set again here to reach
    // the current view model.
    epoxyController.onAppClicked = { viewModel.onAppClicked(it) }
    title.setOnClickListener { showModes() }
    // This click does not navigate; the picker leaves when the view model sends Close.
    confirm.setOnClickListener { viewModel.confirmSelection() }
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The editor's view model is looked up again on each view creation, so a recreated view is
    // linked as well.
    viewModel.parentViewModel = editorViewModel()
    // Back asks before discarding only while the selection differs from the one the picker opened
    // with.
    askBeforeDiscarding { viewModel.selection != viewModel.originalSelection }
    renderWhileStarted(viewModel.state) { state ->
      title.text = state.title
      // The subtitle is a StringHolder, resolved against the current context on each render.
      subtitle.text = state.subtitle.resolve(requireContext())
      epoxyController.setData(state)
    }
    renderWhileStarted(viewModel.events) { event ->
      if (event is AppPickerEvent.Close) findNavController().navigateUp()
    }
  }

  /** The title's dropdown: include or exclude the ticked apps. */
  private fun showModes() {
    val popup = PopupMenu(requireContext(), title)
    // Each option's menu id is its index in selectedValues, and the listener below maps that id to
    // the AppType entry at the same index. selectedValues must therefore be listed in AppType's
    // order.
    viewModel.state.value.selectedValues.forEachIndexed { index, label -> popup.menu.add(0, index, index, label) }
    popup.setOnMenuItemClickListener {
      viewModel.appType = AppType.entries[it.itemId]
      // refresh runs after appType is set, so it sees the newly picked mode.
      viewModel.refresh()
      true
    }
    popup.show()
  }
}
