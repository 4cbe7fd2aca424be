/*
 * Turns each State into the app list: an optional status row, then one ChoiceRowModel per app,
 * whose tap is forwarded to the callback the fragment sets.
 */
package com.solvino.buzzkill.ui.create.apps

import android.app.Activity
import app.component.CenteredTitleModel
import com.airbnb.epoxy.TypedEpoxyController
import com.solvino.buzzkill.R
import com.solvino.buzzkill.ui.create.ChoiceRowModel

/**
 * The app picker's list: the chosen apps, then today's notifying apps, then every installed app
 * (each app once), as tickable rows, and a row saying that the apps load or that none is found. A tap goes to
 * [onAppClicked].
 */
class AppPickerEpoxyController(private val activity: Activity) : TypedEpoxyController<State>() {

  /**
   * The fragment replaces this in onCreateView; until then taps do nothing.
   */
  var onAppClicked: (AppModel) -> Unit = {}

  override fun buildModels(state: State) {
    // distinctBy keeps the first app with each package name, so an app that is both chosen and
    // installed shows once, at the top, with the chosen copy's tick. For example, chosen [a], top
    // [b, a] and installed [a, b, c] give a, b, c.
    val apps = (state.chosenApps + state.topApps + state.apps).distinctBy { it.name }
    // A row across the list while the apps load, and one when no app is installed or matches the search
    if (state.loading || apps.isEmpty()) CenteredTitleModel().apply {
      id("status")
      // While loading, the status row shows even when apps are already listed below it.
      title_Integer = if (state.loading) R.string.picker_apps_loading else R.string.picker_apps_empty
    }.addTo(this)
    apps.forEach { app ->
      add(ChoiceRowModel(app.name, app.description, app.isSelected) { onAppClicked(app) })
    }
  }
}
