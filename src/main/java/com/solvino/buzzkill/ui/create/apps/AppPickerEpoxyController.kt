package com.solvino.buzzkill.ui.create.apps

import android.app.Activity
import com.airbnb.epoxy.TypedEpoxyController
import com.solvino.buzzkill.ui.create.ChoiceRowModel

/**
 * The app picker's list: the chosen apps, then today's notifying apps, then every installed app
 * (each app once), as tickable rows. A tap goes to [onAppClicked].
 */
class AppPickerEpoxyController(private val activity: Activity) : TypedEpoxyController<State>() {

  var onAppClicked: (AppModel) -> Unit = {}

  override fun buildModels(state: State) {
    (state.chosenApps + state.topApps + state.apps).distinctBy { it.name }.forEach { app ->
      add(ChoiceRowModel(app.name, app.description, app.isSelected) { onAppClicked(app) })
    }
  }
}
