package com.solvino.buzzkill.ui.shortcut

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.component.ShortcutRuleItemModel
import app.databinding.ShortcutBinding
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
 * shortcut; the screen closes once the launcher has answered.
 */
class ShortcutFragment : Fragment() {

  /** Set by the fragment's injection. */
  lateinit var viewModel: ShortcutViewModel

  private lateinit var scope: CoroutineScope

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = ShortcutBinding(null, inflater.inflate(R.layout.fragment_shortcuts, container, false))
    binding.setVariable(BR.viewModel, viewModel)
    binding.inputEditText.doAfterTextChanged { viewModel.onNameChanged(it.toString()) }
    binding.doneButton.setOnClickListener { viewModel.onDone() }
    val checkedListener = WrappedEpoxyModelCheckedChangeListener<ShortcutRuleItemModel, View> { model, _, _, checked, _ ->
      viewModel.onRuleChecked(model.payload_Serializable as RuleId, checked)
    }
    scope = MainScope().apply {
      launch {
        viewModel.state.collect { state ->
          binding.setVariable(BR.state, state)
          binding.rulesList.withModels {
            state.rules.forEach { rule ->
              ShortcutRuleItemModel().apply {
                id(rule.id.value)
                payload_Serializable = rule.id
                name_String = rule.name
                checked_Boolean = rule.checked
                listener_OnClickListener = checkedListener
              }.addTo(this)
            }
          }
        }
      }
      launch {
        viewModel.events.collect { if (it is ShortcutViewModel.ShortcutCreated) parentFragmentManager.popBackStack() }
      }
    }
    return binding.root
  }

  override fun onDestroyView() {
    scope.cancel()
    super.onDestroyView()
  }
}
