package com.solvino.buzzkill.ui.create

import com.solvino.buzzkill.ui.history.FakeHistory
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.solvino.buzzkill.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The editor with its view model built here, as the DI would build it. */
class EditorUnderTest : CreateFragment() {
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
      CreateViewModel(SavedStateHandle(), RuntimeEnvironment.getApplication(), sentences(), StoredRules(), history, matcher()) as T
  }

  override fun onAttach(context: Context) {
    recentEpoxyController = RecentEpoxyController(requireActivity())
    super.onAttach(context)
  }

  companion object {
    val history = FakeHistory()
  }
}

@RunWith(RobolectricTestRunner::class)
class CreateFragmentTest {
  private fun texts(view: View): List<String> =
    if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else listOfNotNull((view as? TextView)?.text?.toString())

  @Test
  fun listsTheRecentNotificationsTheRuleMatches() {
    EditorUnderTest.history.entries.value = listOf(FakeHistory.entry("h1", "b1", "com.example.chat", "Invoice"))
    val editor = open()

    assertTrue(texts(editor.requireView()).containsAll(listOf("Matching notifications", "com.example.chat: Invoice")))
    EditorUnderTest.history.entries.value = emptyList()
  }

  private fun open(): CreateFragment {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java)
      .also { it.get().setTheme(R.style.Theme_Buzzkill) }
      .setup().get()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    host.navController.graph = host.navController.createGraph(startDestination = R.id.createFragment) {
      fragment<EditorUnderTest>(R.id.createFragment)
    }
    shadowOf(activity.mainLooper).idle()
    return host.childFragmentManager.primaryNavigationFragment as CreateFragment
  }

  @Test
  fun showsTheRuleAsChunksAndAsksBeforeDiscardingChanges() {
    val editor = open()
    val activity = editor.requireActivity()
    assertTrue(editor.sentenceView.text.toString().startsWith("When I get a notification"))
    assertEquals(false, editor.saveButton.isEnabled)

    editor.viewModel.onTextPicked(editor.viewModel.state.value.chunks.first { it.id == "rule-type-id" }, "task")
    shadowOf(activity.mainLooper).idle()
    activity.onBackPressedDispatcher.onBackPressed()
    assertTrue(ShadowDialog.getLatestDialog().isShowing)
  }
}
