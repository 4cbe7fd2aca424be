package com.solvino.buzzkill.ui.history

import android.os.Looper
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryViewModelTest {
  private val app = RuntimeEnvironment.getApplication()
  private val rules = FakeHistory.Rules(Rule(id = RuleId("r1"), nickname = "Quiet chats", configuration = RemoveHistoryConfiguration()))
  private val history = FakeHistory(
    entry("h1", "b1", "chat", "Hi", "r1"),
    entry("h2", "b1", "chat", "Hi again", "r1"),
    entry("h3", "b2", "mail", "Invoice"),
  )

  private fun historyViewModel() = HistoryViewModel(
    SavedStateHandle(),
    TextFormatter(app, LanguageManager(app)),
    HistoryInteractor(history, BitmapInteractor(history, BitmapUtils(app), Logger()), rules),
    FakeHistory.NoPlugins,
  ).also { idle() }

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  @Test
  fun showsTodaysBundlesWithTheirRulesAndTheAppFilterNarrowsThem() {
    val viewModel = historyViewModel()
    val state = viewModel.withState()
    assertEquals(listOf("b1", "b2"), state.items.map { it.bundleId }.sorted())
    assertEquals(listOf("Quiet chats"), state.items.first { it.bundleId == "b1" }.rules.map { it.name })
    assertEquals(3, state.timeline.sumOf { it.count })

    viewModel.setApp("mail")
    assertEquals(listOf(listOf("h3")), viewModel.withState().items.map { group -> group.entries.map { it.id } })
  }

  @Test
  fun deletingAnEntryRemovesItFromTheList() {
    val viewModel = historyViewModel()
    viewModel.delete("h3")
    idle()
    assertEquals(listOf("b1"), viewModel.withState().items.map { it.bundleId })
    assertTrue(history.entries.value.none { it.id == "h3" })
  }

  @Test
  fun changesOfABundleListEachRuleWithHowOftenItActed() {
    val viewModel = ChangesViewModel(SavedStateHandle(mapOf("bundleId" to "b1")), history, rules, FakeHistory.NoPlugins)
    idle()
    val state = viewModel.withState()
    assertEquals(2, state.count)
    assertEquals(listOf("Quiet chats" to 2), state.items.map { it.name to it.count })
  }
}
