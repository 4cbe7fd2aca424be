/*
 * Holds the events the keyword picker's view model sends to its fragment, and the kinds of extra
 * filter that the fragment's menu offers.
 */
package com.solvino.buzzkill.ui.create.keywords

import menu.MenuItem

/** One-off events of the keyword picker. */
sealed class KeywordPickerAction {
  /** Offer these image categories to filter by. */
  data class ImageCategories(val options: List<MenuItem.Option<*>>) : KeywordPickerAction()

  /** Offer these languages to filter by. */
  data class Languages(val options: List<MenuItem.Option<*>>) : KeywordPickerAction()

  /** Offer these notification categories to filter by. */
  data class Categories(val options: List<MenuItem.Option<*>>) : KeywordPickerAction()

  /**
   * Makes the fragment navigate up; this event is the only way the picker leaves.
   */
  object Close : KeywordPickerAction()
}

/** What else than a phrase can be added to a group. */
enum class KeywordExtraType(@JvmField val label: Int) {
  /**
   * The ordinal is this entry's item id in the extras menu, and the fragment maps that id back
   * through entries. label is a string resource.
   */
  IMAGES(com.solvino.buzzkill.R.string.picker_keyword_images),
  LANGUAGE(com.solvino.buzzkill.R.string.picker_keyword_language),
  GROUP(com.solvino.buzzkill.R.string.picker_keyword_group),
  CATEGORY(com.solvino.buzzkill.R.string.picker_keyword_category),
}
