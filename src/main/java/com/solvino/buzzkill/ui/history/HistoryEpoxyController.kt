/*
 * Turns the history view model's state into list rows. Each time a state is assigned, a rebuild is
 * requested, and buildModels makes one HistoryRowModel per group from that group's newest entry.
 * It adds the empty line once the history has loaded with no rows. Card taps and rules taps go
 * back through the listener with the tapped group, so the screen decides what happens next.
 */
package com.solvino.buzzkill.ui.history

import android.app.Activity
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.solvino.buzzkill.R
import dd.RuleItem
import java.io.File

/** The history list: one row per bundle, or the empty line once the history is loaded and empty. */
class HistoryEpoxyController(private val activity: Activity) : EpoxyController() {

  interface Listener {
    fun onHistoryItemClicked(view: View, group: HistoryItem.Group)

    fun onRulesClicked(view: View, group: HistoryItem.Group)
  }

  var listener: Listener? = null

  /**
   * Assigning a state is the only thing that triggers a rebuild here; the setter stores the value
   * first so that buildModels reads the new one.
   */
  var state: HistoryViewModel.State? = null
    set(value) {
      field = value
      requestModelBuild()
    }

  override fun buildModels() {
    // Nothing is drawn until a first state arrives.
    val state = state ?: return
    if (state.empty) {
      add(HistoryEmptyModel(R.string.history_empty))
    }
    state.items.forEach { group ->
      val newest = group.entries.first()
      // Rule names are joined with the default separator. A rule without a name falls back to its
      // action's string, or to the generic rule label when its action is 0.
      val rules = group.rules.joinToString { it.name ?: activity.getString(if (it.action != 0) it.action else R.string.history_rule) }
      val item = RuleItem(
        title = newest.appName + ": " + newest.title,
        subtitle = if (state.summary) activity.getString(R.string.history_notification_count, group.entries.size) else null,
        detail = newest.description,
        actionText = rules,
        actionRequired = group.rules.isNotEmpty(),
        notificationCount = group.entries.size,
        detailVisible = !newest.contentHidden,
        sensitiveContents = newest.contentHidden,
        sensitiveLabel = null,
        sensitiveText = null,
        sensitiveTextVisible = false,
        icon = File(newest.icon),
        iconTint = 0,
        badge = null,
        trailingIcon = (newest.largeImage ?: newest.smallImage)?.let(::File),
      )
      // In summary mode rows are keyed by bundle, otherwise by entry id, because in the list of
      // all one bundle yields several rows and their ids must differ.
      add(
        HistoryRowModel(
          if (state.summary) group.bundleId else newest.id,
          item,
          { view -> listener?.onHistoryItemClicked(view, group) },
          { view -> listener?.onRulesClicked(view, group) },
        ),
      )
    }
  }
}
