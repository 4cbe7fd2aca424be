/*
 * Shows the suggestion rows. The view model's state feeds the epoxy controller, a tap goes back to
 * the view model, and the navigation the view model emits is carried out here.
 */
package com.solvino.buzzkill.ui.suggestions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solvino.buzzkill.R
import kotlinx.coroutines.launch

/** The suggestions tab (fragment_suggestions). */
class SuggestionsFragment : Fragment() {
  /**
   * Must be set before onViewCreated runs; nothing in this class assigns it.
   */
  lateinit var epoxyController: SuggestionsEpoxyController

  val viewModel: SuggestionsViewModel by viewModels()

  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      requireActivity(), super.defaultViewModelProviderFactory)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    inflater.inflate(R.layout.fragment_suggestions, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Set before the controller gets any data, because building the rows reads this handler.
    epoxyController.onSuggestionClicked = viewModel::onSuggestionClicked
    (view as EpoxyRecyclerView).setController(epoxyController)
    // Both collectors stop with the view's lifecycle.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.state.collect { epoxyController.setData(it) }
    }
    viewLifecycleOwner.lifecycleScope.launch {
      // Events that are not NavDirections are ignored.
      viewModel.events.collect { event ->
        if (event is NavDirections) NavHostFragment.findNavController(this@SuggestionsFragment).navigate(event)
      }
    }
  }
}
