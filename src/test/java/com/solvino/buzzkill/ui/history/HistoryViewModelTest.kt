/*
 * Checks HistoryViewModel and ChangesViewModel against FakeHistory and in-memory rules. The real
 * interactors and restoration manager are built over the same fake, so every piece reads one list.
 * Each view model is created with the main looper idled so its first loads are done. A test then
 * changes a filter, deletes an entry or mounts the screen, and reads the resulting state or the
 * texts on screen. ShownHistoryFragment lets a test hand the screen a view model it built itself.
 */
package com.solvino.buzzkill.ui.history

import com.solvino.buzzkill.ui.rules.MemoryRules
import android.content.ClipboardManager
import android.os.Looper
import com.solvino.buzzkill.background.RestorationManager
import com.solvino.buzzkill.background.utils.NotificationUtils
import com.solvino.toolbox.ui.system.PackageFinder
import androidx.lifecycle.SavedStateHandle
import com.solvino.buzzkill.data.model.RemoveHistoryConfiguration
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.interactors.BitmapInteractor
import com.solvino.buzzkill.interactors.HistoryInteractor
import com.solvino.buzzkill.ui.history.FakeHistory.Companion.entry
import com.solvino.buzzkill.ui.history.changes.ChangesViewModel
import com.solvino.buzzkill.utils.BitmapUtils
import com.solvino.buzzkill.utils.LanguageManager
import com.solvino.buzzkill.utils.TextFormatter
import logging.Logger
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryViewModelTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * One rule, r1, which the first two history entries name as having acted on them.
   */
  private val rules = MemoryRules(listOf(Rule(id = RuleId("r1"), nickname = "Quiet chats", configuration = RemoveHistoryConfiguration())))
  /**
   * Two entries in bundle b1 from chat and one in b2 from mail, all created now and so inside
   * today's range.
   */
  private val history = FakeHistory(
    entry("h1", "b1", "chat", "Hi", "r1"),
    entry("h2", "b1", "chat", "Hi again", "r1"),
    entry("h3", "b2", "mail", "Invoice"),
  )

  /**
   * Restoration reads from the same fake as the view models.
   */
  private val restoration = RestorationManager(NotificationUtils(app), Logger(), PackageFinder(app), app, history)
  private val clipboard = app.getSystemService(ClipboardManager::class.java)!!

  /**
   * Idling after construction lets the view model's initial loads reach its state before a test
   * reads it.
   */
  private fun historyViewModel() = HistoryViewModel(
    SavedStateHandle(),
    TextFormatter(app, LanguageManager(app)),
    HistoryInteractor(history, BitmapInteractor(history, BitmapUtils(app), Logger()), rules),
    restoration,
    FakeHistory.NoPlugins,
    BitmapInteractor(history, BitmapUtils(app), Logger()),
    clipboard,
  ).also { idle() }

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  @Test
  fun showsTodaysBundlesWithTheirRulesAndTheAppFilterNarrowsThem() {
    val viewModel = historyViewModel()
    val state = viewModel.withState()
    assertEquals(listOf("b1", "b2"), state.items.map { it.bundleId }.sorted())
    assertEquals(listOf("Quiet chats"), state.items.first { it.bundleId == "b1" }.rules.map { it.name })
    // The timeline counts entries, not bundles: three entries over two bundles.
    assertEquals(3, state.timeline.sumOf { it.count })

    viewModel.setApp("mail")
    // Filtering on mail leaves b2 alone, holding only h3.
    assertEquals(listOf(listOf("h3")), viewModel.withState().items.map { group -> group.entries.map { it.id } })
  }

  @Test
  fun scrubbingTheWeekTimelineNarrowsTheListToThatDay() {
    // At two days old, h4 is outside today but inside the week.
    history.entries.value += entry("h4", "b3", "mail", "Old", at = Instant.now().minus(Duration.ofDays(2)))
    val viewModel = historyViewModel()
    viewModel.setTimeRange(TimeRange.WEEK)
    idle()
    assertEquals(listOf("b1", "b2", "b3"), viewModel.withState().items.map { it.bundleId }.sorted())
    // The seventh timeline bucket holds today, so choosing it drops b3 again.
    viewModel.onTimelineSelected(viewModel.withState().timeline[6])
    assertEquals(listOf("b1", "b2"), viewModel.withState().items.map { it.bundleId }.sorted())
  }

  @Test
  fun theScreenShowsARowPerBundleWithItsRules() {
    val viewModel = historyViewModel()
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    // The fragment's dependencies are set by hand before it is committed, since nothing injects
    // them here.
    val fragment = ShownHistoryFragment()
    fragment.shown = viewModel
    fragment.epoxyControllerProvider = javax.inject.Provider { HistoryEpoxyController(activity) }
    fragment.textFormatter = TextFormatter(app, LanguageManager(app))
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
    idle()
    // The list is laid out again at exact size after idling, so its rows exist when the texts are
    // gathered.
    fragment.binding.epoxy.let { it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); it.layout(0, 0, 1080, 1920) }
    val texts = texts(fragment.binding.epoxy)
    // b1's row counts its two entries, b2's row shows its app and title, and the rule's nickname
    // appears for b1.
    assertTrue(texts.toString(), texts.contains("2 notifications") && texts.contains("mail: Invoice") && texts.contains("Quiet chats"))
  }

  /**
   * Gathers the texts of all TextViews, depth first; views of other kinds add nothing.
   */
  private fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }

  @Test
  fun deletingAnEntryRemovesItFromTheList() {
    val viewModel = historyViewModel()
    viewModel.delete("h3")
    idle()
    // Removing h3 empties b2, so only b1 is left.
    assertEquals(listOf("b1"), viewModel.withState().items.map { it.bundleId })
    assertTrue(history.entries.value.none { it.id == "h3" })
  }

  @Test
  fun changesOfABundleListEachRuleWithHowOftenItActed() {
    // Built straight from the repositories for bundle b1, which is passed in the saved state under
    // bundleId.
    val viewModel = ChangesViewModel(SavedStateHandle(mapOf("bundleId" to "b1")), history, rules, restoration, BitmapInteractor(history, BitmapUtils(app), Logger()), clipboard, FakeHistory.NoPlugins)
    idle()
    val state = viewModel.withState()
    assertEquals(2, state.count)
    // r1 acted on both entries of b1, so it shows once with a count of 2.
    assertEquals(listOf("Quiet chats" to 2), state.items.map { it.name to it.count })
  }

  @Test
  fun theChangesScreenOpensThroughTheNavigationGraph() {
    // No bundle has the id none, so the changes screen shows its no-changes text.
    val activity = Robolectric.buildActivity(com.solvino.buzzkill.MainActivity::class.java).setup().get()
    androidx.navigation.Navigation.findNavController(activity, com.solvino.buzzkill.R.id.nav_host)
      .navigate(com.solvino.buzzkill.R.id.changes, androidx.core.os.bundleOf("bundleId" to "none"))
    idle()
    val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
    activity.window.decorView.let { it.measure(exactly(1080), exactly(1920)); it.layout(0, 0, 1080, 1920) }
    assertTrue(texts(activity.window.decorView).contains(app.getString(com.solvino.buzzkill.R.string.history_no_changes)))
  }
}

/** The history screen on a view model made by the test (the DI's factory joins later). */
class ShownHistoryFragment : HistoryFragment() {
  lateinit var shown: HistoryViewModel
  override val viewModel: HistoryViewModel get() = shown
}
