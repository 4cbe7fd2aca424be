package com.solvino.buzzkill.ui.create.keywords

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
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
 * group's operator (any / all of, or not). Tapping the title picks the operator, tapping a group
 * opens it, a long press removes an item.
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

  lateinit var title: TextView
  lateinit var rows: LinearLayout
  lateinit var apply: Button

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val root = inflater.inflate(R.layout.fragment_keyword_picker, container, false) as ViewGroup
    val context = requireContext()
    val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    title = TextView(context).apply { textSize = 20f }
    rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    val addPhrase = Button(context).apply { setText(R.string.picker_keyword_phrase) }
    val extras = LinearLayout(context)
    KeywordExtraType.entries.forEach { type ->
      extras.addView(Button(context).apply {
        setText(type.label)
        setOnClickListener {
          when (type) {
            KeywordExtraType.IMAGES -> viewModel.loadImageCategories()
            KeywordExtraType.LANGUAGE -> viewModel.loadLanguages()
            KeywordExtraType.CATEGORY -> viewModel.loadCategories()
            KeywordExtraType.GROUP -> viewModel.addGroup()
          }
        }
      })
    }
    apply = Button(context)
    listOf(title, rows, addPhrase, extras, apply).forEach(column::addView)
    root.addView(column, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    title.setOnClickListener { showOperators() }
    addPhrase.setOnClickListener { askPhrase() }
    apply.setOnClickListener { viewModel.applyFilter() }
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel.parentViewModel = editorViewModel()
    renderWhileStarted(viewModel.state, ::render)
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
    val context = requireContext()
    title.text = state.title
    apply.text = state.backLabel.resolve(context)
    rows.removeAllViews()
    state.rows.forEach { row ->
      rows.addView(TextView(context).apply {
        val join = if (row.showJoin) row.joinWith.resolve(context) + " " else ""
        text = join + row.label.resolve(context) + " " + row.description.resolve(context)
        setOnClickListener { if (row.joinWith.res in GROUP_LABELS) viewModel.openGroup(row.index) }
        setOnLongClickListener { viewModel.removeItem(row.index); true }
      })
    }
  }

  private fun showOperators() {
    val popup = PopupMenu(requireContext(), title)
    viewModel.state.value.operators.forEachIndexed { index, label -> popup.menu.add(0, index, index, label) }
    popup.setOnMenuItemClickListener { viewModel.selectOperator(it.itemId); true }
    popup.show()
  }

  private fun askPhrase() {
    val phraseDialog = KeywordPhraseDialog(requireActivity())
    phraseDialog.listener = viewModel
    phraseDialog.dialog.show()
  }

  private companion object {
    /** The join labels of group rows: such a row opens its group when tapped. */
    val GROUP_LABELS = setOf(R.string.group, R.string.and_group, R.string.or_group)
  }
}
