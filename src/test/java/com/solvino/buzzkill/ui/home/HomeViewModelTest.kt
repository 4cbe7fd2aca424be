/*
 * Checks when the home screen offers its survey and when it asks for the Tasker permission,
 * driving HomeViewModel with the real settings, connectivity and permission manager.
 * resumedAfterHours backdates the first launch time in shared preferences and builds a fresh view
 * model each time. The stored rules persist across calls, so a test grows the rule count and the
 * elapsed time step by step.
 */
package com.solvino.buzzkill.ui.home

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.lifecycle.SavedStateHandle
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.data.model.TaskerConfiguration
import com.solvino.buzzkill.plugins.PluginLookup
import com.solvino.buzzkill.plugins.tasker.TaskerPlugin
import com.solvino.buzzkill.ui.create.StoredRules
import com.solvino.buzzkill.utils.permissions.AndroidPermissionManager
import com.solvino.buzzkill.utils.permissions.PermissionActivity
import com.solvino.buzzkill.utils.settings.Settings
import network.Connectivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
  private val app = RuntimeEnvironment.getApplication()
  private val settings = Settings(app)
  private val rules = StoredRules()

  private fun resumedAfterHours(hours: Long): HomeViewModel {
    // An hour is 3,600,000 ms, so 48 hours puts the first launch 172,800,000 ms in the past.
    app.getSharedPreferences(Settings.NAME, 0).edit()
      .putLong(Settings.KEY_FIRST_LAUNCH_TIME, System.currentTimeMillis() - hours * 3_600_000).commit()
    val viewModel = HomeViewModel(SavedStateHandle(), Connectivity(app), PluginLookup(listOf(TaskerPlugin(app))),
      rules, settings, AndroidPermissionManager(app))
    // Resuming and idling the looper lets the view model read rules, settings and connectivity
    // before a test looks at its state.
    viewModel.onResume()
    shadowOf(Looper.getMainLooper()).idle()
    return viewModel
  }

  @Test
  fun theSurveyShowsWithTwoRulesAfterTwoWholeDaysAndTheTaskerPermissionIsAskedFor() {
    rules.rules[RuleId("a")] = Rule(id = RuleId("a"), configuration = TaskerConfiguration("a"))
    // One rule is not enough even after 72 hours. With two rules, 47 hours still falls short of
    // the 48 needed.
    assertFalse(resumedAfterHours(72).withState().showSurvey)

    rules.rules[RuleId("b")] = Rule(id = RuleId("b"), configuration = TaskerConfiguration("b"))
    assertFalse(resumedAfterHours(47).withState().showSurvey)
    val viewModel = resumedAfterHours(48)
    assertTrue(viewModel.withState().showSurvey)
    // Offline with a Tasker rule on: the notice, and no permission request yet.
    assertEquals(HomeEffect.NoConnection, runBlocking { viewModel.events.first() })
    assertEquals(emptyList<String>(), PermissionActivity.permissions)

    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    // Giving the active network internet access and resuming again leads to the permission
    // request.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
      ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    viewModel.onResume()
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf(AndroidPermissionManager.REQUESTED_PERMISSION), PermissionActivity.permissions)

    viewModel.setInteractedSurvey()
    assertFalse(viewModel.withState().showSurvey)
  }
}
