/*
 * Holds the history screen's filter state and derives everything shown from it. Every update
 * applies the change and then derive, which rebuilds the rows, the timeline bars and the filter
 * choices from the loaded bundles. A collector started in init reloads the bundles whenever the
 * time range changes and cancels the previous range's query. Navigation, pickers, the keyboard and
 * toasts are emitted as one-off HistoryAction events for the fragment, while restore, open and
 * copy act directly through the restoration manager and the clipboard.
 */
package com.solvino.buzzkill.ui.history

import android.content.ClipData
import android.content.ClipboardManager
import android.text.Editable
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.main.ui.history.timeline.TimelineItem
import builders.PluginLookup
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.RestorationManager
import com.solvino.buzzkill.data.model.HistoryId
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.interactors.BitmapInteractor
import com.solvino.buzzkill.interactors.HistoryInteractor
import com.solvino.buzzkill.utils.TextFormatter
import androidx.databinding.adapters.TextViewBindingAdapter
import history.HistoryItemState
import data.history.HistoryBundle
import dd.RuleListItem
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import viewmodel.BaseViewModel

/**
 * The history screen: the bundles of the chosen time range on a timeline, narrowed by app, rule,
 * the scrubbed bar and sent or dismissed, each bundle as one row (the summary) or each notification
 * as its own; a row's notification is restored, opened or copied; and the one-off [HistoryAction]s
 * the screen acts on.
 */
class HistoryViewModel(
  handle: SavedStateHandle,
  private val textFormatter: TextFormatter,
  private val historyInteractor: HistoryInteractor,
  private val notificationDispatcher: RestorationManager,
  private val pluginLookup: PluginLookup,
  private val bitmapInteractor: BitmapInteractor,
  private val clipboardManager: ClipboardManager,
) : BaseViewModel<HistoryViewModel.State>(handle), TextViewBindingAdapter.AfterTextChanged {

  data class State(
    @JvmField val timeRange: TimeRange = TimeRange.TODAY,
    @JvmField val app: String? = null,
    @JvmField val rule: RuleId? = null,
    @JvmField val selectedBar: Int? = null,
    @JvmField val search: String = "",
    @JvmField val showFilter: Boolean = false,
    /** One row per bundle (the summary toggle), else one row per notification (all). */
    @JvmField val summary: Boolean = true,
    /** Only the dismissed notifications (true), only those not dismissed (false, sent), or both (null). */
    @JvmField val dismissed: Boolean? = null,
    @JvmField val bundles: List<HistoryBundle>? = null,
    @JvmField val allRules: List<Rule> = emptyList(),
    @JvmField val items: List<HistoryItem.Group> = emptyList(),
    @JvmField val timeline: List<TimelineItem> = emptyList(),
    /** The apps (package to name) and rules found in the time range, to filter by. */
    @JvmField val apps: List<Pair<String, String>> = emptyList(),
    @JvmField val rules: List<RuleListItem> = emptyList(),
  ) {
    /**
     * bundles stays null until the current range has loaded, so null means loading rather than
     * empty.
     */
    val loaded: Boolean get() = bundles != null
    /**
     * True only once the history has loaded, so the empty line does not show while loading.
     */
    val empty: Boolean get() = loaded && items.isEmpty()
    /** Whether a filter (time range, app, rule, bar, search) is not at its default. */
    val filtered: Boolean get() = timeRange != TimeRange.TODAY || app != null || rule != null || selectedBar != null || search.isNotEmpty()
  }

  /**
   * The saved state is not read; the screen always starts from the defaults.
   */
  override fun initialState(savedState: SavedStateHandle) = State()

  init {
    // Runs for the life of the view model. It is keyed on the time range alone, so filter changes
    // never reload, and flatMapLatest drops the old range's query when a new range is picked.
    // Arriving bundles go through update, so the rows are derived from them at once.
    viewModelScope.launch {
      @OptIn(ExperimentalCoroutinesApi::class)
      state.map { it.timeRange }.distinctUntilChanged()
        .flatMapLatest { range -> bounds(range).let { (from, to) -> historyInteractor.observeBundles(from, to) } }
        .collect { (bundles, rules) -> update { copy(bundles = bundles, allRules = rules) } }
    }
  }

  /**
   * bundles is set to null so the old range's rows vanish, and derive returns empty rows until the
   * new range loads. The selected bar is dropped because its index would point at another hour or
   * day.
   */
  fun setTimeRange(timeRange: TimeRange) = update { copy(timeRange = timeRange, selectedBar = null, bundles = null) }

  fun setApp(packageName: String?) = update { copy(app = packageName) }

  fun setRule(ruleId: RuleId?) = update { copy(rule = ruleId) }

  /** Scrubbing the timeline narrows the list to the bar under the finger. */
  fun onTimelineSelected(item: TimelineItem) = update { copy(selectedBar = timeline.indexOf(item).takeIf { it >= 0 }) }

  fun setSummary(summary: Boolean) = update { copy(summary = summary) }

  fun setDismissed(dismissed: Boolean?) = update { copy(dismissed = dismissed) }

  /**
   * Leaves the time range, the summary and dismissed toggles and the filter panel as they are.
   */
  fun clearFilters() = update { copy(app = null, rule = null, selectedBar = null, search = "") }

  /** Every filter back at its default, the time range too. */
  fun resetFilters() {
    // setTimeRange is called only when needed, since it also drops the loaded bundles and starts a
    // reload.
    if (withState().timeRange != TimeRange.TODAY) setTimeRange(TimeRange.TODAY)
    clearFilters()
  }

  /** The search field's text: entries whose app, title or text contain it. */
  override fun afterTextChanged(s: Editable?) = update { copy(search = s?.toString().orEmpty()) }

  /** The header: the time range as title, the search field while filtering, the timeline once there is history. */
  fun headerState(state: State = withState()) = HistoryItemState(
    buttonIcon = 0,
    title = SpannableString(textFormatter.formatTimeRange(state.timeRange)),
    firstToggleGroupVisible = state.loaded,
    buttonVisible = true,
    button2Visible = state.app != null || state.rule != null || state.selectedBar != null,
    inputVisible = state.showFilter,
    titleVisible = true,
    timelineVisible = state.loaded && !state.empty,
    secondToggleGroupVisible = state.loaded,
  )

  /** The title button opens or closes the filters, with the keyboard for the search field. */
  fun onTitleButtonClick() {
    // The new visibility is computed once, so the state and both events use the same value.
    val show = !withState().showFilter
    update { copy(showFilter = show) }
    // On close a DismissAction is emitted, which the fragment's onAction ignores.
    if (show) emit(HistoryAction.ShowFilter.INSTANCE) else emit(HistoryAction.DismissAction.INSTANCE)
    emit(HistoryAction.ShowKeyboard(show))
  }

  /** A group's rules: one opens at once, several are offered in a picker. */
  fun onRulesClicked(anchor: View, group: HistoryItem.Group) {
    // singleOrNull is null both for no rule and for several, so a row with no rules emits a picker
    // with an empty list.
    val only = group.rules.singleOrNull()
    if (only != null) emit(HistoryAction.RuleIdAction(only.id)) else emit(HistoryAction.ShowRulePicker(anchor, group.rules))
  }

  fun openRule(ruleId: RuleId) = emit(HistoryAction.RuleIdAction(ruleId))

  /** Opens the editor prefilled from this notification. */
  fun createRule(historyId: String) = emit(HistoryAction.OpenCreateRule(historyId))

  fun openChanges(view: View, bundleId: String) = emit(HistoryAction.OpenViewChanges(view, bundleId))

  /** Deletes an entry with its stored images. */
  fun delete(historyId: String) {
    // Runs in viewModelScope, so it carries on after the menu closes and is cancelled only with
    // the view model.
    viewModelScope.launch { bitmapInteractor.delete(historyId) }
  }

  /**
   * Posts the row's notification again: a bundle as the app showed it last (from the stored history
   * once it is no longer kept), a row of the list of all as that entry.
   */
  fun restore(group: HistoryItem.Group) {
    viewModelScope.launch {
      // summary is read when the coroutine runs. Summary rows restore the bundle, while rows of
      // the list of all restore that one entry by its history id.
      if (withState().summary) notificationDispatcher.restoreNotification(group.bundleId)
      else notificationDispatcher.restoreHistoryEntry(group.bundleId, HistoryId(group.entries.first().id))
    }
  }

  fun canOpen(group: HistoryItem.Group) = notificationDispatcher.canOpen(group.bundleId)

  /** Opens the row's notification as a tap on it would. */
  fun open(group: HistoryItem.Group) = notificationDispatcher.openNotification(group.bundleId)

  /** Puts the title and text of the row's newest notification on the clipboard. */
  fun copy(group: HistoryItem.Group) {
    // Uses the ClipboardManager.copy extension below, with the row's newest entry.
    clipboardManager.copy(group.entries.first())
    emit(HistoryAction.ShowToast(R.string.history_copied))
  }

  /**
   * Every state change passes through derive, so the rows, the timeline and the filter choices
   * always match the filters.
   */
  private fun update(change: State.() -> State) = setState { change().derive() }

  /** Recomputes the rows, the timeline and the filter choices from the loaded bundles and the filters. */
  private fun State.derive(): State {
    // Before the first load, and after each range change, the rows and the timeline are emptied
    // while the app and rule choices keep their last values.
    val bundles = bundles ?: return copy(items = emptyList(), timeline = emptyList())
    val rulesById = allRules.associateBy { it.id }
    // Only the start is needed, because bars are counted from it.
    val (from, _) = bounds(timeRange)
    // Steps are hours for a single day and days for a week or a month.
    val step = if (timeRange == TimeRange.TODAY || timeRange == TimeRange.YESTERDAY) Duration.ofHours(1) else Duration.ofDays(1)
    // The bar count is the range's length in steps and matches bounds below. For example, MONTH
    // covers 29 earlier days plus today, which makes 30 daily bars.
    val bars = when (timeRange) {
      TimeRange.TODAY, TimeRange.YESTERDAY -> 24
      TimeRange.WEEK -> 7
      TimeRange.MONTH -> 30
    }
    // The search is trimmed, so spaces alone do not filter.
    val needle = search.trim()
    // Every filter except the scrubbed bar applies here, so the timeline counts reflect app, rule,
    // dismissed and search but not the bar itself. A bundle stays in the list even when none of
    // its entries match.
    val filtered = bundles.map { bundle ->
      bundle.bundleId to bundle.items.filter { entry ->
        (app == null || entry.app == app) &&
          (rule == null || rule in entry.rules) &&
          (dismissed == null || (entry.dismissedAt != null) == dismissed) &&
          (needle.isEmpty() || listOfNotNull(entry.appName, entry.title, entry.description, entry.extraText).any { it.contains(needle, ignoreCase = true) })
      }
    }
    // The bar index is the number of whole steps since the range start. For example, with TODAY
    // starting at midnight, an entry at 14:35 is 14h35m divided by one hour, which is bar 14.
    val barOf = { entry: data.history.HistoryItem -> (Duration.between(from, entry.createdAt).toMillis() / step.toMillis()).toInt() }
    val counts = IntArray(bars)
    // Indexes outside 0 until bars are skipped, so no entry can index past the array.
    filtered.forEach { (_, entries) -> entries.forEach { barOf(it).takeIf { bar -> bar in 0 until bars }?.let { bar -> counts[bar]++ } } }
    val timeline = (0 until bars).map { bar ->
      val start = from.plus(step.multipliedBy(bar.toLong()))
      // A day view labels its 24 bars with hours; week and month views label theirs with weekdays
      // in the device's zone.
      val label = if (bars == 24) textFormatter.formatHour(start) else TextFormatter.formatDayOfWeek(start.atZone(ZoneId.systemDefault()))
      // The Boolean argument is true for every bar of the week view and otherwise for every sixth
      // bar, for example bars 0, 6, 12 and 18 of a day.
      TimelineItem(counts[bar], bar % (if (bars == 7) 1 else 6) == 0, label, label)
    }
    // The scrubbed bar narrows only the rows. Entries are sorted newest first within each row, and
    // rows from all bundles are then ordered by their newest entry.
    val items = filtered.flatMap { (bundleId, entries) ->
      val shown = entries.filter { selectedBar == null || barOf(it) == selectedBar }.sortedByDescending { it.createdAt }
      // A bundle with three matching entries gives one row in summary mode, or none if nothing
      // matched, and three single-entry rows otherwise.
      val rows = if (summary) listOf(shown).filter { it.isNotEmpty() } else shown.map { listOf(it) }
      // A row's rules are those of its entries, each listed once; ids with no loaded rule are
      // skipped.
      rows.map { row -> HistoryItem.Group(bundleId, row, row.flatMap { it.rules }.distinct().mapNotNull { rulesById[it]?.let(::toListItem) }) }
    }.sortedByDescending { it.entries.first().createdAt }
    // The filter choices come from all loaded entries, not the filtered ones, so picking an app
    // still lists the others. Apps are deduplicated by package and keep the first name seen.
    val all = bundles.flatMap { it.items }
    return copy(
      items = items,
      timeline = timeline,
      apps = all.map { it.app to it.appName }.distinctBy { it.first },
      rules = all.flatMap { it.rules }.distinct().mapNotNull { rulesById[it]?.let(::toListItem) },
    )
  }

  /**
   * The action is the title of the plugin found for the rule's configuration, or 0 when none is
   * found; the screens treat 0 as no action and fall back to the generic label.
   */
  private fun toListItem(rule: Rule) =
    RuleListItem(rule.id, rule.nickname, pluginLookup.forConfiguration(rule.configuration)?.meta?.title ?: 0)

  /** The start and end of a time range, by the days of the device's zone. */
  private fun bounds(range: TimeRange): Pair<Instant, Instant> {
    // Ranges are whole local days that end at the next midnight. For example, WEEK runs from the
    // start of the day six days ago to the start of tomorrow, which is seven days.
    val zone = ZoneId.systemDefault()
    val today = LocalDate.now(zone)
    val tomorrow = today.plusDays(1).atStartOfDay(zone).toInstant()
    return when (range) {
      TimeRange.TODAY -> today.atStartOfDay(zone).toInstant() to tomorrow
      TimeRange.YESTERDAY -> today.minusDays(1).atStartOfDay(zone).toInstant() to today.atStartOfDay(zone).toInstant()
      TimeRange.WEEK -> today.minusDays(6).atStartOfDay(zone).toInstant() to tomorrow
      TimeRange.MONTH -> today.minusDays(29).atStartOfDay(zone).toInstant() to tomorrow
    }
  }
}

/** Puts the title and text of [entry] on the clipboard. */
fun ClipboardManager.copy(entry: data.history.HistoryItem) = setPrimaryClip(
  ClipData.newPlainText(entry.title, listOf(entry.title, entry.description).filter { it.isNotBlank() }.joinToString("\n")),
)
