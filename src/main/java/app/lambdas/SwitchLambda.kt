/*
 * Zero-argument function object that runs one fixed action on its target, chosen by caseIndex, and
 * returns that action's result. Several cases are back handlers that return true when they consume
 * the press and false to let it continue. Others save picker state, build a database open helper,
 * resume a frame awaiter or inflate a layout. Each case casts target to the type it expects, so a
 * mismatch throws ClassCastException.
 */
package app.lambdas

import androidx.compose.runtime.Recomposer
import androidx.lifecycle.n0_2
import androidx.lifecycle.y0
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import app.databinding.ActivityAlarmBinding
import com.solvino.buzzkill.R
import com.solvino.buzzkill.plugins.alarm.AlarmActivity
import com.solvino.buzzkill.ui.create.apps.AppPickerEvent
import com.solvino.buzzkill.ui.create.apps.AppPickerFragment
import com.solvino.buzzkill.ui.create.keywords.KeywordPickerFragment
import com.solvino.buzzkill.ui.create.plugins.PluginPickerFragment
import com.solvino.buzzkill.ui.create.time.TimePickerEpoxyController
import com.solvino.buzzkill.ui.create.time.TimePickerEvent
import com.solvino.buzzkill.ui.create.time.TimePickerFragment
import com.solvino.buzzkill.ui.create.vibration.VibrationPickerAction
import com.solvino.buzzkill.ui.create.vibration.VibrationPickerFragment
import com.solvino.buzzkill.ui.history.HistoryFragment
import com.solvino.buzzkill.ui.locker.AppLocker
import com.solvino.buzzkill.ui.rules.RulesEpoxyController
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import k0.s2_2
import org.threeten.bp.Instant
import x.c0_2

class SwitchLambda(val caseIndex: Int, val target: Any) : () -> Any? {
    
    override fun invoke(): kotlin.Any? = when (caseIndex) {
    0 -> TimePickerEpoxyController.handleClick(target as TimePickerEpoxyController)
    // Throws if the chunk's selector is not a Schedule; an edited schedule asks to confirm the
    // discard and consumes the back press.
    1 -> run {
                target as TimePickerFragment
                val viewModel = target.viewModel
                val selector = viewModel.state.value.chunk.value as ChunkSelectorType.Schedule
                if (viewModel.schedule != selector.schedule) {
                    viewModel.sendEvent(TimePickerEvent.ConfirmDiscard)
                    true
                } else {
                    false
                }
            }
    2 -> n0_2.c(target as y0)
    3 -> run {
                target as s2_2<Boolean>
                target.value
            }
    // Saves before dismissing, so the parent view model already holds the chosen vibration for
    // this chunk when the picker closes.
    4 -> run {
                target as VibrationPickerFragment
                val viewModel = target.viewModel
                viewModel.parentViewModel.save(viewModel.state.value.vibration, viewModel.chunk)
                viewModel.sendEvent(VibrationPickerAction.DismissAction)
                Unit
            }
    // Consumes back only when the app selection differs from the one the picker opened with.
    5 -> run {
                target as AppPickerFragment
                val viewModel = target.pickerViewModel
                if (viewModel.selection != viewModel.originalSelection) {
                    viewModel.sendEvent(AppPickerEvent.ConfirmDiscard)
                    true
                } else {
                    false
                }
            }
    // Clears the choice first so that update works from a null selectedPlugin.
    6 -> run {
                target as PluginPickerFragment
                val viewModel = target.viewModel
                viewModel.selectedPlugin = null
                viewModel.update()
                Unit
            }
    7 -> RulesEpoxyController.handleClick(target as RulesEpoxyController)
    8 -> run {
                target as d2.i_2
                // Returns the largest a.c() among the elements of e, or 0f when e is empty; for
                // values 1.5 and 3 it returns 3f.
                target.e.maxByOrNull { it.a.c() }?.a?.c() ?: 0f
            }
    // Priority order: one press clears an active selection, the next resets a filter, and only
    // then does it return false.
    9 -> run {
                target as HistoryFragment
                val viewModel = target.viewModel
                if (viewModel.isSelecting) {
                    viewModel.clearSelection()
                    true
                } else if (viewModel.isFiltered) {
                    viewModel.setFilter(viewModel.defaultFilter)
                    true
                } else {
                    false
                }
            }
    10 -> run {
                target as FrameworkSQLiteOpenHelper
                // Uses a fresh holder whose a is null and applies flag h as the write-ahead
                // logging setting on the new helper.
                target.d.let { context ->
            target.e.let { name ->
                        FrameworkSQLiteOpenHelper.a_2().apply { a = null }.let { holder ->
                    FrameworkSQLiteOpenHelper.OpenHelper(context, name, holder, target.f).apply {
                                setWriteAheadLoggingEnabled(target.h)
                            }
                }
        }
    }
            }
    11 -> {
                (target as AppLocker).lastUnlockTime = Instant.now()
                Unit
            }
    12 -> run {
                target as Recomposer
                // The state check runs under the lock on b and throws at ShuttingDown or any
                // earlier state. The continuation is resumed with Unit only after the lock is
                // released, and a null continuation resumes nothing.
                val continuation = synchronized(target.b) {
        target.o().let {
            if (target.t.value <= Recomposer.State.ShuttingDown) {
                    throw m7.a_2.a("Recomposer shutdown; frame clock awaiter will never resume"
                , target.d)
                }
            it
        }
    }
                (continuation as kotlinx.coroutines.c_2?)?.h(Unit)
                Unit
            }
    13 -> run {
                target as m2.d_2
                // skips the sentinel and the empty value
                if (target.f.value.a != 9205357640488583168L && !c1.e_2.c(target.f.value.a)) {
                    val value = target.f.value.a
                    target.d.v0()
                } else {
                    null
                }
            }
    // Inflates activity_alarm with the activity's own inflater, with no parent, and casts the
    // result to its binding type.
    14 -> (target as AlarmActivity).layoutInflater.let { z3.d_2.a(it, R.layout.activity_alarm, null, null) as ActivityAlarmBinding }
    15 -> {
                // Only checks the target's type and returns Unit.
                target as androidx.room.d_2
                Unit
            }
    // True only when c() is above zero.
    16 -> (target as c0_2).a.c() > 0
    // ":memory:" is SQLite's name for a database that exists only in memory.
    17 -> (target as androidx.room.a_2.a_3).a(":memory:")
    else -> run {
        // Any caseIndex above 17 or below 0 ends up here.
        target as KeywordPickerFragment
        target.viewModel.onBack()
        Unit
    }
}
}
