/*
 * Connects the keyword picker's inflated layout to KeywordPickerViewModel. The list, title,
 * description and apply button are found by the tags binding_1 to binding_4, and every tap is
 * forwarded to the view model. Taps open or remove items, add a phrase through a dialog, or add
 * images, a language, a category or a group through menus. The view model answers through state,
 * which is rendered into the title, description, apply label and list. It also sends events that
 * open selection dialogs built by the injected factories, or close the picker. Back is handed to
 * the view model.
 */
package com.solvino.buzzkill.ui.create.keywords

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solvino.buzzkill.R
import com.solvino.buzzkill.components.KeywordPhraseDialog
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.ui.create.editorViewModel
import com.solvino.buzzkill.ui.create.renderWhileStarted
import com.solvino.buzzkill.utils.ImageCategory
import com.solvino.buzzkill.utils.NotificationCategory
import helpers.Language
import keywordpicker.KeywordPickerState
import picker.Selection

/**
 * The keyword filter of a rule: phrases, images, languages and nested groups, joined by the
 * group's operator (any / all of, or not), listed by [epoxyController]. Tapping the title picks the
 * operator, tapping a group opens it, its remove button removes an item.
 */
open class KeywordPickerFragment : Fragment() {

  open val viewModel: KeywordPickerViewModel by viewModels()

  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      requireActivity(), super.defaultViewModelProviderFactory)

  /** The lists of languages, image categories and notification categories; set by the fragment injector. */
  lateinit var keywordFactory: Selection.Factory<Language>
  lateinit var imageFactory: Selection.Factory<ImageCategory>
  lateinit var notificationFactory: Selection.Factory<NotificationCategory>

  /** Set by the fragment injector. */
  lateinit var epoxyController: KeywordPickerEpoxyController

  lateinit var title: TextView
  lateinit var description: TextView
  lateinit var apply: Button

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // epoxyController is not made here, so the injector must set it before the view is created.
    val root = inflater.inflate(R.layout.fragment_keyword_picker, container, false) as ViewGroup
    title = TextView(requireContext()).apply { textSize = 20f }
    root.findViewWithTag<LinearLayout>("binding_2").addView(title, 0)
    description = root.findViewWithTag("binding_3")
    apply = root.findViewWithTag("binding_4")
    root.findViewWithTag<EpoxyRecyclerView>("binding_1").setController(epoxyController)
    // Only rows whose join label is one of GROUP_LABELS open; taps on other rows do nothing.
    // row.index addresses the item within the group on screen.
    epoxyController.onRowClicked = { row -> if (row.joinWith.res in GROUP_LABELS) viewModel.openGroup(row.index) }
    epoxyController.onRowRemoved = { row -> viewModel.removeItem(row.index) }
    epoxyController.onPhraseClicked = { askPhrase() }
    // The extras callback gets the tapped button, which the menu uses as its anchor.
    epoxyController.onExtrasClicked = ::showExtras
    // The group button adds a group straight away, as the GROUP entry of the extras menu also
    // does.
    epoxyController.onGroupClicked = viewModel::addGroup
    title.setOnClickListener { showOperators() }
    // applyFilter does not navigate here; the picker leaves only on the Close event.
    apply.setOnClickListener { viewModel.applyFilter() }
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The editor's view model is looked up again on each view creation, so a recreated view is
    // linked too.
    viewModel.parentViewModel = editorViewModel()
    // This enabled callback takes every back press for the view's lifetime. The view model's
    // onBack decides what happens, and the picker leaves only when a Close event arrives.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() = viewModel.onBack()
    })
    renderWhileStarted(viewModel.state, ::render)
    // Each selection dialog is built anew from its factory and shows the options the event
    // carries. The picked item is added as a KeywordMatching extra; a language is added by its
    // language tag.
    renderWhileStarted(viewModel.events) { event ->
      when (event) {
        is KeywordPickerAction.ImageCategories -> imageFactory.create(requireContext()).show(event.options) { viewModel.addExtra(KeywordMatching.Extra.ImageLabel(it)) }
        is KeywordPickerAction.Languages -> keywordFactory.create(requireContext()).show(event.options) { viewModel.addExtra(KeywordMatching.Extra.Language(it.languageTag)) }
        is KeywordPickerAction.Categories -> notificationFactory.create(requireContext()).show(event.options) { viewModel.addExtra(KeywordMatching.Extra.Category(it)) }
        is KeywordPickerAction.Close -> findNavController().navigateUp()
      }
    }
  }

  private fun render(state: KeywordPickerState) {
    title.text = state.title
    // Both texts are StringHolders, resolved against the current context on every state.
    description.text = state.backDescription.resolve(requireContext())
    apply.text = state.backLabel.resolve(requireContext())
    epoxyController.setData(state)
  }

  /** The filters other than a phrase: images, language, a group, a notification category. */
  private fun showExtras(anchor: View) {
    val popup = PopupMenu(requireContext(), anchor)
    KeywordExtraType.entries.forEach { popup.menu.add(0, it.ordinal, it.ordinal, it.label) }
    popup.setOnMenuItemClickListener {
      // The id is the extra type's ordinal, as set just above.
      when (KeywordExtraType.entries[it.itemId]) {
        KeywordExtraType.IMAGES -> viewModel.loadImageCategories()
        KeywordExtraType.LANGUAGE -> viewModel.loadLanguages()
        KeywordExtraType.CATEGORY -> viewModel.loadCategories()
        KeywordExtraType.GROUP -> viewModel.addGroup()
      }
      true
    }
    popup.show()
  }

  private fun showOperators() {
    val popup = PopupMenu(requireContext(), title)
    // Item ids are indices into the operators of the state shown at the time of the tap;
    // selectOperator receives that index.
    viewModel.state.value.operators.forEachIndexed { index, label -> popup.menu.add(0, index, index, label) }
    popup.setOnMenuItemClickListener { viewModel.selectOperator(it.itemId); true }
    popup.show()
  }

  private fun askPhrase() {
    // A new dialog is made on each tap. The view model is its listener and receives the entered
    // phrase.
    val phraseDialog = KeywordPhraseDialog(requireActivity())
    phraseDialog.listener = viewModel
    phraseDialog.dialog.show()
  }

  /**
   * The group labels are string resource ids, compared with row.joinWith.res.
   */
  private companion object {
    /** The join labels of group rows: such a row opens its group when tapped. */
    val GROUP_LABELS = setOf(R.string.group, R.string.and_group, R.string.or_group)
  }
}
