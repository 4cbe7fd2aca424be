/*
 * Tests the torch and vibration pattern pickers against the editor's view model. A picker view
 * model is built from the arguments the editor's chunk click yields, attached to the editor, given
 * picks and saved. The rule the editor then stores in the fake rule store carries the pattern.
 * Other tests go through MainActivity with the shared tapChunk and back helpers. They check that a
 * reopened rule's picker starts from its stored pattern and that back with an unsaved torch change
 * asks first.
 */
package com.solvino.buzzkill.ui.create

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import app.component.AppComponent
import app.component.BaseApplication
import android.hardware.camera2.CameraManager
import android.os.Vibrator
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.lifecycle.SavedStateHandle
import app.databinding.VibrationPickerBinding
import builders.PluginLookup
import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.AppType
import com.solvino.buzzkill.data.model.Configuration
import com.solvino.buzzkill.data.model.CustomAlertConfiguration
import com.solvino.buzzkill.data.model.PackageName
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.TorchConfiguration
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.plugins.alert.CustomAlertPlugin
import com.solvino.buzzkill.plugins.torch.TorchPlugin
import com.solvino.buzzkill.ui.create.torch.TorchPickerFragment
import com.solvino.buzzkill.ui.create.torch.TorchPickerViewModel
import com.solvino.buzzkill.ui.create.vibration.VibrationPickerFragment
import com.solvino.buzzkill.ui.create.vibration.VibrationPickerViewModel
import com.solvino.buzzkill.utils.LanguageManager
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.TorchPattern
import com.solvino.buzzkill.utils.Torcher
import com.solvino.buzzkill.utils.VibrationPattern
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.SentenceRuleBuilder
import com.solvino.toolbox.ui.system.PackageFinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import strings.StringResolver

@RunWith(RobolectricTestRunner::class)
class PatternPickersTest {
  private val app: Application = RuntimeEnvironment.getApplication()
  private val rules = StoredRules()
  private val vibrator = app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

  /**
   * Builds an editor whose every plugin lookup returns plugin, picks it as the rule's action and
   * fills the app chunk, so that saving can go through as in the editor's own tests.
   */
  private fun editorWith(plugin: Plugin<*>): CreateViewModel {
    @Suppress("UNCHECKED_CAST")
    val lookup = object : PluginLookup {
      override fun byId(id: String) = plugin as Plugin<Configuration>
      override fun forConfiguration(configuration: Configuration) = plugin as Plugin<Configuration>
    }
    val sentences = SentenceRuleBuilder(app, PackageFinder(app), lookup, TextFormatter(app, LanguageManager(app)), StringResolver(app))
    val editor = editorModel(sentences = sentences, rules = rules)
    editor.onPluginPicked(editor.state.value.chunks.first { it.id == "rule-type-id" }, plugin.id)
    editor.updateChunk(editor.state.value.chunks.first { it.id == "rule-app-id" },
      ChunkSelectorType.Apps(listOf(PackageName("com.chat")), AppType.EXCLUDING))
    return editor
  }

  /** The pattern chunk opens the picker; returns the picker's arguments. */
  private fun open(editor: CreateViewModel, id: String, expected: Class<*>): SavedStateHandle {
    val chunk = editor.state.value.chunks.first { it.id == id }
    editor.onChunkClicked(chunk)
    assertEquals(expected, runBlocking { editor.events.first() }.javaClass)
    return SavedStateHandle(mapOf("chunk" to chunk))
  }

  private fun storedConfiguration(editor: CreateViewModel): Configuration {
    editor.save()
    shadowOf(app.mainLooper).idle()
    // Throws unless the save added exactly one rule.
    return rules.added.single().configuration
  }

  @Test
  fun vibrationPatternBuiltAndTestedReachesTheRule() {
    val editor = editorWith(CustomAlertPlugin(app, vibrator))
    // Dispatchers.Unconfined runs the picker's coroutines directly in the calling thread, so each
    // pick takes effect before the next line.
    val picker = VibrationPickerViewModel(open(editor, "pattern-id", CreateAction.OpenVibrationPicker::class.java), vibrator, Dispatchers.Unconfined)
    picker.attach(editor, app)
    picker.pickedPresetOption(1)
    picker.pickedSilenceOption(3)
    picker.pickedVibrationOption(4)
    // test plays the pattern on the vibrator, which the shadow then reports as vibrating.
    picker.test()
    assertTrue(shadowOf(vibrator).isVibrating)

    val root = LayoutInflater.from(ContextThemeWrapper(app, R.style.Theme_Buzzkill)).inflate(R.layout.fragment_vibration_picker, null)
    val binding = VibrationPickerBinding(null, root)
    binding.setViewModel(picker)
    binding.setVariable(41, picker.state.value)
    // Bindings are executed before the click so the save button's listener is bound to this
    // picker.
    binding.executePendingBindings()
    binding.saveButton.performClick()

    // These picks are expected to give a leading 0 followed by the short, medium and long
    // thresholds.
    val expected = VibrationPattern(listOf(0, VibrationPattern.shortThreshold, VibrationPattern.mediumThreshold, VibrationPattern.longThreshold))
    assertEquals(expected, (storedConfiguration(editor) as CustomAlertConfiguration).pattern)
  }

  /**
   * Stores the rule through the app component's own repository, the one MainActivity reads, and
   * returns its id for tapChunk.
   */
  private fun stored(configuration: Configuration) = runBlocking {
    ((app as BaseApplication).generatedComponent() as AppComponent).ruleRepositoryProvider.get().add(Rule(configuration = configuration))
  }

  @Test
  fun reopenedRulesPickersStartFromTheirPatterns() {
    val torch = TorchPattern(listOf(0L, 700L, 200L, 1000L))
    // Each picker opened on a stored rule starts from the pattern that rule holds.
    assertEquals(torch, tapChunk<TorchPickerFragment>("torch-pattern-id", stored(TorchConfiguration(torch))).viewModel.state.value.pattern)
    val buzz = VibrationPattern(listOf(0, 1000, 250, 100))
    assertEquals(buzz, tapChunk<VibrationPickerFragment>("pattern-id", stored(CustomAlertConfiguration(buzz, null, true))).viewModel.pattern)
  }

  @Test
  fun backWithAChangedTorchPatternAsksBeforeDiscardingIt() {
    // The torch plugin is picked before the pattern chunk is awaited, since that chunk only
    // appears with the torch action.
    val picker = tapChunk<TorchPickerFragment>("torch-pattern-id") { it.onPluginPicked(it.chunk("rule-type-id"), "torch") }
    val screens = picker.parentFragmentManager
    picker.viewModel.pickedPresetOption(2)
    // The negative button keeps the picker open with its change.
    picker.back(DialogInterface.BUTTON_NEGATIVE) // keep editing
    assertTrue(screens.primaryNavigationFragment === picker)
    // The positive button discards the change and returns to the editor.
    picker.back(DialogInterface.BUTTON_POSITIVE) // discard
    assertTrue(screens.primaryNavigationFragment is CreateFragment)
  }

  @Test
  fun torchPatternReachesTheRule() {
    val torcher = Torcher(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
    val editor = editorWith(TorchPlugin(torcher))
    val picker = TorchPickerViewModel(open(editor, "torch-pattern-id", CreateAction.OpenTorchPicker::class.java), torcher, Dispatchers.Unconfined)
    picker.attach(editor, app)
    picker.pickedPresetOption(2)
    picker.pickedOffOption(2)
    picker.pickedOnOption(0)
    picker.pickedOnOption(1)
    picker.save()

    // These picks leave the pattern 0, 1000, 200, 150, which the stored torch configuration must
    // hold.
    assertEquals(TorchConfiguration(TorchPattern(listOf(0L, 1000L, 200L, 150L))), storedConfiguration(editor))
  }
}
