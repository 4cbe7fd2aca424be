/*
 * Hosts the history tab. onCreateView wires the binding, the list controller, the toggles and the
 * timeline to the view model. onViewCreated collects the view model's state and its one-off events
 * while the view is at least started. Each new state goes to the header binding, the filter label,
 * the timeline and finally the list controller. Events become navigation, popup menus, keyboard
 * changes or toasts, and the menus built here call straight back into the view model, which owns
 * all filter state.
 */
package com.solvino.buzzkill.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.databinding.HistoryBinding
import com.solvino.buzzkill.BR
import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.HistoryId
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.extensions.tabBackCallback
import javax.inject.Provider
import kotlinx.coroutines.launch

/**
 * The history tab: recorded notifications by bundle on a timeline, filtered by time range, app and
 * rule; a row opens its rule, the editor prefilled from it, its changes, or deletes it.
 */
open class HistoryFragment : Fragment(), HistoryEpoxyController.Listener {

  /**
   * Read once in each onCreateView, so it has to be set before the view is created.
   */
  lateinit var epoxyControllerProvider: Provider<HistoryEpoxyController>
  lateinit var textFormatter: TextFormatter

  /**
   * Kept in this fragment's ViewModelStore, the default owner for viewModels, and built by the
   * factory below.
   */
  open val viewModel: HistoryViewModel by viewModels(factoryProducer = { defaultViewModelProviderFactory })

  /**
   * Wraps the default factory with Hilt's activity factory so the view model's constructor
   * arguments can be supplied; requireActivity means this may only be read while the fragment is
   * attached.
   */
  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      requireActivity(), super.defaultViewModelProviderFactory)

  lateinit var binding: HistoryBinding
  lateinit var epoxyController: HistoryEpoxyController

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val root = inflater.inflate(R.layout.fragment_history, container, false)
    binding = HistoryBinding(null, root)
    // The listener is set before the controller is attached, so taps on the very first rows
    // already reach this fragment.
    epoxyController = epoxyControllerProvider.get()
    epoxyController.listener = this
    binding.epoxy.setController(epoxyController)
    binding.setViewModel(viewModel)
    binding.timeline.setListener { viewModel.onTimelineSelected(it) }
    binding.button2.setOnClickListener { viewModel.clearFilters() }
    binding.label.setOnClickListener { showFilters() }
    // Both toggle groups are set from the current state before their listeners are added, so
    // restoring the checked buttons does not come back as a change.
    val state = viewModel.withState()
    binding.firstToggleGroup.check(if (state.summary) R.id.summary else R.id.all)
    // A null dismissed filter leaves both buttons of the second group unchecked, meaning sent and
    // dismissed are both shown.
    state.dismissed?.let { binding.secondToggleGroup.check(if (it) R.id.dismissed else R.id.sent) }
    // Unchecking events are ignored, so each switch sets summary once, from the button that became
    // checked.
    binding.firstToggleGroup.addOnButtonCheckedListener { _, id, checked -> if (checked) viewModel.setSummary(id == R.id.summary) }
    // In the second group, unchecking the last checked button sets the filter to null and shows
    // both kinds. When the user switches buttons instead, the newly checked button's call decides.
    binding.secondToggleGroup.addOnButtonCheckedListener { group, id, checked ->
      if (checked) viewModel.setDismissed(id == R.id.dismissed) else if (group.checkedButtonIds.isEmpty()) viewModel.setDismissed(null)
    }
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // While a filter is not at its default, back resets the filters.
    val back = tabBackCallback {
      // The field is emptied together with the state, so the shown search text and the filter
      // agree.
      binding.editText.text = null
      viewModel.resetFilters()
    }
    viewLifecycleOwner.lifecycleScope.launch {
      // Both collectors run only while the view is at least started and end with the view's
      // lifecycle.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          viewModel.state.collect { state ->
            back(state.filtered)
            // The header is derived from this same emitted state rather than the latest one, so
            // the header and the list agree within one emission.
            binding.setVariable(BR.state, viewModel.headerState(state))
            // The label names the chosen app and the chosen rule, joined by the default separator.
            // For example, with an app chosen and no rule it shows only the app's name, and with
            // neither it shows the app filter's title.
            binding.label.text = listOfNotNull(
              state.apps.firstOrNull { it.first == state.app }?.second,
              state.rules.firstOrNull { it.id == state.rule }?.let { it.name ?: getString(if (it.action != 0) it.action else R.string.history_rule) },
            ).joinToString().ifEmpty { getString(R.string.history_filter_app) }
            binding.timeline.setItems(state.timeline)
            // Applies the pending header bindings at once instead of on the next frame.
            binding.executePendingBindings()
            epoxyController.state = state
          }
        }
        // Every event must be a HistoryAction; the cast throws for any other type.
        launch { viewModel.events.collect { onAction(it as HistoryAction) } }
      }
    }
  }

  /**
   * Open so a subclass can handle more actions. Actions not listed here, DismissAction among them,
   * are ignored.
   */
  open fun onAction(action: HistoryAction) {
    when (action) {
      is HistoryAction.RuleIdAction -> openEditor(bundleOf("id" to action.ruleId))
      is HistoryAction.OpenCreateRule -> openEditor(bundleOf("historyId" to HistoryId(action.historyId)))
      is HistoryAction.OpenViewChanges -> findNavController().navigate(R.id.changes, bundleOf("bundleId" to action.bundleId))
      is HistoryAction.ShowRulePicker -> PopupMenu(requireContext(), action.anchor).apply {
        // Each menu item's id is its index in action.rules, and the click listener uses that index
        // to look the rule up again.
        action.rules.forEachIndexed { index, rule -> menu.add(0, index, index, rule.name ?: getString(if (rule.action != 0) rule.action else R.string.history_rule)) }
        setOnMenuItemClickListener { viewModel.openRule(action.rules[it.itemId].id); true }
      }.show()
      is HistoryAction.ShowFilter -> showFilters()
      is HistoryAction.ShowKeyboard -> keyboard(action.show)
      is HistoryAction.ShowToast -> Toast.makeText(requireContext(), action.text, Toast.LENGTH_SHORT).show()
      else -> {}
    }
  }

  /**
   * Creating and editing share one destination, and the arguments decide which it is: "id" edits a
   * rule, while "historyId" prefills a new one.
   */
  private fun openEditor(args: Bundle) = findNavController().navigate(R.id.action_create, args)

  /** The filter menu: time ranges, the apps and the rules found in the time range, and clearing. */
  fun showFilters() {
    // The menu is built from a snapshot of the state taken when it opens, so later changes do not
    // alter a menu that is already showing.
    val state = viewModel.withState()
    PopupMenu(requireContext(), binding.label).apply {
      val time = menu.addSubMenu(R.string.history_filter_time)
      // Time ranges are listed in enum order; picking one goes through setTimeRange, which drops
      // the scrubbed bar and reloads.
      TimeRange.values().forEach { range -> time.add(textFormatter.formatTimeRange(range)).setOnMenuItemClickListener { viewModel.setTimeRange(range); true } }
      val apps = menu.addSubMenu(R.string.history_filter_app)
      // Only the apps and rules found in the loaded range are offered, so these choices change
      // with the time range.
      state.apps.forEach { (packageName, name) -> apps.add(name).setOnMenuItemClickListener { viewModel.setApp(packageName); true } }
      val rules = menu.addSubMenu(R.string.history_filter_rule)
      state.rules.forEach { rule -> rules.add(rule.name ?: getString(if (rule.action != 0) rule.action else R.string.history_rule)).setOnMenuItemClickListener { viewModel.setRule(rule.id); true } }
      // Clearing keeps the time range; only resetFilters puts that back.
      menu.add(R.string.history_filter_clear).setOnMenuItemClickListener { viewModel.clearFilters(); true }
    }.show()
  }

  private fun keyboard(show: Boolean) {
    // The service is taken as present; the !! throws if it is not.
    val input = requireContext().getSystemService(InputMethodManager::class.java)!!
    if (show) {
      // The field takes focus first, because showSoftInput acts on the focused view.
      binding.editText.requestFocus()
      input.showSoftInput(binding.editText, 0)
    } else {
      // Hiding uses the field's window token, so it works whether or not the field still has
      // focus.
      input.hideSoftInputFromWindow(binding.editText.windowToken, 0)
    }
  }

  /**
   * A row: restore its dismissed notification, open the one kept since its dismissal, copy its text,
   * create a rule from its newest notification, see what the rules did, or delete it.
   */
  override fun onHistoryItemClicked(view: View, group: HistoryItem.Group) {
    // Rows built by the view model never have empty entries: summary rows with nothing left are
    // dropped, and other rows hold one entry each. Entries are sorted newest first, so first() is
    // the newest.
    val newest = group.entries.first()
    PopupMenu(requireContext(), view).apply {
      // Restore is offered only when the newest entry was dismissed.
      if (newest.dismissedAt != null) menu.add(R.string.history_restore).setOnMenuItemClickListener { viewModel.restore(group); true }
      if (viewModel.canOpen(group)) menu.add(R.string.history_open).setOnMenuItemClickListener { viewModel.open(group); true }
      menu.add(R.string.history_copy).setOnMenuItemClickListener { viewModel.copy(group); true }
      menu.add(R.string.history_create_rule).setOnMenuItemClickListener { viewModel.createRule(newest.id); true }
      menu.add(R.string.history_changes).setOnMenuItemClickListener { viewModel.openChanges(view, group.bundleId); true }
      // Deletes every entry of the row one at a time; in summary mode that is the whole visible
      // part of the bundle.
      menu.add(R.string.history_delete).setOnMenuItemClickListener { group.entries.forEach { viewModel.delete(it.id) }; true }
    }.show()
  }

  /**
   * The view model decides between opening the single rule and emitting a picker, and that choice
   * comes back through onAction.
   */
  override fun onRulesClicked(view: View, group: HistoryItem.Group) = viewModel.onRulesClicked(view, group)

}
