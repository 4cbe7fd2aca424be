package keywordpicker

import android.text.Spannable
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.SentenceChunk

/**
 * What the keyword picker shows for the group on screen: its title (operator), its rows, the
 * labels of the back / apply row and of the empty state, and which controls are on.
 */
data class KeywordPickerState(
  @JvmField val chunk: SentenceChunk,
  @JvmField val title: Spannable,
  @JvmField val operators: List<Int>,
  @JvmField val backLabel: StringHolder,
  @JvmField val backDescription: StringHolder,
  @JvmField val rows: List<KeywordPickerRow>,
  @JvmField val canClear: Boolean,
  @JvmField val canApply: Boolean,
  @JvmField val showEmpty: Boolean,
  @JvmField val showDropdown: Boolean,
  @JvmField val emptyTitle: StringHolder,
  @JvmField val imagesLabel: StringHolder,
  @JvmField val groupLabel: StringHolder,
  @JvmField val extras: List<Int>,
)

/** One item of the group: a phrase, an extra or a nested group, joined to the one before. */
data class KeywordPickerRow(
  @JvmField val index: Int,
  @JvmField val label: StringHolder,
  @JvmField val description: StringHolder,
  @JvmField val joinWith: StringHolder,
  @JvmField val showJoin: Boolean,
)
