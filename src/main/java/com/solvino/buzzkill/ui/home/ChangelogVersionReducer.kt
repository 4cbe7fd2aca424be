/*
 * Function-object reducer that HomeViewModel.checkChangelog passes to setState, copying the state
 * with the stored version.
 */
package com.solvino.buzzkill.ui.home

import app.home.ui.SurveyState as HomeState

class ChangelogVersionReducer(
  private val version: Int,
) : (HomeState) -> HomeState {
  override fun invoke(state: HomeState): HomeState {
    return HomeState.copy(state, false, true, version, 1)
  }
}
