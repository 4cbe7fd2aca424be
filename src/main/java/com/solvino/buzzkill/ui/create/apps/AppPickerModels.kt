package com.solvino.buzzkill.ui.create.apps

import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import icons.ColorHolder

/**
 * What the app picker shows: the title ("when a notification is from / is not from"), the subtitle
 * naming the selection, the chosen apps, today's notifying apps and every installed app.
 * [selectedValues] are the include / exclude options of the title's dropdown.
 */
data class State(
  val chunk: SentenceChunk,
  val subtitle: StringHolder,
  val chosenApps: List<AppModel>,
  val topApps: List<AppModel>,
  val apps: List<AppModel>,
  val loading: Boolean,
  val title: CharSequence,
  val selectedValues: List<Int>,
)

/** One app row: [name] is the package name, [description] the label; selected rows are tinted. */
data class AppModel(
  val name: String,
  val description: String,
  val icon: ColorHolder,
  val textColor: Int = android.R.attr.textColorPrimary,
  val isSelected: Boolean = false,
)

/** Whether [text] contains [query], ignoring case. */
fun TextFormatter.containsMatch(text: String, query: String): Boolean = text.contains(query, ignoreCase = true)
