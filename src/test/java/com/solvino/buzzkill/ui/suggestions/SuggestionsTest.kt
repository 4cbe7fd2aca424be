/*
 * Follows a suggestion from the list to the editor. The first entry of SUGGESTIONS is bound as a
 * row. Its click reaches the view model and comes back as a create-navigation event carrying that
 * suggestion. Navigating with the suggestion opens CreateFragment with the cooldown action already
 * chosen.
 */
package com.solvino.buzzkill.ui.suggestions

import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import app.home.ui.RuleSuggestionFactory
import app.component.RuleCreateNavigation
import com.solvino.buzzkill.MainActivity
import com.solvino.buzzkill.R
import com.solvino.buzzkill.enableListener
import com.solvino.buzzkill.ui.create.CreateFragment
import com.solvino.buzzkill.ui.rules.taskLookup
import com.solvino.buzzkill.utils.LanguageManager
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.SentenceRuleBuilder
import com.solvino.toolbox.ui.system.PackageFinder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import rules.RuleTextBuilder
import strings.StringResolver

@RunWith(RobolectricTestRunner::class)
class SuggestionsTest {
  private val context = RuntimeEnvironment.getApplication()

  @Test
  fun aTappedSuggestionOpensTheEditorWithIt() {
    val viewModel = SuggestionsViewModel(SavedStateHandle(), PackageFinder(context),
      SentenceRuleBuilder(context, PackageFinder(context), taskLookup, TextFormatter(context, LanguageManager(context)), StringResolver(context)))
    val controller = SuggestionsEpoxyController(android.app.Activity(), RuleTextBuilder(context, taskLookup))
    // Routes row clicks to the view model, which turns them into events.
    controller.onSuggestionClicked = viewModel::onSuggestionClicked
    controller.setData(viewModel.state.value)

    val model = controller.adapter.copyOfModels.first() as SuggestionsEpoxyController.SuggestionModel
    val row = LayoutInflater.from(context).inflate(R.layout.row_suggestion, null)
    model.bind(row)
    assertEquals(context.getString(R.string.suggestions_cooldown),
      row.requireViewById<TextView>(R.id.suggestionDescription).text.toString())
    row.performClick()

    // first() suspends until the click's event arrives; if none were emitted, runBlocking would
    // wait forever.
    val directions = runBlocking { viewModel.events.first() } as RuleCreateNavigation.ActionCreate
    assertEquals(R.id.action_create, directions.actionId)
    // The suggestion travels as a Serializable argument under "suggestion" and must equal the
    // list's first entry.
    assertEquals(SuggestionsViewModel.SUGGESTIONS.first(), directions.arguments.getSerializable("suggestion"))
  }

  @Test
  fun theEditorOpenedFromASuggestionHasItsActionChosen() {
    enableListener()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    // Navigates straight to the editor with the first suggestion, skipping the list.
    host.navController.navigate(RuleSuggestionFactory.Companion.create(RuleSuggestionFactory.Companion, null, null, SuggestionsViewModel.SUGGESTIONS.first(), 3))
    ShadowLooper.idleMainLooper()

    val editor = host.childFragmentManager.primaryNavigationFragment as CreateFragment
    // The rule-type chunk's selector names the chosen plugin, so "cooldown" shows the suggestion's
    // action was applied.
    assertEquals(ChunkSelectorType.Plugins("cooldown"), editor.viewModel.state.value.chunks.first { it.id == "rule-type-id" }.selector)
  }
}
