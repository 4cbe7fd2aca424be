/*
 * Builds the shortcut screen from a data-bound layout and keeps it in step with ShortcutViewModel.
 * The name field, the rule checkboxes and the done button call into the view model. Two coroutines
 * collect the view model's state and events: each state rebinds the layout and rebuilds every rule
 * row, and each event either leaves the screen or shows a toast. Both coroutines run on a scope
 * that is created with the view and cancelled with it.
 */
package com.solvino.buzzkill.ui.shortcut

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.component.ShortcutRuleItemModel
import app.databinding.ShortcutBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.WrappedEpoxyModelCheckedChangeListener
import com.solvino.buzzkill.BR
import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.RuleId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The shortcut screen: a name, the rules as checkable rows and a done button that pins the
 * shortcut; the screen closes once the launcher has answered, and stays with a notice while the
 * shortcut has no name or no rule.
 */
class ShortcutFragment : Fragment() {

  val viewModel: ShortcutViewModel by viewModels()

  /**
   * viewModels() asks this factory, so the view model is built by the activity's Hilt factory,
   * which wraps the fragment's default factory.
   */
  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      requireActivity(), super.defaultViewModelProviderFactory)

  private lateinit var scope: CoroutineScope

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = ShortcutBinding(null, inflater.inflate(R.layout.fragment_shortcuts, container, false))
    binding.setVariable(BR.viewModel, viewModel)
    binding.inputEditText.doAfterTextChanged { viewModel.onNameChanged(it.toString()) }
    binding.doneButton.setOnClickListener { viewModel.onDone() }
    // The row's payload carries its RuleId (set when the row is built), and this cast relies on
    // that.
    val checkedListener = WrappedEpoxyModelCheckedChangeListener<ShortcutRuleItemModel, DataBindingEpoxyModel.DataBindingHolder> { model, _, _, checked, _ ->
      viewModel.onRuleChecked(model.payload_Serializable as RuleId, checked)
    }
    // This scope is cancelled in onDestroyView, so neither collector touches the binding of a
    // destroyed view.
    scope = MainScope().apply {
      launch {
        viewModel.state.collect { state ->
          binding.setVariable(BR.state, state)
          // Every state rebuilds all rows. The id from rule.id.value lets the list match old rows
          // to new ones, so only changed rows rebind.
          binding.rulesList.withModels {
            state.rules.forEach { rule ->
              ShortcutRuleItemModel().apply {
                id(rule.id.value)
                payload_Serializable = rule.id
                name_String = rule.name
                checked_Boolean = rule.checked
                listener_OnCheckedChangeListener = checkedListener
              }.addTo(this)
            }
          }
        }
      }
      launch {
        viewModel.events.collect {
          when (it) {
            is ShortcutViewModel.ShortcutCreated -> findNavController().navigateUp()
            ShortcutViewModel.ShortcutRefused -> Toast.makeText(requireContext(), R.string.shortcut_refused, Toast.LENGTH_SHORT).show()
          }
        }
      }
    }
    return binding.root
  }

  override fun onDestroyView() {
    scope.cancel()
    super.onDestroyView()
  }
}
