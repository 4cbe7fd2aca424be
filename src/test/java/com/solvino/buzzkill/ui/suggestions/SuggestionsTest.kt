package com.solvino.buzzkill.ui.suggestions

import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import app.component.RuleCreateNavigation
import com.solvino.buzzkill.R
import com.solvino.buzzkill.ui.rules.taskLookup
import com.solvino.buzzkill.utils.LanguageManager
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.sentences.SentenceRuleBuilder
import com.solvino.toolbox.ui.system.PackageFinder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
    controller.onSuggestionClicked = viewModel::onSuggestionClicked
    controller.setData(viewModel.state.value)

    val model = controller.adapter.copyOfModels.first() as SuggestionsEpoxyController.SuggestionModel
    val row = LayoutInflater.from(context).inflate(R.layout.row_suggestion, null)
    model.bind(row)
    assertEquals(context.getString(R.string.suggestions_cooldown),
      row.requireViewById<TextView>(R.id.suggestionDescription).text.toString())
    row.performClick()

    val directions = runBlocking { viewModel.events.first() } as RuleCreateNavigation.ActionCreate
    assertEquals(R.id.action_create, directions.actionId)
    assertEquals(SuggestionsViewModel.SUGGESTIONS.first(), directions.arguments.getSerializable("suggestion"))
  }
}
