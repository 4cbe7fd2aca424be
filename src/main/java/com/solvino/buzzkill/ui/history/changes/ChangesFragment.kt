package com.solvino.buzzkill.ui.history.changes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.databinding.BackListBinding
import com.solvino.buzzkill.R
import kotlinx.coroutines.launch

/** What the rules did to one bundle of notifications (argument "bundleId"); a row opens its rule. */
open class ChangesFragment : Fragment() {

  lateinit var epoxyController: ChangesEpoxyController

  open val viewModel: ChangesViewModel by viewModels(factoryProducer = { defaultViewModelProviderFactory })

  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      requireActivity(), super.defaultViewModelProviderFactory)

  lateinit var binding: BackListBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val root = inflater.inflate(R.layout.fragment_changes, container, false)
    binding = BackListBinding(null, root)
    binding.recyclerView.setController(epoxyController)
    binding.back.setOnClickListener { findNavController().popBackStack() }
    epoxyController.onRuleClicked = { findNavController().navigate(R.id.action_create, bundleOf("id" to it)) }
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.state.collect { state ->
          binding.setVariable(41, state)
          epoxyController.state = state
        }
      }
    }
  }
}
