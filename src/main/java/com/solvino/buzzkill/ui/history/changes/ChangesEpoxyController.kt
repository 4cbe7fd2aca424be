/*
 * Builds the changes list from two inputs: rule rows come from a ChangesState, and notification
 * rows come from entries. entries is a plain property that triggers no rebuild, since only
 * assigning state requests one, so entries has to be set first for a build to see it. Rule taps
 * report the rule id and entry taps report the tapped view and entry, each through its own
 * optional callback.
 */
package com.solvino.buzzkill.ui.history.changes

import android.app.Activity
import android.view.View
import app.history.changes.ChangesState
import com.airbnb.epoxy.EpoxyController
import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.ui.history.HistoryEmptyModel
import com.solvino.buzzkill.ui.history.HistoryRowModel
import data.history.HistoryItem
import dd.RuleItem
import java.io.File

/**
 * The changes of a bundle: one row per rule that acted, with its action and how often it acted, then
 * one row per notification of the bundle.
 */
class ChangesEpoxyController(private val activity: Activity) : EpoxyController() {

  var onRuleClicked: ((RuleId) -> Unit)? = null

  var onEntryClicked: ((View, HistoryItem) -> Unit)? = null

  /** The bundle's notifications, newest first; set before [state]. */
  var entries: List<HistoryItem> = emptyList()

  var state: ChangesState? = null
    set(value) {
      field = value
      // Setting state is the only trigger for a rebuild; the value is stored first so that
      // buildModels reads it.
      requestModelBuild()
    }

  override fun buildModels() {
    val state = state ?: return
    // The empty line reflects rules only, and notification rows still follow it when entries is
    // not empty.
    if (state.items.isEmpty()) {
      add(HistoryEmptyModel(R.string.history_no_changes))
    }
    state.items.forEach { rule ->
      val action = if (rule.action != 0) activity.getString(rule.action) else null
      val item = RuleItem(
        title = rule.name ?: action ?: activity.getString(R.string.history_rule),
        subtitle = null,
        detail = activity.getString(R.string.history_changes_count, rule.count, state.count),
        actionText = action,
        actionRequired = false,
        notificationCount = rule.count,
        detailVisible = true,
        sensitiveContents = false,
        sensitiveLabel = null,
        sensitiveText = null,
        sensitiveTextVisible = false,
        icon = null,
        iconTint = 0,
        badge = null,
        trailingIcon = null,
      )
      // Rule rows are keyed by rule id, and their detail shows the rule's count against
      // state.count. The second listener is null, so these rows have no detail click.
      add(HistoryRowModel(rule.id.value, item, { onRuleClicked?.invoke(rule.id) }, null))
    }
    entries.forEach { entry ->
      val item = RuleItem(
        title = entry.appName + ": " + entry.title,
        subtitle = null,
        detail = entry.description,
        actionText = null,
        actionRequired = false,
        notificationCount = 1,
        detailVisible = !entry.contentHidden,
        sensitiveContents = entry.contentHidden,
        sensitiveLabel = null,
        sensitiveText = null,
        sensitiveTextVisible = false,
        icon = File(entry.icon),
        iconTint = 0,
        badge = null,
        trailingIcon = (entry.largeImage ?: entry.smallImage)?.let(::File),
      )
      // Entry rows are keyed by entry id and pass the tapped view on, so the fragment can anchor
      // its menu to it.
      add(HistoryRowModel(entry.id, item, { view -> onEntryClicked?.invoke(view, entry) }, null))
    }
  }
}
