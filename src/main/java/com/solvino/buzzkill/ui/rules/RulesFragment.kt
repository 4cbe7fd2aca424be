/*
 * Binds fragment_rules to RulesViewModel: the text field feeds search, and the close button and
 * fab call into the view model. Each state re-renders the list, the empty notice, the back
 * callback, the close button and the fab's label. Navigation events from the view model are
 * followed; others are ignored.
 */
package com.solvino.buzzkill.ui.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import app.databinding.RulesScreenBinding
import com.solvino.buzzkill.R
import com.solvino.buzzkill.ui.base.BuzzTheme
import com.solvino.buzzkill.utils.extensions.tabBackCallback
import kotlinx.coroutines.launch

/**
 * The rules tab (fragment_rules): the stored rules as sentences, searched by the search field, the
 * empty notice when there are none, and the button that creates a rule, or deletes the selected ones while a selection is made.
 */
class RulesFragment : Fragment() {
  /**
   * Set from outside before onViewCreated.
   */
  lateinit var epoxyController: RulesEpoxyController

  val viewModel: RulesViewModel by viewModels()

  /**
   * The view models are made by Hilt's activity factory wrapping the default one, while
   * viewModels() still scopes them to this fragment.
   */
  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      requireActivity(), super.defaultViewModelProviderFactory)

  // The mapper's slots: searchInput is R.id.input (in inputLayout, R.id.search), backButton is R.id.closeButton.
  private lateinit var binding: RulesScreenBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rules, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The listener goes in before the controller gets any data, as rows take it when built.
    epoxyController.listener = viewModel
    binding.recyclerView.setController(epoxyController)
    val emptyView = binding.composeView
    // The notice's content is set once; only its visibility follows the state.
    emptyView.setContent { BuzzTheme { Text(stringResource(R.string.rules_empty)) } }
    val fab = binding.fab
    binding.searchInput.doAfterTextChanged { viewModel.search(it.toString()) }
    // Closes the search and the selection.
    val closeButton = binding.backButton
    // Clearing the text fires the text watcher above, which sends an empty search.
    closeButton.setOnClickListener {
      viewModel.clearSelection()
      binding.searchInput.text = null
    }
    fab.setOnClickListener {
      // The selection is read when the fab is tapped, so the action matches the label the last
      // state set.
      if (viewModel.withState().selected.isEmpty()) viewModel.createRule() else viewModel.deleteSelected()
    }
    // While rules are selected, back leaves the selection only.
    val back = tabBackCallback { viewModel.clearSelection() }

    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.state.collect { state ->
        epoxyController.setData(state)
        // Hidden while loading, so the notice does not flash before the first load, and also when
        // a search only filters every rule out.
        emptyView.visibility = if (!state.loading && state.rules.isEmpty()) View.VISIBLE else View.GONE
        val selecting = state.selected.isNotEmpty()
        // The back callback is active only while rules are selected.
        back(selecting)
        closeButton.visibility = if (selecting || state.query.isNotEmpty()) View.VISIBLE else View.GONE
        fab.setText(if (selecting) R.string.rules_delete_selected else R.string.rules_create)
      }
    }
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.events.collect { event ->
        if (event is NavDirections) NavHostFragment.findNavController(this@RulesFragment).navigate(event)
      }
    }
  }
}
