/*
 * Wires the home layout to HomeViewModel: the bottom navigation picks the pager page, state is
 * pushed into the layout's data binding, and one-off events become a toast or a navigation. On
 * every resume it notifies the view model and passes the installed version code and whether the
 * app was updated, for the changelog check.
 */
package com.solvino.buzzkill.ui.home

import android.os.Bundle
import android.view.View
import android.widget.Toast
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.databinding.HomeBinding
import app.home.ui.ClickHandler
import app.home.ui.HiltBindingFragment
import app.home.ui.TabAdapter
import com.solvino.buzzkill.BR
import com.solvino.buzzkill.R
import helpers.NotificationHelper
import javax.inject.Provider
import kotlinx.coroutines.launch
import repository.HistoryRepository

/**
 * The home screen: the four tabs (rules, history, suggestions, settings) in a pager switched by
 * the bottom navigation, the survey and changelog cards above them, and the no-connection notice.
 * Its Hilt base injects it when attached and builds its view model through the fragment's component.
 */
open class HomeFragment : HiltBindingFragment<HomeBinding>({ inflater ->
  val root = inflater.inflate(R.layout.fragment_home, null, false)
  /**
   * The binding is assembled by hand from lookups by id and by tag, in the order HomeBinding's
   * constructor takes them; the layout's root must be a ConstraintLayout or the cast throws.
   */
  HomeBinding(null, root, root.findViewById<MaterialButton>(R.id.changelogClose),
    root.findViewWithTag<MaterialCardView>("binding_2"), root as ConstraintLayout, root.findViewById<ViewPager2>(R.id.pager),
    root.findViewWithTag<MaterialCardView>("binding_1"), root.findViewById<MaterialButton>(R.id.surveyClose),
    root.findViewById<TextView>(R.id.changelogText), root.findViewById<BottomNavigationView>(R.id.tabs))
}) {
  // Set from outside before onViewCreated runs; each view gets its pager adapter from the
  // provider.
  lateinit var pagerAdapterProvider: Provider<TabAdapter>
  lateinit var notificationHelper: NotificationHelper
  lateinit var historyRepository: HistoryRepository

  val viewModel: HomeViewModel by viewModels()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.setVariable(BR.viewModel, viewModel)
    binding.pager.adapter = pagerAdapterProvider.get()
    // Swipes are off, so pages change only through the bottom navigation.
    binding.pager.isUserInputEnabled = false
    binding.tabs.inflateMenu(R.menu.home_tabs)
    // The tapped item's position in the menu is the page index, so the order in home_tabs must
    // match the adapter's pages; the jump is not animated, and returning true marks the item
    // selected.
    binding.tabs.setOnItemSelectedListener { item ->
      binding.pager.setCurrentItem(binding.tabs.menu.children().indexOf(item), false)
      true
    }
    // The survey card's button rates the app; the changelog card's button closes it for good.
    binding.closeButton.setOnClickListener(ClickHandler(0, this))
    // The version is read from the state when the button is tapped, not when the listener is set.
    binding.button.setOnClickListener { viewModel.changelogShown(viewModel.withState().changelogVersion) }

    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.state.collect { binding.setVariable(BR.state, it) }
    }
    viewLifecycleOwner.lifecycleScope.launch {
      // Events that are neither HomeEffect.NoConnection nor NavDirections are ignored.
      viewModel.events.collect { event ->
        when (event) {
          HomeEffect.NoConnection -> Toast.makeText(requireContext(), R.string.home_no_connection, Toast.LENGTH_LONG).show()
          is NavDirections -> NavHostFragment.findNavController(this@HomeFragment).navigate(event)
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    viewModel.onResume()
    val context = requireContext()
    // Flags 0 asks for no extra package details; longVersionCode is cut to an Int for the view
    // model.
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    // the system sets lastUpdateTime past firstInstallTime only when the app is updated
    viewModel.checkChangelog(info.longVersionCode.toInt(), info.lastUpdateTime > info.firstInstallTime)
  }

  private fun android.view.Menu.children() = (0 until size()).map { getItem(it) }
}
