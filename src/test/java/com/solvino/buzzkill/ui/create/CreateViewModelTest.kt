/*
 * Tests the editor's view model on its own, with in-memory rule and history stores and a sentence
 * builder whose only plugin is a text-configured task action. The helpers here are also used by
 * the fragment and picker tests. They build that view model from the app component with the fakes
 * swapped in. Each test drives it with chunk clicks and picks, reads the events it emits one at a
 * time, and checks the rules the fake store received.
 */
package com.solvino.buzzkill.ui.create

import com.solvino.buzzkill.ui.history.FakeHistory
import app.component.AppComponent
import app.component.BaseApplication
import android.Manifest
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import builders.ChunkConfigurable
import builders.PluginLookup
import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.AppType
import com.solvino.buzzkill.data.model.Configuration
import com.solvino.buzzkill.data.model.PackageName
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.data.model.TaskerConfiguration
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.LanguageManager
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.ChunkType
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import com.solvino.buzzkill.utils.sentences.SentenceRuleBuilder
import com.solvino.toolbox.ui.system.PackageFinder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Instant
import repository.HistoryRepository
import repository.RuleRepository
import resolver.PluginResolver
import com.solvino.buzzkill.utils.BitmapUtils
import com.solvino.buzzkill.utils.formatter.Formatter
import strings.StringResolver

/** Rules stored by the editor, for the tests of the editor and its pickers. */
class StoredRules : RuleRepository {
  /**
   * Rules passed to add, in call order; the editor tests read added.single() to check that a new
   * rule was stored exactly once.
   */
  val added = mutableListOf<Rule>()
  /**
   * Rules passed to saveRule, which the editor uses for a rule it opened rather than a new one.
   */
  val saved = mutableListOf<Rule>()
  /**
   * Rules that getRule can return; an id missing here makes getRule throw NoSuchElementException
   * through getValue.
   */
  val rules = mutableMapOf<RuleId, Rule>()

  /**
   * Every added rule gets the same id, new, so ids from this store cannot tell added rules apart.
   */
  override suspend fun add(rule: Rule): RuleId = RuleId("new").also { added += rule }
  override suspend fun saveRule(rule: Rule) { saved += rule }
  override suspend fun getRule(id: RuleId): Rule = rules.getValue(id)
  override suspend fun clearAll() = Unit
  override suspend fun delete(id: RuleId) = Unit
  /**
   * Any code that collects these streams fails at once, so the editor paths under test must not
   * observe them.
   */
  override fun observeToggle(): Flow<RuleId> = throw UnsupportedOperationException()
  override suspend fun setTemporaryEnabledOverride(id: RuleId, enabled: Boolean, until: Instant) = Unit
  override fun observe(): Flow<List<Rule>> = throw UnsupportedOperationException()
  override suspend fun setEnabled(id: RuleId, enabled: Boolean) = Unit
  override suspend fun duplicate(id: RuleId) = Unit
  override suspend fun getRules(): List<Rule> = rules.values.toList()
}

/** An action whose configuration is one task id, entered as text. */
class TaskPlugin : Plugin<TaskerConfiguration>("task", Meta(R.string.group_conversation, R.drawable.plus, Meta.ScheduleMode.ANY), TaskerConfiguration::class) {
  /**
   * The builder keeps the task id in its own mutable state, null until a value is picked or a
   * stored configuration is set.
   */
  override fun createBuilder() = object : ChunkConfigurable<TaskerConfiguration> {
    var taskId: String? = null
    // One text chunk, task-id, whose picker starts from the current id, or from an empty string
    // before one is picked.
    override fun buildChunks() = listOf(
      SentenceChunk("task-id", ChunkType.JUST_PARAM, StringHolder(taskId ?: ""), ChunkSelectorType.Text(taskId ?: ""), false, taskId != null),
    )
    // Only a String value is accepted; anything else fails the cast.
    override fun setChunkValue(chunk: SentenceChunk, value: Any?) { taskId = value as String }
    override fun isComplete() = taskId != null
    // Only valid once isComplete holds; before that the !! throws.
    override fun build() = TaskerConfiguration(taskId!!)
    // Restores the id from a stored configuration, which is how a reopened rule shows its task.
    override fun set(built: TaskerConfiguration) { taskId = built.taskId }
  }
}

fun sentences(): SentenceRuleBuilder {
  val context = RuntimeEnvironment.getApplication()
  @Suppress("UNCHECKED_CAST")
  val plugin = TaskPlugin() as Plugin<Configuration>
  val lookup = object : PluginLookup {
    // Both lookups answer with the one task plugin, so every plugin id the editor picks resolves
    // to it.
    override fun byId(id: String) = plugin
    override fun forConfiguration(configuration: Configuration) = plugin
  }
  return SentenceRuleBuilder(context, PackageFinder(context), lookup, TextFormatter(context, LanguageManager(context)), StringResolver(context))
}

/** The editor's view model over [rules] and [history] kept here, the rest from the program's component as its DI passes it. */
fun editorModel(handle: SavedStateHandle = SavedStateHandle(), sentences: SentenceRuleBuilder = sentences(), rules: RuleRepository = StoredRules(), history: HistoryRepository = FakeHistory()): CreateViewModel {
  val app = RuntimeEnvironment.getApplication()
  // The component is reached through the application, so these tests must run under the app's own
  // BaseApplication.
  val component = (app as BaseApplication).generatedComponent() as AppComponent
  // The formatter gets the same rules store as the view model, so both read one set of rules.
  val formatter = Formatter(component.textFormatter(), BitmapUtils(app), PluginResolver(app, component.pluginLookupProvider.get()), component.dispatcher(), rules, component.pluginLookupProvider.get())
  return CreateViewModel(handle, app, sentences, rules, history, component.notificationMatcher(), formatter, component.permissionsManager(), component.bluetoothManager.get())
}

@RunWith(RobolectricTestRunner::class)
class CreateViewModelTest {
  private val app: Application = RuntimeEnvironment.getApplication()
  private val rules = StoredRules()
  /**
   * JUnit builds a new test instance per test, so each test starts with its own empty store and a
   * fresh editor.
   */
  private val viewModel = editorModel(rules = rules)

  private fun chunk(id: String): SentenceChunk = viewModel.state.value.chunks.first { it.id == id }

  /**
   * Suspends until the view model emits its next event; a test that expects an event that never
   * comes waits forever.
   */
  private fun next(): Any = runBlocking { viewModel.events.first() }

  @Test
  fun ruleMadeInTheEditorIsStoredAsMade() {
    assertEquals(false, viewModel.state.value.canSave)
    viewModel.onChunkClicked(chunk("rule-type-id"))
    // Tapping the rule type chunk asks for the plugin picker before any action is chosen.
    assertTrue(next() is CreateAction.OpenPluginPicker)
    viewModel.onPluginPicked(chunk("rule-type-id"), "task")
    viewModel.onChunkClicked(chunk("task-id"))
    // The task chunk only exists once the task plugin is picked, and its text picker opens with an
    // empty current value.
    assertEquals(CreateAction.OpenTextPicker(chunk("task-id"), ""), next())
    viewModel.onTextPicked(chunk("task-id"), "backup")
    val apps = ChunkSelectorType.Apps(listOf(PackageName("com.chat")), AppType.EXCLUDING)
    viewModel.updateChunk(chunk("rule-app-id"), apps)
    // After the task id and the app choice are set, the rule can be saved and counts as changed.
    assertTrue(viewModel.state.value.canSave && viewModel.state.value.hasChanges)

    viewModel.save()
    // Saving finishes on the main looper, so it is idled before the store is read.
    shadowOf(app.mainLooper).idle()

    val stored = rules.added.single()
    assertEquals(TaskerConfiguration("backup"), stored.configuration)
    assertEquals(listOf(PackageName("com.chat")), stored.packages)
    assertEquals(AppType.EXCLUDING, stored.appType)
    // Once the rule is stored the editor asks to close.
    assertEquals(CreateAction.Dismiss.INSTANCE, next())
  }

  @Test
  fun locationChunkAsksForLocationAccessFirst() {
    val location = chunk("rule-filters-id").let {
      viewModel.updateChunk(it, com.solvino.buzzkill.utils.sentences.SentenceFilter.LOCATION)
      chunk("rule-location-id")
    }
    viewModel.onChunkClicked(location)
    val dialog = next() as CreateAction.ShowLocationDialog
    // No location permission is granted yet, so the dialog reports foreground access as off.
    assertEquals(false, dialog.foregroundEnabled)

    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    // With all three location permissions granted, choosing foreground leads straight to the
    // location picker.
    dialog.onForeground.invoke()
    shadowOf(app.mainLooper).idle()
    assertEquals(CreateAction.OpenLocationPicker(location), next())
  }

  @Test
  fun openedRuleIsSavedInPlace() {
    val rule = Rule(id = RuleId("r1"), configuration = TaskerConfiguration("backup"))
    rules.rules[rule.id] = rule
    // The id under the handle's id key makes the editor load that rule from the store; idling lets
    // the load finish before the task chunk is edited.
    val editor = editorModel(SavedStateHandle(mapOf("id" to rule.id)), rules = rules)
    shadowOf(app.mainLooper).idle()
    editor.onTextPicked(editor.state.value.chunks.first { it.id == "task-id" }, "sync")
    editor.save()
    shadowOf(app.mainLooper).idle()

    assertEquals(rule.copy(configuration = TaskerConfiguration("sync")), rules.saved.single())
    // An opened rule is written back with its own id through saveRule, never through add.
    assertTrue(rules.added.isEmpty())
  }

  @Test
  fun ruleFromAHistoryEntryStartsWithItsApp() {
    val history = com.solvino.buzzkill.ui.history.FakeHistory(com.solvino.buzzkill.ui.history.FakeHistory.entry("h1", "b1", "com.example.chat", "Invoice"))
    // A historyId argument seeds the new rule from that history entry.
    val editor = editorModel(SavedStateHandle(mapOf("historyId" to com.solvino.buzzkill.data.model.HistoryId("h1"))), rules = rules, history = history)
    shadowOf(app.mainLooper).idle()

    // The app chunk starts with the entry's package, in including mode.
    assertEquals(ChunkSelectorType.Apps(listOf(PackageName.of("com.example.chat")), AppType.INCLUDING), editor.state.value.chunks.first { it.selector is ChunkSelectorType.Apps }.selector)
  }
}
