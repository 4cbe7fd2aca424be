/*
 * Edits a tree of keyword conditions for one sentence chunk, one group at a time. combination is
 * the group on screen, and history stacks each parent with the position of the child being edited.
 * Every edit replaces combination with a changed copy and then calls updateState, which rebuilds
 * the rows, title and labels. Going back or applying folds the edited group into its parent, and
 * only at the root does applyFilter hand the whole combination to parentViewModel, which must be
 * set first. Menus for categories, image categories and languages are sent as emitted actions
 * instead of state.
 */
package com.solvino.buzzkill.ui.create.keywords

import android.app.Application
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.lifecycle.SavedStateHandle
import viewmodel.BaseViewModel
import com.solvino.buzzkill.R
import com.solvino.buzzkill.components.KeywordPhraseDialog
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.ui.create.CreateViewModel
import com.solvino.buzzkill.utils.AndroidLanguageManager
import com.solvino.buzzkill.utils.ImageCategory
import com.solvino.buzzkill.utils.NotificationCategory
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import util.ResourcesTextResolver
import helpers.ExpiringValue
import helpers.Language
import util.TextResolver
import helpers.appendHighlighted
import java.util.Locale
import java.util.Stack
import keywordpicker.KeywordPickerRow
import keywordpicker.KeywordPickerState
import menu.MenuItem
import n1.NA.vrCujod

class KeywordPickerViewModel(
  handle: SavedStateHandle,
  application: Application,
  private val stringUtils: TextFormatter,
  resources: ResourcesTextResolver,
  private val languageManager: AndroidLanguageManager,
) : BaseViewModel<KeywordPickerState>(handle), KeywordPhraseDialog.OnPhraseSelectedListener {

  /**
   * One level of nesting: the parent as it was when a child was opened, and the child's position
   * in it, or null for a group being added.
   */
  data class CombinationHistory(
    val combination: KeywordMatching.Combination,
    val index: Int?,
  )

  private val context: Context = application
  private val resources: TextResolver = resources
  /**
   * A non-empty stack means a nested group is on screen; updateState uses this to switch the title
   * prefix and the button texts.
   */
  private val history = Stack<CombinationHistory>()
  private val pendingIndex = ExpiringValue<Int>(Long.MAX_VALUE)
  private val extraTypes = KeywordExtraType.values()
  private val rootCombination: KeywordMatching.Combination
  /**
   * The group on screen. Edits replace it rather than changing it in place.
   */
  private var combination: KeywordMatching.Combination

  lateinit var parentViewModel: CreateViewModel

  init {
    // The chunk comes from initialState, which needs a "chunk" entry in the saved state; its
    // selector must be a keyword selector, or the cast throws.
    val chunk = withState().chunk.selector!! as ChunkSelectorType.Keyword
    rootCombination = chunk.combination
    combination = rootCombination
    setState {
      // Their order matters: selectOperator decodes an operator from its position in this list.
      copy(
        operators = listOf(
          R.string.contains_any_of,
          R.string.contains_all_of,
          R.string.doesnt_contain_any_of,
          R.string.doesnt_contain_all_of,
        ),
        extras = extraTypes.map { it.label },
      )
    }
    updateState()
  }

  override fun initialState(savedState: SavedStateHandle): KeywordPickerState {
    val chunk = savedState.get<SentenceChunk>("chunk")!!
    return KeywordPickerState(
      chunk = chunk,
      title = SpannableString(""),
      operators = listOf(),
      backLabel = StringHolder.EMPTY,
      backDescription = StringHolder.EMPTY,
      rows = listOf(),
      canClear = false,
      canApply = false,
      showEmpty = false,
      showDropdown = false,
      emptyTitle = StringHolder.EMPTY,
      imagesLabel = StringHolder.EMPTY,
      groupLabel = StringHolder.EMPTY,
      extras = listOf(),
    )
  }

  fun hasHistory() = history.isNotEmpty()

  /**
   * Returns true if it went up a level and false at the root, so callers know whether to close.
   */
  fun popHistory(): Boolean {
    if (hasHistory()) {
      val before = history.pop()
      // Writes the nested group being edited back into its parent, or drops it when it became empty.
      val keywords = before.combination.children.toMutableList()
      val hasKeywords = combination.children.isNotEmpty()
      val index = before.index
      // For example, take a parent [A, G, B] with G opened at 1. An edited G' that has items gives
      // [A, G', B], and an emptied one gives [A, B]. A new group (index null) is appended only if
      // it got items; otherwise the parent stays unchanged.
      if (hasKeywords && index != null) {
        keywords[index] = combination
      } else if (hasKeywords && index == null) {
        keywords.add(combination)
      } else if (index != null) {
        keywords.removeAt(index)
      }
      // The parent becomes the group on screen again, so leaving deep nesting takes one pop per
      // level.
      combination = before.combination.copy(children = keywords)
      updateState()
      return true
    }
    return false
  }

  /** Back: from a nested group to its parent, and from the root out of the picker. */
  fun onBack() {
    if (!popHistory()) emit(KeywordPickerAction.Close)
  }

  fun loadImageCategories() {
    emit(
      KeywordPickerAction.ImageCategories(
        ImageCategory.values().map { MenuItem.Option(it.label, it) },
      ),
    )
  }

  fun loadCategories() {
    emit(
      KeywordPickerAction.Categories(
        NotificationCategory.values().map { MenuItem.Option(stringUtils.describeExtra(KeywordMatching.Extra.Category(it)), it) },
      ),
    )
  }

  fun loadLanguages() {
    emit(
      KeywordPickerAction.Languages(
        languageManager.supportedLanguages.value.map {
          MenuItem.Option(
            label = StringHolder(Locale.forLanguageTag(it.languageTag).displayName),
            item = Language(it.languageTag),
          )
        },
      ),
    )
  }

  fun onKeywordAdded(
    value: String,
    scope: KeywordMatching.Combination.KeywordScope,
    type: KeywordMatching.Combination.KeywordType,
  ) {
    // Blank input, including whitespace only, is ignored.
    if (value.isBlank()) return
    val match = KeywordMatching.Text(
      text = value,
      scope = scope,
      matchType = type,
    )
    // A pending index replaces the item at that position in place. With no pending index, the text
    // is added through withItem.
    val index = pendingIndex.get()
    this@KeywordPickerViewModel.combination = when (index) {
      null -> this@KeywordPickerViewModel.combination.withItem(match)
      else -> this@KeywordPickerViewModel.combination.replaceItem(index, match)
    }
    updateState()
  }

  /** The phrase dialog's confirmed keyword. */
  override fun onPhraseSelected(
    keyword: String,
    scope: KeywordMatching.Combination.KeywordScope,
    type: KeywordMatching.Combination.KeywordType,
  ) = onKeywordAdded(keyword, scope, type)

  fun applyFilter() {
    // In a nested group this only goes up one level. The chunk is updated and the picker closed
    // only at the root.
    if (!popHistory()) {
      parentViewModel.updateChunk(withState().chunk, combination)
      emit(KeywordPickerAction.Close)
    }
  }

  /**
   * Picks the group's operator by its place in the state's operators: contains any of (OR),
   * contains all of (AND), and the same two negated.
   */
  fun selectOperator(index: Int) {
    combination = combination.copy(
      operation = if (index % 2 == 0) KeywordMatching.Combination.Operation.OR else KeywordMatching.Combination.Operation.AND,
      negated = index >= 2,
    )
    updateState()
  }

  /** Opens a new, empty group inside the one on screen; going back adds it if it got items. */
  fun addGroup() {
    // The parent is saved with a null index, so popHistory appends the new group and only does so
    // if it is non-empty.
    history.push(CombinationHistory(combination, null))
    combination = KeywordMatching.Combination.EMPTY
    updateState()
  }

  /** Opens the nested group at [index] of the one on screen. */
  fun openGroup(index: Int) {
    history.push(CombinationHistory(combination, index))
    // The index must point at a nested group; any other item fails this cast.
    combination = combination.children[index] as KeywordMatching.Combination
    updateState()
  }

  /** Adds an image or language filter to the group on screen. */
  fun addExtra(extra: KeywordMatching.Extra) {
    combination = combination.withItem(extra)
    updateState()
  }

  fun removeItem(index: Int) {
    // An out-of-range index leaves the children unchanged. Items after the removed one shift down
    // by one index.
    combination = combination.copy(children = combination.children.filterIndexed { i, _ -> i != index })
    updateState()
  }

  fun updateState() {
    // Each row keeps its child index, so clicks on rows map back to openGroup, removeItem or a
    // pending edit position.
    val rows = combination.children.mapIndexed { index, it ->
      when (it) {
        is KeywordMatching.Combination -> {
          KeywordPickerRow(
            index = index,
            label = stringUtils.describeMatching(context, it, true),
            description = StringHolder.EMPTY,
            joinWith = when (index) {
              // The first group row is labelled as a group. Later ones show the operator of the
              // group on screen.
              0 -> StringHolder(R.string.group)
              else -> when (combination.operation) {
                KeywordMatching.Combination.Operation.AND -> StringHolder(R.string.and_group)
                KeywordMatching.Combination.Operation.OR -> StringHolder(R.string.or_group)
                else -> throw IllegalArgumentException()
              }
            },
            showJoin = true,
          )
        }
        is KeywordMatching.Text -> {
          KeywordPickerRow(
            index = index,
            label = StringHolder(it.text),
            description = when (it.scope) {
              KeywordMatching.Combination.KeywordScope.TITLE -> StringHolder(R.string.in_title)
              KeywordMatching.Combination.KeywordScope.CONTENT ->
                StringHolder(R.string.in_description)
              KeywordMatching.Combination.KeywordScope.SENDER -> StringHolder(R.string.sender)
              else -> StringHolder.EMPTY
            },
            joinWith = when (combination.operation) {
              KeywordMatching.Combination.Operation.AND -> StringHolder(R.string.and)
              KeywordMatching.Combination.Operation.OR -> StringHolder(R.string.or)
            },
            showJoin = index > 0,
          )
        }
        is KeywordMatching.Extra -> {
          KeywordPickerRow(
            index = index,
            label = stringUtils.describeExtra(it),
            description = StringHolder.EMPTY,
            joinWith = when (combination.operation) {
              KeywordMatching.Combination.Operation.AND -> StringHolder(R.string.and)
              KeywordMatching.Combination.Operation.OR -> StringHolder(R.string.or)
            },
            showJoin = index > 0,
          )
        }
      }
    }
    setState {
      copy(
        title = when (combination.operation) {
          KeywordMatching.Combination.Operation.AND -> when (combination.negated) {
            true -> R.string.doesnt_contain_all_of
            false -> R.string.contains_all_of
          }
          KeywordMatching.Combination.Operation.OR -> when (combination.negated) {
            true -> R.string.doesnt_contain_any_of
            false -> R.string.contains_any_of
          }
        }.let { resources.getString(it).toLowerCase() }.let { operator ->
          val prefix = when (hasHistory()) {
            true -> R.string.when_group
            false -> R.string.when_notification
          }
          SpannableStringBuilder(resources.getString(prefix))
            .append(vrCujod.TGQhncSGzQf)
            .also { it.appendHighlighted(context, Unit, operator) }
        }.let { SpannableString.valueOf(it) },
        backLabel = when (hasHistory()) {
          true -> StringHolder(R.string.go_back)
          false -> StringHolder(R.string.apply_filter)
        },
        backDescription = when (hasHistory()) {
          true -> StringHolder(R.string.youre_looking_at_a_nested_group_tap_to_go_back)
          false -> StringHolder(R.string.when_youre_done_tap_confirm)
        },
        rows = rows,
        canClear = combination.children.isNotEmpty(),
        canApply = combination.children.isNotEmpty(),
        showEmpty = combination.children.isEmpty() && !hasHistory(),
        showDropdown = !hasHistory(),
        emptyTitle = when (hasHistory()) {
          true -> StringHolder(R.string.add_phrase_to_this_group)
          false -> StringHolder(R.string.start_filtering_with_a_word_or_phrase)
        },
        imagesLabel = StringHolder(R.string.filter_by_images_in_notifications),
        groupLabel = StringHolder(R.string.for_more_complex_rules_add_a_group),
      )
    }
  }
}
