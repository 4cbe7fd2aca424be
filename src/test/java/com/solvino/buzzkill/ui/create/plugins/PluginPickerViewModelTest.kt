package com.solvino.buzzkill.ui.create.plugins

import com.solvino.buzzkill.ui.create.matcher
import com.solvino.buzzkill.ui.history.FakeHistory
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.solvino.buzzkill.plugins.PluginLookup
import com.solvino.buzzkill.plugins.mute.AlwaysMutePlugin
import com.solvino.buzzkill.plugins.unsilence.UnsilencePlugin
import com.solvino.buzzkill.ui.create.CreateViewModel
import com.solvino.buzzkill.ui.create.StoredRules
import com.solvino.buzzkill.utils.LanguageManager
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.SentenceRuleBuilder
import com.solvino.toolbox.ui.system.PackageFinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import strings.StringResolver

@RunWith(RobolectricTestRunner::class)
class PluginPickerViewModelTest {
  private val app: Application = RuntimeEnvironment.getApplication()

  @Test
  fun picksTheRulesAction() {
    val lookup = PluginLookup(listOf(AlwaysMutePlugin(), UnsilencePlugin()))
    val sentences = SentenceRuleBuilder(app, PackageFinder(app), lookup, TextFormatter(app, LanguageManager(app)), StringResolver(app))
    val editor = CreateViewModel(SavedStateHandle(), app, sentences, StoredRules(), FakeHistory(), matcher())
    val chunk = editor.state.value.chunks.first { it.id == "rule-type-id" }

    val picker = PluginPickerViewModel(SavedStateHandle(mapOf("chunk" to chunk)), app, lookup)
    picker.parentViewModel = editor
    val unsilence = picker.state.value.groups.flatMap { it.plugins }.first { it.key == "unsilence" }
    picker.onPluginClicked(unsilence)
    assertTrue(picker.state.value.buttonEnabled)
    picker.confirm()

    val selector = editor.state.value.chunks.first { it.id == "rule-type-id" }.selector
    assertEquals(ChunkSelectorType.Plugins("unsilence"), selector)
  }
}
