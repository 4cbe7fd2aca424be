/*
 * Drives the keyword picker through its screen: the language dialog, back navigation out of a
 * nested group, and adding a notification category through the "More filters" menu. Two tests open
 * the picker from the editor with tapChunk. The third builds MainActivity, navigates to the editor
 * and taps the keyword chunk, so the picker's apply writes into that real editor. The views are
 * found by their visible text with a recursive search.
 */
package com.solvino.buzzkill.ui.create.keywords

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.solvino.buzzkill.MainActivity
import com.solvino.buzzkill.R
import com.solvino.buzzkill.enableListener
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.ui.create.CreateFragment
import com.solvino.buzzkill.utils.NotificationCategory
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.ui.create.back
import com.solvino.buzzkill.ui.create.tapChunk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class KeywordPickerFragmentTest {
  /**
   * Depth-first, in child order: returns the first TextView whose text equals [text] exactly, or
   * null when no view in the tree matches.
   */
  private fun find(view: View, text: String): TextView? {
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
    return null
  }

  @Test
  fun listsTheLanguagesTheIdentifierCanTell() {
    val picker = tapChunk<KeywordPickerFragment>("rule-keyword-id")
    // Loading the languages opens an alert dialog listing them once the main looper runs.
    picker.viewModel.loadLanguages()
    ShadowLooper.idleMainLooper()
    val languages = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.map { it.toString() }
    // The dialog offers exactly one entry per key in identifiedLanguageKeys.
    assertEquals(picker.resources.getStringArray(R.array.identifiedLanguageKeys).size, languages.size)
    assertTrue("Arabic (Latin)" in languages)
  }

  @Test
  fun backStepsOutOfANestedGroupBeforeItClosesThePicker() {
    val picker = tapChunk<KeywordPickerFragment>("rule-keyword-id")
    val screens = picker.parentFragmentManager
    // Adding a group steps into it, so the first back only leaves the group and the picker stays
    // on top with no history left; the second back returns to the editor.
    picker.viewModel.addGroup()
    picker.back()
    assertTrue(screens.primaryNavigationFragment === picker && !picker.viewModel.hasHistory())
    picker.back()
    assertTrue(screens.primaryNavigationFragment is CreateFragment)
  }

  @Test
  fun addsANotificationCategoryPickedFromTheInjectorsSelection() {
    enableListener()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    // The navigation only completes after the main looper is idled, and only then is the editor
    // the primary navigation fragment.
    host.navController.navigate(R.id.createFragment)
    ShadowLooper.idleMainLooper()
    val editor = host.childFragmentManager.primaryNavigationFragment as CreateFragment
    editor.viewModel.onChunkClicked(editor.viewModel.state.value.chunks.first { it.id == "rule-keyword-id" })
    ShadowLooper.idleMainLooper()
    val picker = host.childFragmentManager.primaryNavigationFragment as KeywordPickerFragment

    // The list's row of buttons (its controller's): more filters, then a category.
    val list = picker.requireView().findViewWithTag<View>("binding_1")
    // The list is measured and laid out at a fixed 1080 by 1920 so that it creates and binds its
    // rows; without a layout pass it has no children for find to reach.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    find(list, "More filters")!!.performClick()
    val menu = ShadowPopupMenu.getLatestPopupMenu()
    // The menu item is picked by KeywordExtraType.CATEGORY's ordinal, so this relies on the menu
    // listing the extras in enum order.
    shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(KeywordExtraType.CATEGORY.ordinal))
    ShadowLooper.idleMainLooper()
    // Likewise, the dialog row is picked by NotificationCategory.EMAIL's ordinal.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(NotificationCategory.EMAIL.ordinal)
    picker.apply.performClick()
    ShadowLooper.idleMainLooper()

    val keywords = editor.viewModel.state.value.chunks.first { it.id == "rule-keyword-id" }.selector as ChunkSelectorType.Keyword
    // The category is the combination's only child, because no text keyword was added.
    assertEquals(listOf(KeywordMatching.Extra.Category(NotificationCategory.EMAIL)), keywords.combination.children)
  }
}
