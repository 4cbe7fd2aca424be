/*
 * Shows a dialog as soon as it is built, with a text field and a two-part clickable phrase naming
 * a match scope and a match type. Tapping either part opens a menu that changes that value and
 * rebuilds the phrase. Confirming hands the text and both values to the listener and closes the
 * dialog.
 */
package com.solvino.buzzkill.ui.components

import android.app.Activity
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import androidx.core.text.getSpans
import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.utils.MenuBuilder
import databinding.KeywordDialogBinding
import dialogs.AlertDialogBuilder
import links.myLink
import spans.ClickableChunk

/**
 * A UI component which displays a popup dialog that presents a sentence with
 * values the user can change to build up a keyword phrase.
 */
class KeywordPhraseDialog(private val activity: Activity) {

  /**
   * Receives the typed text together with the scope and type selected when the confirm button was
   * tapped.
   */
  interface KeywordPhraseListener {
    fun onKeywordPicked(
      text: String,
      scope: KeywordMatching.Combination.KeywordScope,
      type: KeywordMatching.Combination.KeywordType
    )
  }

  private val binding = KeywordDialogBinding.inflate(activity.layoutInflater)
  private val dialog = AlertDialogBuilder(activity)
    .setView(binding.root)
    .create()

  private var scope: KeywordMatching.Combination.KeywordScope =
    KeywordMatching.Combination.KeywordScope.ANY

  private var type: KeywordMatching.Combination.KeywordType =
    KeywordMatching.Combination.KeywordType.CONTAINS

  /**
   * The exhaustive when gives every scope a label, which keeps the !! lookups in the menus and in
   * refreshText from failing.
   */
  @JvmField val scopeLabels = KeywordMatching.Combination.KeywordScope.values().associateWith {
    activity.getString(
      when (it) {
        KeywordMatching.Combination.KeywordScope.ANY -> R.string.notification
        KeywordMatching.Combination.KeywordScope.SENDER -> R.string.sender
        KeywordMatching.Combination.KeywordScope.CONTENT -> R.string.description
        KeywordMatching.Combination.KeywordScope.TITLE -> R.string.title
      }
    )
  }

  @JvmField val typeLabels = KeywordMatching.Combination.KeywordType.values().associateWith {
    activity.getString(
      when (it) {
        KeywordMatching.Combination.KeywordType.EXACTLY -> R.string.is_exactly
        KeywordMatching.Combination.KeywordType.CONTAINS -> R.string.contains
        KeywordMatching.Combination.KeywordType.REGEX -> R.string.matches_regex
      }
    )
  }

  /**
   * Set after construction, because init already shows the dialog; if it is still null on confirm,
   * the dialog just closes.
   */
  var listener: KeywordPhraseListener? = null

  /**
   * Shared by both clickable parts. Each tap builds a new menu anchored at the tapped view. The
   * picked index maps back into the same values() order used for the labels, so picking the second
   * scope entry selects values()[1].
   */
  private val clickListener = object : ClickableChunk.OnClickListener<Chunks> {
    override fun onClickedChunk(view: View, chunk: Chunks) {
      when (chunk) {
        Chunks.SCOPE -> MenuBuilder(view, Gravity.END).apply {
          val items = KeywordMatching.Combination.KeywordScope.values().toList()
          addItems(items.map { scopeLabels[it]!! }) {
            scope = items[it]
            refreshText()
          }
        }.show()
        Chunks.TYPE -> MenuBuilder(view, Gravity.END).apply {
          val items = KeywordMatching.Combination.KeywordType.values().toList()
          addItems(items.map { typeLabels[it]!! }) {
            type = items[it]
            refreshText()
          }
        }.show()
      }
    }
  }

  /**
   * Tags each clickable span so the click listener knows which value the tapped part controls.
   */
  enum class Chunks {
    SCOPE,
    TYPE
  }

  init {
    binding.process.setOnClickListener {
      listener?.onKeywordPicked(
        scope = scope,
        type = type,
        text = binding.keywordText.text.toString()
      )
      dialog.dismiss()
    }
    binding.cancel.setOnClickListener {
      dialog.dismiss()
    }
    refreshText()
    dialog.show()
  }

  /**
   * Refresh the UI with all the current values and options.
   */
  private fun refreshText() {
    // Rebuilds the phrase from scratch, so with the defaults it reads as the ANY label, a space,
    // then the CONTAINS label.
    val text = SpannableStringBuilder()
    myLink(text, activity, Chunks.SCOPE, scopeLabels[scope]!!, true, false)
    text.append(" ")
    myLink(text, activity, Chunks.TYPE, typeLabels[type]!!, true, false)
    // Every ClickableChunk span in the new text gets the shared listener; without this step the
    // freshly built parts would not respond to taps.
    text.getSpans<ClickableChunk>(0, text.length).forEach {
      it.listener = clickListener
    }
    binding.phrase.setText(text)
  }
}
