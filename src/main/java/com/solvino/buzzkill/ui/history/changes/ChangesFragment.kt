/*
 * Shows what the rules did to one bundle. onCreateView binds the list, wires back navigation and
 * sets the controller's callbacks. onViewCreated collects the view model's state and events while
 * the view is at least started. Each state goes to the binding and then to the controller, with
 * entries set before state so that the rebuild sees the current entries. Events are used only for
 * toasts.
 */
package com.solvino.buzzkill.ui.history.changes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.databinding.BackListBinding
import com.solvino.buzzkill.BR
import com.solvino.buzzkill.R
import com.solvino.buzzkill.ui.history.HistoryAction
import kotlinx.coroutines.launch

/**
 * What the rules did to one bundle of notifications (argument "bundleId"): a rule's row opens it, a
 * notification's row restores, opens, copies or deletes it.
 */
open class ChangesFragment : Fragment() {

  /**
   * Must be assigned before onCreateView, which reads it.
   */
  lateinit var epoxyController: ChangesEpoxyController

  /**
   * Kept in this fragment and built by the Hilt activity factory below.
   */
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
    // A rule row opens the editor with that rule's id, the same destination and argument that the
    // history tab uses.
    epoxyController.onRuleClicked = { findNavController().navigate(R.id.action_create, bundleOf("id" to it)) }
    epoxyController.onEntryClicked = { view, entry ->
      PopupMenu(requireContext(), view).apply {
        // Restore is offered only for dismissed entries, while open and canOpen act on the
        // screen's bundle rather than the tapped entry.
        if (entry.dismissedAt != null) menu.add(R.string.history_restore).setOnMenuItemClickListener { viewModel.restore(entry); true }
        if (viewModel.canOpen()) menu.add(R.string.history_open).setOnMenuItemClickListener { viewModel.open(); true }
        menu.add(R.string.history_copy).setOnMenuItemClickListener { viewModel.copy(entry); true }
        menu.add(R.string.history_delete).setOnMenuItemClickListener { viewModel.delete(entry); true }
      }.show()
    }
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          viewModel.state.collect { state ->
            binding.setVariable(BR.state, state)
            // entries is read from the view model on every state and before state is set, because
            // only setting state rebuilds the list.
            epoxyController.entries = viewModel.entries
            epoxyController.state = state
          }
        }
        launch {
          // Only ShowToast events are acted on; the safe cast drops every other kind.
          viewModel.events.collect { (it as? HistoryAction.ShowToast)?.let { toast -> Toast.makeText(requireContext(), toast.text, Toast.LENGTH_SHORT).show() } }
        }
      }
    }
  }
}
