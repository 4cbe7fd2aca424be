/*
 * Tests the rule editor screen, either hosted alone in a navigation host with a view model built
 * by hand or reached inside MainActivity's navigation. The helpers here open the editor on a rule,
 * tap a sentence chunk and return the screen that appears. They also answer the permission prompt
 * that PermissionActivity starts, and press back with an optional answer to the discard dialog.
 * The other editor tests in this package call these helpers, so their waiting and idling steps set
 * the order every such test follows.
 */
package com.solvino.buzzkill.ui.create

import com.solvino.buzzkill.ui.history.FakeHistory
import android.Manifest
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.pm.PackageManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.solvino.buzzkill.MainActivity
import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.enableListener
import com.solvino.buzzkill.ui.create.bluetooth.BluetoothPickerFragment
import com.solvino.buzzkill.utils.sentences.SentenceFilter
import com.solvino.buzzkill.idleUntil
import com.solvino.buzzkill.utils.permissions.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The editor with its view model built here, as the DI would build it. */
class EditorUnderTest : CreateFragment() {
  /**
   * Every view model asked of the fragment through its default factory is an editor model over the
   * shared history. The requested class is ignored and cast, so only the editor's own view model
   * should be requested this way.
   */
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
      editorModel(history = history) as T
  }

  override fun onAttach(context: Context) {
    // Set before the superclass attach, so the controller is already there for everything that
    // runs from attach onward.
    recentEpoxyController = RecentEpoxyController(requireActivity())
    super.onAttach(context)
  }

  companion object {
    /**
     * Lives in the companion, so it is shared by every EditorUnderTest and every test in the
     * process; a test that fills it has to empty it again.
     */
    val history = FakeHistory()
  }
}

/**
 * MainActivity's editor, on the rule [id] (stored through the application component) when given, after [prepare];
 * then its chunk [chunkId] is tapped: what shows then (the chunk's picker).
 */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> tapChunk(chunkId: String, id: RuleId? = null, prepare: (CreateViewModel) -> Unit = {}): T {
  enableListener()
  val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
  val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
  // With no id the editor opens on a new rule; a given id goes in under the argument key id.
  host.navController.navigate(R.id.createFragment, id?.let { bundleOf("id" to it) })
  ShadowLooper.idleMainLooper()
  val editor = (host.childFragmentManager.primaryNavigationFragment as CreateFragment).viewModel
  // The sentence is built asynchronously, so prepare only runs once the first chunks exist.
  idleUntil { editor.state.value.chunks.isNotEmpty() }
  prepare(editor)
  // Waits again because prepare may add chunks, as switching the filter to Bluetooth adds the
  // Bluetooth chunk.
  idleUntil { editor.state.value.chunks.any { it.id == chunkId } }
  editor.onChunkClicked(editor.chunk(chunkId))
  ShadowLooper.idleMainLooper()
  // The cast to T is unchecked, so a wrong type only fails where the caller uses the result.
  return host.childFragmentManager.primaryNavigationFragment as T
}

fun CreateViewModel.chunk(id: String) = state.value.chunks.first { it.id == id }

/** The system's prompt that PermissionActivity opens, answered with allow; what it asked for. */
fun allowPrompt(): List<String> {
  val app = RuntimeEnvironment.getApplication()
  // The prompt activity is built from the intent the app last started, which must be
  // PermissionActivity's.
  val prompt = Robolectric.buildActivity(PermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
  val request = shadowOf(prompt).lastRequestedPermission
  // Permissions are granted before the result is delivered, so anything checking them during the
  // callback finds them held.
  shadowOf(app).grantPermissions(*request.requestedPermissions)
  prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
  ShadowLooper.idleMainLooper()
  return request.requestedPermissions.toList()
}

/** Back; then the discard prompt's button [answer] when one shows. */
fun Fragment.back(answer: Int? = null) {
  requireActivity().onBackPressedDispatcher.onBackPressed()
  // answer is a DialogInterface button constant; with null no dialog button is clicked.
  answer?.let { ShadowAlertDialog.getLatestAlertDialog().getButton(it).performClick() }
  ShadowLooper.idleMainLooper()
}

@RunWith(RobolectricTestRunner::class)
class CreateFragmentTest {
  /**
   * Collects, depth first and in child order, the text of every TextView in the tree, buttons and
   * edit fields included; other leaves contribute nothing.
   */
  private fun texts(view: View): List<String> =
    if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else listOfNotNull((view as? TextView)?.text?.toString())

  @Test
  fun listsTheRecentNotificationsTheRuleMatches() {
    EditorUnderTest.history.entries.value = listOf(FakeHistory.entry("h1", "b1", "com.example.chat", "Invoice"))
    val editor = open()

    assertTrue(texts(editor.requireView()).containsAll(listOf("Matching notifications", "com.example.chat: Invoice")))
    // Reset because the history lives in the companion and would otherwise leak into later tests.
    EditorUnderTest.history.entries.value = emptyList()
  }

  private fun open(): CreateFragment {
    // The theme is set before setup so it is in place when the activity is created and its views
    // are inflated.
    val activity = Robolectric.buildActivity(FragmentActivity::class.java)
      .also { it.get().setTheme(R.style.Theme_Buzzkill) }
      .setup().get()
    val host = NavHostFragment()
    // commitNow attaches the host at once, so its navController exists for the graph assignment
    // that follows.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    host.navController.graph = host.navController.createGraph(startDestination = R.id.createFragment) {
      fragment<EditorUnderTest>(R.id.createFragment)
    }
    shadowOf(activity.mainLooper).idle()
    return host.childFragmentManager.primaryNavigationFragment as CreateFragment
  }

  @Test
  fun theBluetoothConditionAsksForBluetoothBeforeItsPickerOpens() {
    val shown = tapChunk<Fragment>("rule-bluetooth-id") { it.updateChunk(it.chunk("rule-filters-id"), SentenceFilter.BLUETOOTH) }
    assertTrue(shown is CreateFragment)
    // The Bluetooth chunk leaves the editor on screen until the prompt is answered; only after
    // both permissions are allowed does the picker become the primary screen.
    assertEquals(listOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT), allowPrompt())
    assertTrue(shown.parentFragmentManager.primaryNavigationFragment is BluetoothPickerFragment)
  }

  @Test
  fun showsTheRuleAsChunksAndAsksBeforeDiscardingChanges() {
    val editor = open()
    val activity = editor.requireActivity()
    assertTrue(editor.sentenceView.text.toString().startsWith("When I get a notification"))
    // A fresh rule is incomplete, so saving starts disabled.
    assertEquals(false, editor.saveButton.isEnabled)

    editor.viewModel.onTextPicked(editor.viewModel.state.value.chunks.first { it.id == "rule-type-id" }, "task")
    shadowOf(activity.mainLooper).idle()
    activity.onBackPressedDispatcher.onBackPressed()
    // Picking a plugin counts as a change, so back asks before discarding instead of leaving.
    assertTrue(ShadowDialog.getLatestDialog().isShowing)
  }
}
