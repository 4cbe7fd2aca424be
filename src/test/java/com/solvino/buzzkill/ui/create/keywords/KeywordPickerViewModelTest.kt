/*
 * Builds the keyword picker's view model from the app's generated component and checks that a
 * nested keyword group, with its own operator and a negated root, is written into the rule's
 * keyword chunk. Keywords added after addGroup go into the new group, and applyFilter inside a
 * group returns to its parent. applyFilter at the root hands the finished combination to the
 * editor through parentViewModel.
 */
package com.solvino.buzzkill.ui.create.keywords

import com.solvino.buzzkill.ui.create.editorModel
import android.app.Application
import app.component.AppComponent
import app.component.BaseApplication
import androidx.lifecycle.SavedStateHandle
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.data.model.KeywordMatching.Combination.KeywordScope
import com.solvino.buzzkill.data.model.KeywordMatching.Combination.KeywordType
import com.solvino.buzzkill.data.model.KeywordMatching.Combination.Operation
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeywordPickerViewModelTest {
  private val app: Application = RuntimeEnvironment.getApplication()

  @Test
  fun buildsNestedGroupsWithOperatorsAndNegation() {
    val editor = editorModel()
    val chunk = editor.state.value.chunks.first { it.id == "rule-keyword-id" }
    // The text formatter, dispatcher and language manager come from the application's own
    // component rather than being built here.
    val component = (app as BaseApplication).generatedComponent() as AppComponent
    val picker = KeywordPickerViewModel(SavedStateHandle(mapOf("chunk" to chunk)), app, component.textFormatter(), component.dispatcher(), component.languageManager.get())
    picker.parentViewModel = editor

    // Before any group is added, the keyword goes into the root group.
    picker.onKeywordAdded("invoice", KeywordScope.TITLE, KeywordType.CONTAINS)
    // The next two keywords land in the new nested group.
    picker.addGroup()
    picker.onKeywordAdded("bank", KeywordScope.ANY, KeywordType.CONTAINS)
    picker.onKeywordAdded("card", KeywordScope.ANY, KeywordType.CONTAINS)
    picker.selectOperator(1) // contains all of
    picker.applyFilter() // back to the root group
    picker.selectOperator(2) // doesn't contain any of
    // At the root, applying writes the whole combination to the editor.
    picker.applyFilter()

    // Operator 1 yields AND without negation for the inner group; operator 2 at the root yields OR
    // with negation set, so the rule reads "invoice in the title, or both bank and card", negated.
    val group = KeywordMatching.Combination(Operation.AND, false, listOf(KeywordMatching.Text("bank", KeywordScope.ANY), KeywordMatching.Text("card", KeywordScope.ANY)))
    val expected = KeywordMatching.Combination(Operation.OR, true, listOf(KeywordMatching.Text("invoice", KeywordScope.TITLE), group))
    assertEquals(ChunkSelectorType.Keyword(expected), editor.state.value.chunks.first { it.id == "rule-keyword-id" }.selector)
  }
}
