/*
 * Tests the rules list at two levels. The first wires RulesViewModel and RulesEpoxyController to
 * an in-memory repository and a one-plugin lookup, then binds a single row by hand. The second
 * runs the real MainActivity to check row order, search filtering and where the create button
 * sits. MemoryRules exposes its MutableStateFlow through observe(), so writes made by the view
 * model show up both in that flow and in whatever collects it. SuggestionsTest imports taskLookup,
 * so changing it affects that file too.
 */
package com.solvino.buzzkill.ui.rules

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import app.component.RuleBindingModel
import builders.ChunkConfigurable
import builders.PluginLookup
import com.solvino.buzzkill.R
import com.solvino.buzzkill.utils.sentences.ChunkType
import com.solvino.buzzkill.data.model.Configuration
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import com.solvino.buzzkill.data.model.TaskerConfiguration
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.LanguageManager
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.SentenceRuleBuilder
import com.solvino.toolbox.ui.system.PackageFinder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import android.widget.EditText
import android.view.View
import android.view.ViewGroup
import org.robolectric.shadows.ShadowLooper
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solvino.buzzkill.MainActivity
import com.solvino.buzzkill.enableListener
import com.solvino.buzzkill.idleUntil
import com.solvino.buzzkill.storeRules
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Instant
import picker.SentenceBuilder
import repository.RuleRepository
import rules.RuleTextBuilder
import strings.StringResolver

/** Rules kept in memory, as the rules screen reads and writes them. */
class MemoryRules(rules: List<Rule>) : RuleRepository {
  /**
   * Every read goes through this value, and every write replaces the whole list. StateFlow emits a
   * new list only when it differs from the old one by equals.
   */
  val flow = MutableStateFlow(rules)

  override suspend fun clearAll() { flow.value = emptyList() }
  /**
   * Appends even when a rule with the same id is already stored; getRule then returns the first
   * one.
   */
  override suspend fun add(rule: Rule): RuleId { flow.value += rule; return rule.id }
  override suspend fun delete(id: RuleId) { flow.value = flow.value.filter { it.id != id } }
  /**
   * Toggle events, temporary overrides, duplicate and saveRule do nothing. Tests can only observe
   * changes made through add, delete, setEnabled and clearAll.
   */
  override fun observeToggle(): Flow<RuleId> = emptyFlow()
  override suspend fun setTemporaryEnabledOverride(id: RuleId, enabled: Boolean, until: Instant) {}
  override fun observe(): Flow<List<Rule>> = flow
  /**
   * Throws NoSuchElementException when no stored rule has this id.
   */
  override suspend fun getRule(id: RuleId): Rule = flow.value.first { it.id == id }
  override suspend fun setEnabled(id: RuleId, enabled: Boolean) {
    // Copies only the matching rule with the new flag, so the other rules and the list order stay
    // as they were.
    flow.value = flow.value.map { if (it.id == id) it.copy(enabled = enabled) else it }
  }
  override suspend fun duplicate(id: RuleId) {}
  override suspend fun getRules(): List<Rule> = flow.value
  override suspend fun saveRule(rule: Rule) {}
}

/** An action whose configuration is one task id, shown as one chunk. */
class TaskPlugin : Plugin<TaskerConfiguration>("task", Meta(R.string.group_conversation, R.drawable.plus), TaskerConfiguration::class) {
  /**
   * Each createBuilder call returns a fresh builder whose only state is taskId; null means no task
   * has been chosen yet.
   */
  override fun createBuilder() = object : ChunkConfigurable<TaskerConfiguration> {
    var taskId: String? = null
    // The chunk shows an empty string until a task id is set, and its last argument is true only
    // once taskId is non-null.
    override fun buildChunks() =
      listOf(SentenceChunk("task-id", ChunkType.JUST_PARAM, StringHolder(taskId ?: ""), null, false, taskId != null))
    // A null or non-String value makes this cast throw.
    override fun setChunkValue(chunk: SentenceChunk, value: Any?) { taskId = value as String }
    override fun isComplete() = taskId != null
    // Meant for use after isComplete() returns true; with taskId still null, the !! throws.
    override fun build() = TaskerConfiguration(taskId!!)
    override fun set(built: TaskerConfiguration) { taskId = built.taskId }
  }
}

/**
 * Resolves every id and every configuration to the one TaskPlugin, so any rule in these tests
 * renders its action through it. The unchecked cast lets a plugin typed for TaskerConfiguration be
 * returned as Plugin<Configuration>.
 */
@Suppress("UNCHECKED_CAST")
val taskLookup = object : PluginLookup {
  val plugin = TaskPlugin() as Plugin<Configuration>
  override fun byId(id: String) = plugin
  override fun forConfiguration(configuration: Configuration) = plugin
}

@RunWith(RobolectricTestRunner::class)
class RulesListTest {
  private val context = RuntimeEnvironment.getApplication()
  private val formatter = TextFormatter(context, LanguageManager(context))

  @Test
  fun storedRulesShowAsSentencesAndTheSwitchTurnsOneOff() {
    val repo = MemoryRules(listOf(Rule(id = RuleId("r1"), nickname = "Backups", configuration = TaskerConfiguration("backup"))))
    val viewModel = RulesViewModel(SavedStateHandle(), context, repo,
      SentenceRuleBuilder(context, PackageFinder(context), taskLookup, formatter, StringResolver(context)), PackageFinder(context))
    val controller = RulesEpoxyController(android.app.Activity(), RuleTextBuilder(context, taskLookup), SentenceBuilder(formatter), formatter)
    controller.listener = viewModel
    // Runs pending main-looper work, so the view model's state already holds the repository's rule
    // when setData reads it.
    shadowOf(Looper.getMainLooper()).idle()
    controller.setData(viewModel.state.value)

    // single() also checks that the one stored rule yields exactly one model.
    val model = controller.adapter.copyOfModels.single() as RuleBindingModel
    // Inflated through a ContextThemeWrapper, so the row gets Theme_Buzzkill instead of whatever
    // theme the application context has.
    val row = LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_Buzzkill)).inflate(R.layout.row_rule, null)
    model.bind(row)
    assertEquals("Backups", row.requireViewById<TextView>(R.id.ruleTitle).text.toString())
    // The three spaces come from the action icon, an image span over a space placed between two
    // spaces. The sentence ends with the TaskPlugin chunk's task id, backup.
    assertEquals("When I get a notification from any app then   group conversation backup",
      row.requireViewById<TextView>(R.id.ruleSentence).text.toString())

    // The click reaches the view model as listener, and the only shown way for enabled to change
    // is MemoryRules.setEnabled. The write runs as posted work, hence the idle before the check.
    row.requireViewById<CompoundButton>(R.id.ruleSwitch).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    assertFalse(repo.flow.value.single().enabled)

    // a held row is tinted while it is selected
    fun tint() = (row.background.current as ColorDrawable).color
    // current picks the drawable for the active state when the background is a state list;
    // otherwise it is the background itself.
    assertEquals(Color.TRANSPARENT, tint())
    // Selection lives in the view model, so the controller needs the new state and the row must be
    // bound again before the tint can change.
    viewModel.onRuleLongClicked(RuleId("r1"))
    controller.setData(viewModel.state.value)
    shadowOf(Looper.getMainLooper()).idle()
    (controller.adapter.copyOfModels.single() as RuleBindingModel).bind(row)
    assertNotEquals(Color.TRANSPARENT, tint())
  }

  /**
   * The 1000dp-tall screen lets all three rows be laid out as children at once, since the list
   * only creates views for rows that fit.
   */
  @Test
  @Config(qualifiers = "h1000dp")
  fun threeStoredRulesListOneUnderAnotherAndTheSearchLeavesTheMatchingOne() {
    enableListener()
    storeRules(listOf("Chat", "Mail", "News"))
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    // The rules list sits two levels down: RulesFragment is among the children of the nav host's
    // primary fragment.
    val rules = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<RulesFragment>().single()
    val list = rules.requireView().requireViewById<EpoxyRecyclerView>(R.id.epoxy)
    // Maps each laid-out row's title to its top edge. Two rows with the same title would collapse
    // into one entry, which the distinct names here avoid.
    fun shown() = (0 until list.childCount).map { list.getChildAt(it) }
      .associate { it.requireViewById<TextView>(R.id.ruleTitle).text.toString() to it.top }

    // Loading and layout happen asynchronously, so the test polls until all three rows exist
    // rather than idling once.
    idleUntil { shown().size == 3 }
    // Sorting by top offset gives top-to-bottom order, which must match the stored order.
    assertEquals(listOf("Chat", "Mail", "News"), shown().entries.sortedBy { it.value }.map { it.key })
    // The lowercase "mail" still leaves "Mail", so the search ignores case.
    rules.requireView().requireViewById<EditText>(R.id.input).setText("mail")
    assertTrue(idleUntil { shown().keys == setOf("Mail") })
  }

  @Test
  fun theCreateButtonSitsAtTheBottomEndClearOfTheBarAndOfTheListsLastRow() {
    enableListener()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    ShadowLooper.idleMainLooper()
    val fab = activity.requireViewById<View>(R.id.fab)
    // Margins are measured against the button's direct parent, which must also hold appBar and
    // epoxy for these lookups to succeed.
    val screen = fab.parent as View
    val margin = (fab.layoutParams as ViewGroup.MarginLayoutParams).rightMargin

    // The button must start below the app bar's bottom edge.
    assertTrue(fab.top > screen.requireViewById<View>(R.id.appBar).bottom)
    assertEquals(screen.width - margin, fab.right)
    // Both edges equal the parent's size minus rightMargin, so the bottom gap must match the end
    // margin.
    assertEquals(screen.height - margin, fab.bottom)
    // scrolled to its end, the list's last row ends above the button
    assertTrue(screen.requireViewById<View>(R.id.epoxy).paddingBottom >= screen.height - fab.top)
  }
}
