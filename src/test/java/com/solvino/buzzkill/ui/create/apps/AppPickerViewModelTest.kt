/*
 * Covers the app picker three ways: through the editor's screen for its loading and empty
 * messages, through back-press with an unsaved change, and through a directly built view model
 * whose choice is confirmed into the editor. Each test first installs a fake "com.chat" package
 * through Robolectric's package manager shadow, so at least one app other than this one is listed.
 * The fragment tests wait for loading to finish before reading state. The direct test wires the
 * picker to the editor through parentViewModel, so confirming writes the chosen package into the
 * rule's app chunk.
 */
package com.solvino.buzzkill.ui.create.apps

import com.solvino.buzzkill.ui.create.editorModel
import android.app.Application
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.text.SpannableStringBuilder
import app.component.CenteredTitleModel
import com.solvino.buzzkill.R
import com.solvino.buzzkill.idleUntil
import com.solvino.buzzkill.ui.create.CreateFragment
import com.solvino.buzzkill.ui.create.back
import com.solvino.buzzkill.ui.create.chunk
import com.solvino.buzzkill.ui.create.tapChunk
import org.robolectric.shadows.ShadowLooper
import android.content.pm.PackageInfo
import androidx.lifecycle.SavedStateHandle
import com.solvino.buzzkill.data.model.AppType
import com.solvino.buzzkill.data.model.PackageName
import com.solvino.buzzkill.utils.LanguageManager
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.toolbox.ui.system.PackageFinder
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.HistoryRepository
import util.ResourcesTextResolver

@RunWith(RobolectricTestRunner::class)
class AppPickerViewModelTest {
  private val app: Application = RuntimeEnvironment.getApplication()

  /**
   * The label is set as nonLocalizedLabel on the ApplicationInfo, so the picker shows "Chat"
   * without any string resource.
   */
  private fun installChat() = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
    packageName = "com.chat"
    applicationInfo = ApplicationInfo().apply { packageName = "com.chat"; nonLocalizedLabel = "Chat" }
  })

  @Test
  fun theListSaysWhileTheAppsLoadAndWhenNoneMatches() {
    installChat()
    val picker = tapChunk<AppPickerFragment>("rule-app-id")
    // The app list loads asynchronously, so the test polls until loading is false before reading
    // or changing state.
    idleUntil { !picker.viewModel.state.value.loading }
    // The status message is the first Epoxy model's title resource; this is null when the first
    // model is not a CenteredTitleModel, for example when app rows come first.
    fun status() = (picker.epoxyController.adapter.copyOfModels.first() as? CenteredTitleModel)?.title_Integer
    // Feeds the controller a copy of the state marked as loading, so the loading message can be
    // checked without changing the view model.
    picker.epoxyController.setData(picker.viewModel.state.value.copy(loading = true))
    ShadowLooper.idleMainLooper()
    assertEquals(R.string.picker_apps_loading, status())
    // A filter that matches no app makes the controller render the empty message instead of rows.
    picker.viewModel.afterTextChanged(SpannableStringBuilder("no such app"))
    ShadowLooper.idleMainLooper()
    assertEquals(R.string.picker_apps_empty, status())
  }

  @Test
  fun backWithChangedAppsAsksBeforeDiscardingThem() {
    installChat()
    val picker = tapChunk<AppPickerFragment>("rule-app-id")
    val screens = picker.parentFragmentManager
    idleUntil { !picker.viewModel.state.value.loading }
    // Clicking an app changes the selection, so back asks before leaving; BUTTON_POSITIVE answers
    // with discard.
    picker.viewModel.onAppClicked(picker.viewModel.state.value.apps.first())
    picker.back(DialogInterface.BUTTON_POSITIVE) // discard
    val editor = screens.primaryNavigationFragment as CreateFragment
    // After the discard the editor's chunk keeps its starting selector, an empty INCLUDING list.
    assertEquals(ChunkSelectorType.Apps(emptyList(), AppType.INCLUDING), editor.viewModel.chunk("rule-app-id").selector)
  }

  @Test
  fun picksInstalledAppForTheRule() {
    installChat()
    // No notification today: only the installed apps are listed.
    val history = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HistoryRepository::class.java)) { _, method, _ ->
      if (method.name == "toObserveBundles") flowOf(emptyList<String>()) else error(method.name)
    } as HistoryRepository
    val editor = editorModel()
    val chunk = editor.state.value.chunks.first { it.id == "rule-app-id" }

    val picker = AppPickerViewModel(SavedStateHandle(mapOf("chunk" to chunk)), PackageFinder(app), TextFormatter(app, LanguageManager(app)), app, ResourcesTextResolver(app), history)
    // Without parentViewModel, confirmSelection would have no editor to write the selection back
    // into.
    picker.parentViewModel = editor
    val chat = picker.state.value.apps.first { it.name == "com.chat" }
    // the app itself is left out
    assertEquals(emptyList<Any>(), picker.state.value.apps.filter { it.name == app.packageName })
    assertEquals("Chat", chat.description)
    picker.onAppClicked(chat)
    // Confirming writes the clicked package into the editor's "rule-app-id" chunk as an INCLUDING
    // Apps selector.
    picker.confirmSelection()

    val selector = editor.state.value.chunks.first { it.id == "rule-app-id" }.selector
    assertEquals(ChunkSelectorType.Apps(listOf(PackageName("com.chat")), AppType.INCLUDING), selector)
  }
}
