/*
 * Checks the action picker two ways. Through the screen, it checks that actions the app lacks
 * access for open the matching system settings, and that clearing the choice disables confirm.
 * Through a view model built on a two-plugin lookup, it checks that a confirmed plugin key becomes
 * the rule's action. The same PluginLookup feeds both the editor's sentence builder and the
 * picker, so the key chosen in the picker is one the sentence knows.
 */
package com.solvino.buzzkill.ui.create.plugins

import com.solvino.buzzkill.ui.create.editorModel
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.solvino.buzzkill.plugins.PluginLookup
import com.solvino.buzzkill.plugins.mute.AlwaysMutePlugin
import com.solvino.buzzkill.plugins.unsilence.UnsilencePlugin
import com.solvino.buzzkill.utils.LanguageManager
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.permissions.AndroidPermissionManager
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.SentenceRuleBuilder
import com.solvino.toolbox.ui.system.PackageFinder
import android.provider.Settings
import com.solvino.buzzkill.ui.create.tapChunk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import strings.StringResolver

@RunWith(RobolectricTestRunner::class)
class PluginPickerViewModelTest {
  private val app: Application = RuntimeEnvironment.getApplication()

  /**
   * Flattens every group's plugins and clicks the first one with that key, throwing if none has
   * it; the idle lets the click's effects run.
   */
  private fun PluginPickerFragment.choose(id: String) {
    viewModel.onPluginClicked(viewModel.state.value.groups.flatMap { it.plugins }.first { it.key == id })
    ShadowLooper.idleMainLooper()
  }

  @Test
  fun actionsThatNeedAnAccessTheAppLacksOpenItsSettings() {
    val picker = tapChunk<PluginPickerFragment>("rule-type-id")
    picker.choose("alarm")
    // nextStartedActivity takes the oldest started intent, so each check reads the activity that
    // its own choice opened.
    assertEquals(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, shadowOf(app).nextStartedActivity.action)
    picker.choose("do-not-disturb")
    assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(app).nextStartedActivity.action)
  }

  @Test
  fun clearingTheChoiceLeavesNothingToConfirm() {
    val picker = tapChunk<PluginPickerFragment>("rule-type-id")
    picker.choose("unsilence")
    picker.clear.performClick()
    ShadowLooper.idleMainLooper()
    // Passes only if the confirm button is disabled and no plugin in any group is still selected.
    assertFalse(picker.confirm.isEnabled || picker.viewModel.state.value.groups.any { g -> g.plugins.any { it.selected } })
  }

  @Test
  fun picksTheRulesAction() {
    // The lookup holds only the always-mute and unsilence plugins, so the picker's groups offer
    // just those two.
    val lookup = PluginLookup(listOf(AlwaysMutePlugin(), UnsilencePlugin()))
    val sentences = SentenceRuleBuilder(app, PackageFinder(app), lookup, TextFormatter(app, LanguageManager(app)), StringResolver(app))
    val editor = editorModel(sentences = sentences)
    val chunk = editor.state.value.chunks.first { it.id == "rule-type-id" }

    val picker = PluginPickerViewModel(SavedStateHandle(mapOf("chunk" to chunk)), app, lookup, AndroidPermissionManager(app))
    picker.parentViewModel = editor
    val unsilence = picker.state.value.groups.flatMap { it.plugins }.first { it.key == "unsilence" }
    picker.onPluginClicked(unsilence)
    // Selecting a plugin enables confirming.
    assertTrue(picker.state.value.buttonEnabled)
    picker.confirm()

    val selector = editor.state.value.chunks.first { it.id == "rule-type-id" }.selector
    // The chunk's selector keeps only the chosen plugin's key.
    assertEquals(ChunkSelectorType.Plugins("unsilence"), selector)
  }
}
