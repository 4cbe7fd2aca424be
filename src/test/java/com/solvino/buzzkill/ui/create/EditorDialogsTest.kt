/*
 * Opens the editor inside MainActivity and works its dialogs as a user would: tapping chunk spans
 * in a dialog title, picking popup menu items by title and pressing done. One test builds a
 * keyword through the keyword picker's phrase dialog. The other sets a cooldown duration both from
 * the menu and from the custom minutes dialog. editor() keeps the NavHostFragment in a field so
 * the tests can find the screen each chunk click opens.
 */
package com.solvino.buzzkill.ui.create

import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.core.ui.components.spans.ChunkSpan
import com.solvino.buzzkill.MainActivity
import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.data.model.KeywordMatching.Combination.KeywordScope
import com.solvino.buzzkill.data.model.KeywordMatching.Combination.KeywordType
import com.solvino.buzzkill.enableListener
import com.solvino.buzzkill.idleUntil
import com.solvino.buzzkill.ui.create.keywords.KeywordPickerFragment
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.Duration

/** The editor's phrase dialog and duration menu, opened from MainActivity as the user opens them. */
@RunWith(RobolectricTestRunner::class)
class EditorDialogsTest {
  private lateinit var host: NavHostFragment

  private fun editor(): CreateFragment {
    enableListener()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    host.navController.navigate(R.id.createFragment)
    ShadowLooper.idleMainLooper()
    // Waits for the first chunks, which the editor builds asynchronously, before any chunk is
    // looked up.
    return (host.childFragmentManager.primaryNavigationFragment as CreateFragment).also { idleUntil { it.viewModel.state.value.chunks.isNotEmpty() } }
  }

  private fun CreateFragment.chunk(id: String) = viewModel.state.value.chunks.first { it.id == id }

  /** Taps the chunk span of [view] that shows [text]. */
  private fun tapChunk(view: TextView, text: String) {
    val spanned = view.text as Spanned
    // The span is chosen by the exact text it covers; if no span covers that text, first throws.
    spanned.getSpans(0, spanned.length, ChunkSpan::class.java)
      .first { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() == text }.onClick(view)
  }

  /** Picks the item titled [title] of the open popup menu. */
  private fun pick(title: String) {
    val menu = ShadowPopupMenu.getLatestPopupMenu().menu
    val item = (0 until menu.size()).map(menu::getItem).first { it.title == title }
    menu.performIdentifierAction(item.itemId, 0)
    ShadowLooper.idleMainLooper()
  }

  @Test
  fun phraseDialogSetsScopeAndTypeAndRefusesAnInvalidRegex() {
    val editor = editor()
    editor.viewModel.onChunkClicked(editor.chunk("rule-keyword-id"))
    ShadowLooper.idleMainLooper()
    val picker = host.childFragmentManager.primaryNavigationFragment as KeywordPickerFragment
    val list = picker.requireView().findViewWithTag<View>("binding_1")
    // The list is measured and laid out by hand so its item views exist for the text search below.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    list.findViewWithText("Word or phrase").performClick()
    val dialog = ShadowDialog.getLatestDialog()
    val title = dialog.findViewById<TextView>(R.id.title)!!
    val input = dialog.findViewById<EditText>(R.id.inputEditText)!!

    // The title is itself a sentence of chunk spans; tapping one opens a popup menu of choices for
    // it.
    tapChunk(title, "contains")
    pick("matches regex")
    // An unclosed bracket does not compile as a regular expression, so done keeps the dialog open
    // and shows a toast.
    input.setText("[bad")
    dialog.findViewById<View>(R.id.done)!!.performClick()
    assertTrue(dialog.isShowing)
    assertEquals("Not a valid regular expression", ShadowToast.getTextOfLatestToast())

    tapChunk(title, "Notification")
    pick("Title")
    tapChunk(title, "matches regex")
    pick("is exactly")
    // The title sentence now reads with the picked scope and type.
    assertEquals("Title is exactly", title.text.toString())
    input.setText("Invoice")
    dialog.findViewById<View>(R.id.done)!!.performClick()
    assertFalse(dialog.isShowing)
    // Done only closes the dialog; apply on the picker is what writes the keyword back to the
    // editor.
    picker.apply.performClick()
    ShadowLooper.idleMainLooper()

    val keywords = editor.chunk("rule-keyword-id").selector as ChunkSelectorType.Keyword
    // The keyword chunk ends with exactly one text condition holding the input, scope and type.
    assertEquals(listOf(KeywordMatching.Text("Invoice", KeywordScope.TITLE, KeywordType.EXACTLY)), keywords.combination.children)
  }

  @Test
  fun cooldownDurationComesFromTheMenuOrAsCustomMinutes() {
    val editor = editor()
    editor.viewModel.onPluginPicked(editor.chunk("rule-type-id"), "cooldown")
    // the sentence is rebuilt once the recent notifications of the one before are read
    idleUntil { editor.viewModel.state.value.chunks.any { it.selector is ChunkSelectorType.Duration } }
    // Reads the first duration chunk's value from the current state each time it is called.
    fun duration() = editor.viewModel.state.value.chunks.firstNotNullOf { it.selector as? ChunkSelectorType.Duration }.duration
    fun openMenu() {
      editor.viewModel.onChunkClicked(editor.viewModel.state.value.chunks.first { it.selector is ChunkSelectorType.Duration })
      ShadowLooper.idleMainLooper()
    }

    openMenu()
    pick("30 secs")
    assertEquals(Duration.ofSeconds(30), duration())

    openMenu()
    pick("Custom")
    val dialog = ShadowDialog.getLatestDialog()
    dialog.findViewById<EditText>(R.id.inputEditText)!!.setText("45")
    dialog.findViewById<View>(R.id.done)!!.performClick()
    ShadowLooper.idleMainLooper()
    // The custom dialog's number is taken as minutes: 45 becomes 45 minutes, not seconds.
    assertEquals(Duration.ofMinutes(45), duration())
  }

  /**
   * findViewsWithText matches any view whose text contains the query, ignoring case, so the result
   * is narrowed to an exact match.
   */
  private fun View.findViewWithText(text: String): View {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    return found.first { (it as TextView).text.toString() == text }
  }
}
