package com.solvino.buzzkill.ui.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import repository.RuleRepository
import com.solvino.buzzkill.data.model.TaskerConfiguration
import com.solvino.buzzkill.utils.permissions.AndroidPermissionManager
import com.solvino.buzzkill.utils.settings.Settings
import com.solvino.buzzkill.plugins.PluginLookup
import viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import app.home.ui.SurveyState as HomeState
import network.Connectivity

class HomeViewModel @Inject constructor(
  handle: SavedStateHandle,
  private val connectivity: Connectivity,
  private val pluginLookup: PluginLookup,
  private val repo: RuleRepository,
  private val settings: Settings,
  private val permissions: AndroidPermissionManager,
) : BaseViewModel<HomeState>(handle) {

  /**
   * Have we requested the permissions yet?
   */
  private var permissionRequested = false

  /**
   * These are separate coroutines, so neither check waits for the other; each reads the rules
   * itself.
   */
  fun onResume() {
    viewModelScope.launch {
      loadSurveyState()
    }

    viewModelScope.launch {
      checkPluginsAndPermissions()
    }
  }

  fun changelogShown(version: Int) {
    settings.lastChangelogVersion = version
    setState { HomeState.copy(this, false, false, 0, 5) }
  }

  fun setInteractedSurvey() {
    settings.interactedSurvey = true
    setState { HomeState.copy(this, false, false, 0, 6) }
  }

  /** Shows the changelog card after an update, when this version's changelog was not shown yet; a fresh install has none. */
  fun checkChangelog(version: Int, updated: Boolean) {
    if (updated && settings.lastChangelogVersion < version) setState(ChangelogVersionReducer(version))
  }

  override fun initialState(savedState: SavedStateHandle): HomeState {
    return HomeState()
  }

  /**
   * Load the metadata relating to whether we can show the survey prompt yet.
   */
  private suspend fun loadSurveyState() {
    // show survey maybe?
    val oneDayInSeconds = 60 * 60 * 24L

    val showSurvey = if (!settings.interactedSurvey) {
      val rules = repo.getRules()
      // The survey is offered only to users with at least two rules who have never interacted with
      // it.
      if (rules.size >= 2) {
        val onboardingComplete = settings.firstLaunchTime
        val duration = Duration.between(
          Instant.ofEpochMilli(onboardingComplete),
          Instant.now(),
        )

        // Integer division counts only whole days, so 47 hours gives 1 and no survey, while 48
        // hours gives 2 and shows it.
        duration.seconds / oneDayInSeconds >= 2
      } else {
        false
      }
    } else {
      false
    }

    setState { HomeState.copy(this, showSurvey, false, 0, 6) }
  }

  /**
   * Check if any plugins are enabled and show a notice if we don't have any
   * connection.
   */
  private suspend fun checkPluginsAndPermissions() {
    val anyWebhooksActive = repo.getRules().any {
      val configuration = it.configuration
      // A rule counts only when both its plugin and the rule itself are enabled.
      pluginLookup.lookup(configuration).info.enabled && it.enabled
    }

    // This returns early, so when offline with an active plugin rule the Tasker permission check
    // is skipped until the next resume.
    if (!connectivity.isConnected && anyWebhooksActive) {
      emit(HomeEffect.NoConnection)
      return
    }

    val anyTaskerActive = repo.getRules().any {
      val configuration = it.configuration
      configuration is TaskerConfiguration && it.enabled
    }

    // If we have a Tasker rule active then we need to ask for the Tasker permission
    if (anyTaskerActive && !permissionRequested) {
      permissions.requestPermissions(listOf(AndroidPermissionManager.REQUESTED_PERMISSION))
      // The flag lives only in this instance and is not saved in the handle, so a new view model
      // asks again.
      permissionRequested = true
    }
  }
}
