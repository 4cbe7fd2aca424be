package com.solvino.buzzkill.ui.components

import android.app.Activity
import android.content.ContextWrapper
import android.text.InputType
import android.view.Gravity
import android.view.View
import com.solvino.buzzkill.R
import com.solvino.buzzkill.utils.MenuBuilder
import com.solvino.buzzkill.utils.TextFormatter
import org.threeten.bp.Duration

/** Helper class for showing duration dropdown menus from a [View]. */
class DurationMenuFactory(val stringUtils: TextFormatter) {
  /**
   * Sorted from shortest to longest, from five seconds up to twelve hours.
   */
  val defaultDurations: List<Duration> = listOf(
    // Seconds
    Duration.ofSeconds(5),
    Duration.ofSeconds(10),
    Duration.ofSeconds(15),
    Duration.ofSeconds(30),
    Duration.ofSeconds(60),
    Duration.ofSeconds(90),
    Duration.ofSeconds(120),
    // Minutes
    Duration.ofMinutes(5),
    Duration.ofMinutes(10),
    Duration.ofMinutes(15),
    Duration.ofMinutes(30),
    Duration.ofMinutes(60),
    // Hours
    Duration.ofHours(2),
    Duration.ofHours(4),
    Duration.ofHours(6),
    Duration.ofHours(12),
  )

  val presets = arrayListOf<Duration?>(
    null,
    Duration.ofMinutes(10),
    Duration.ofMinutes(30),
    Duration.ofHours(1),
    Duration.ofHours(6),
    Duration.ofHours(12),
    Duration.ofDays(1),
    Duration.ofDays(7),
  )

  /**
   * Show a duration picker with an optional [Duration.ZERO] immediate option, and
   * an optional "Custom" option that will show a duration input dialog. After picking a
   * duration, [onSelect] will be called.
   */
  fun show(
    view: View,
    includeImmediate: Boolean,
    includeCustom: Boolean,
    durations: List<Duration>,
    onSelect: (Duration) -> Unit,
  ) {
    // A null entry stands for the "Custom" option
    val all = buildList<Duration?> {
      // Order matters: the immediate option first, then the given durations, then the custom
      // option last. The same list gives both the labels and the lookup by index.
      if (includeImmediate) this += Duration.ZERO
      this.addAll(durations)
      if (includeCustom) this += null
    }
    val menu = MenuBuilder(view, Gravity.END)
    menu.setItems(
      all.map {
        when {
          // Null must be checked first, because isZero cannot be called on the custom entry.
          it == null -> view.context.getString(R.string.custom)
          it.isZero -> view.context.getString(R.string.immediately)
          else -> stringUtils.formatDuration(it)
        }
      }
    ) {
      val selected = all[it]
      if (selected == null) {
        showMinutesDialog(view) { minutes ->
          val duration = Duration.ofMinutes(minutes)
          // A custom entry of 0 minutes is dropped unless the immediate option was offered.
          if (includeImmediate || !duration.isZero) {
            onSelect(duration)
          }
        }
      } else {
        onSelect(selected)
      }
    }
    menu.show()
  }

  private fun showMinutesDialog(view: View, onEntered: (Long) -> Unit) {
    // Unwrap the view's context until the hosting activity is found
    var context = view.context
    // Stops at the first Activity, or at a context that is not a ContextWrapper. In the latter
    // case, the cast below throws ClassCastException.
    while (context !is Activity && context is ContextWrapper) {
      context = context.baseContext
    }
    val activity = context as Activity
    val dialog = InputDialog(activity)
    val binding = dialog.binding
    binding.title.text = activity.getString(R.string.pick_duration)
    binding.input.hint = activity.getString(R.string.enter_minutes)
    binding.input.inputType = InputType.TYPE_CLASS_NUMBER
    dialog.listener = NumberInputListener(onEntered)
    dialog.show()
  }
}
