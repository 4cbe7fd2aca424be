/*
 * Renders KeywordPickerState as binding models whose click listeners call the callbacks the
 * fragment sets. The item cards come first and the buttons row comes last. The card listener
 * relies on that order when it turns a position into a row.
 */
package com.solvino.buzzkill.ui.create.keywords

import android.app.Activity
import android.view.View
import app.component.KeywordButtonsBindingModel
import app.component.KeywordChoiceBindingModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.solvino.buzzkill.utils.holder.StringHolder
import keywordpicker.KeywordPickerRow
import keywordpicker.KeywordPickerState

/**
 * The keyword picker's list: one card per item of the group on screen (row_keyword_choice: the
 * item, the operator that joins it to the one before, where a phrase is looked for, a remove
 * button), then the buttons that add a phrase, another filter or a group (row_keyword_buttons),
 * with their help while the group is empty.
 */
class KeywordPickerEpoxyController(private val activity: Activity) : TypedEpoxyController<KeywordPickerState>() {

  /**
   * These five callbacks do nothing until the fragment assigns them in onCreateView.
   */
  var onRowClicked: (KeywordPickerRow) -> Unit = {}
  var onRowRemoved: (KeywordPickerRow) -> Unit = {}
  var onPhraseClicked: () -> Unit = {}
  var onExtrasClicked: (View) -> Unit = {}
  var onGroupClicked: () -> Unit = {}

  override fun buildModels(state: KeywordPickerState) {
    state.rows.forEach { row ->
      KeywordChoiceBindingModel().apply {
        // The row's index is the card's id, so a card keeps its id only while its item keeps its
        // place in the group.
        idFromNumbers(arrayOf(row.index))
        title = row.label
        showOperation = row.showJoin
        operationLabel = row.joinWith
        // The scope line shows only when the row has a non-empty description.
        showScope = row.description != StringHolder.EMPTY
        scopeLabel = row.description
        clickListener_OnClickListener = rowListener { onRowClicked(it) }
        deleteListener_OnClickListener = rowListener { onRowRemoved(it) }
      }.addTo(this)
    }
    KeywordButtonsBindingModel().apply {
      id("keyword-buttons")
      button1Listener_OnClickListener = listener { onPhraseClicked() }
      button2Listener_OnClickListener = listener { onExtrasClicked(it) }
      button3Listener_OnClickListener = listener { onGroupClicked() }
      help1 = state.emptyTitle
      help2 = state.imagesLabel
      help3 = state.groupLabel
      // The first help line shows only while the group has no items; the other two follow
      // showEmpty.
      showHelp1 = state.rows.isEmpty()
      showHelp2 = state.showEmpty
      showHelp3 = state.showEmpty
      showGroup = true
    }.addTo(this)
  }

  /**
   * Wraps a plain view callback. The view is passed on so the extras menu can anchor to the tapped
   * button.
   */
  private fun listener(onClick: (View) -> Unit) =
    WrappedEpoxyModelClickListener(OnModelClickListener<KeywordButtonsBindingModel, Any> { _, _, view, _ -> onClick(view) })

  /**
   * A card's listener finds its row by the card's place in the list, as it is when tapped: a card
   * keeps the listener it was first bound with while its row changes.
   */
  private fun rowListener(onClick: (KeywordPickerRow) -> Unit) =
    WrappedEpoxyModelClickListener(OnModelClickListener<KeywordChoiceBindingModel, Any> { _, _, _, position ->
      onClick(currentData!!.rows[position])
    })
}
