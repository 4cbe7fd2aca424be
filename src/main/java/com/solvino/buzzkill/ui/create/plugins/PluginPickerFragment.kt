/*
 * Connects the plugin picker's inflated layout to PluginPickerViewModel. The list with id epoxy is
 * driven by the controller, binding_1 becomes the confirm button, and a clear button is added at
 * the bottom end. Both buttons take their enabled flag from the state, which is rendered while the
 * view is started. The view model's events open the system settings for full-screen intents or for
 * notification policy access.
 */
package com.solvino.buzzkill.ui.create.plugins

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solvino.buzzkill.R
import com.solvino.buzzkill.ui.create.confirmButton
import com.solvino.buzzkill.ui.create.editorViewModel
import com.solvino.buzzkill.ui.create.renderWhileStarted
import support.FullScreenIntentManager

/**
 * The action of a rule: pick one plugin and confirm to hand it to the editor, or clear the choice. An action that
 * needs an access the app lacks opens that access's settings.
 */
open class PluginPickerFragment : Fragment() {

  open val viewModel: PluginPickerViewModel by viewModels()

  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      requireActivity(), super.defaultViewModelProviderFactory)

  /** Set by the fragment injector; made here when the screen is opened without it. */
  lateinit var epoxyController: PluginPickerEpoxyController

  /** Set by the fragment injector. */
  lateinit var fullScreenIntentManager: FullScreenIntentManager

  lateinit var confirm: Button
  lateinit var clear: Button

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The controller is made only when the injector has not set one.
    if (!this::epoxyController.isInitialized) epoxyController = PluginPickerEpoxyController(requireActivity())
    val root = inflater.inflate(R.layout.fragment_plugin_picker, container, false) as ViewGroup
    // requireViewById throws if the id is missing from the layout.
    root.requireViewById<EpoxyRecyclerView>(R.id.epoxy).setController(epoxyController)
    epoxyController.onPluginClicked = { viewModel.onPluginClicked(it) }
    // The returned button is kept so that its enabled flag can follow the state.
    confirm = confirmButton(root.findViewWithTag("binding_1"), viewModel::confirm)
    clear = Button(requireContext()).apply { setText(R.string.picker3_clear) }
    // Constraints to the parent's bottom and end pin the clear button to the bottom-end corner.
    root.addView(clear, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      .apply { bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID; endToEnd = ConstraintLayout.LayoutParams.PARENT_ID })
    clear.setOnClickListener {
      // update runs after the choice is reset, so the new state shows no plugin picked. The picker
      // stays open.
      viewModel.selectedPlugin = null
      viewModel.update()
    }
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel.parentViewModel = editorViewModel()
    renderWhileStarted(viewModel.state) { state ->
      confirm.isEnabled = state.buttonEnabled
      // The clear button shares the confirm button's enabled flag.
      clear.isEnabled = state.buttonEnabled
      epoxyController.setData(state)
    }
    renderWhileStarted(viewModel.events) { event ->
      when (event) {
        // this app's page of the full-screen intent settings, which exist from Android 14 on
        is PluginPickerAction.FullScreenIntentSettings -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
          // The activity is started from the manager's context, which need not be an activity, so
          // FLAG_ACTIVITY_NEW_TASK is added. The package URI opens this app's page. Below Android
          // 14 this event does nothing.
          fullScreenIntentManager.context.startActivity(Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.fromParts("package", fullScreenIntentManager.context.packageName, null)))
        }
        is PluginPickerAction.NotificationPolicySettings -> startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
      }
    }
  }
}
