package com.solvino.buzzkill.ui.create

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
      CreateViewModel(SavedStateHandle(), RuntimeEnvironment.getApplication(), sentences(), StoredRules()) as T
  }
}

@RunWith(RobolectricTestRunner::class)
class CreateFragmentTest {
  @Test
  fun showsTheRuleAsChunksAndAsksBeforeDiscardingChanges() {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java)
      .also { it.get().setTheme(android.R.style.Theme_Material_Light) }
      .setup().get()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    host.navController.graph = host.navController.createGraph(startDestination = R.id.createFragment) {
      fragment<EditorUnderTest>(R.id.createFragment)
    }
    shadowOf(activity.mainLooper).idle()
    val editor = host.childFragmentManager.primaryNavigationFragment as CreateFragment

    assertTrue(editor.sentenceView.text.toString().startsWith("When I get a notification"))
    assertEquals(false, editor.saveButton.isEnabled)

    editor.viewModel.onTextPicked(editor.viewModel.state.value.chunks.first { it.id == "rule-type-id" }, "task")
    shadowOf(activity.mainLooper).idle()
    activity.onBackPressedDispatcher.onBackPressed()
    assertTrue(ShadowDialog.getLatestDialog().isShowing)
  }
}
