/*
 * Zero-argument function object that holds a receiver and a target and, when invoked, runs the
 * fixed call chosen by caseIndex. Cases 0 to 3 pass a clicked item to an Epoxy controller's static
 * handler. The other cases pass both objects to other helpers. Each case casts receiver and target
 * to the types it expects, so a mismatched pair throws ClassCastException when invoked.
 */
package app.lambdas

import androidx.compose.foundation.FocusableNode
import androidx.compose.ui.layout.LocalPinnableContainer
import app.component.HistoryEntry
import app.component.RuleBindingModel
import app.functions.IndexedLambda
import com.solvino.buzzkill.ui.create.time.TimePickerEpoxyController
import com.solvino.buzzkill.ui.history.HistoryEpoxyController
import com.solvino.buzzkill.ui.history.changes.ChangesEpoxyController
import com.solvino.buzzkill.ui.rules.RulesEpoxyController
import kg.w_2
import kg.x0_2
import kg.x_2
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import org.threeten.bp.DayOfWeek

class BoundLambda(val receiver: Any, val caseIndex: Int, val target: Any) : () -> Any? {
    
    override fun invoke(): kotlin.Any? = when (caseIndex) {
    0 -> TimePickerEpoxyController.handleDayClick(receiver as TimePickerEpoxyController, target as DayOfWeek)
    1 -> RulesEpoxyController.handleRuleClick(receiver as RulesEpoxyController, target as RuleBindingModel)
    2 -> HistoryEpoxyController.handleItemClick(receiver as HistoryEpoxyController, target as HistoryEntry)
    3 -> ChangesEpoxyController.handleItemClick(receiver as ChangesEpoxyController, target as HistoryEntry)
    4 -> ig.h_2.b(receiver as String, ig.c_2.b_2, arrayOf<SerialDescriptor>(), IndexedLambda(4, target as gg.c_2))
    5 -> run {
        // Creates w_2 with the size of receiver.a and the target string, calls l with each
        // element's name and false, in list order, and returns that object.
        receiver as x_2<*>
        val values = receiver.a
        val descriptor: x0_2 = w_2(values.size, target as String)
        for (value in values) {
            descriptor.l(value.name, false)
        }
        descriptor
    }
    else -> {
        (receiver as Ref.ObjectRef<Any?>).element = v1.d_2.a(target as FocusableNode, LocalPinnableContainer)
        // Reached for any caseIndex outside 0 to 5; the result is stored in the ref's element
        // rather than returned.
        Unit
    }
}
}
