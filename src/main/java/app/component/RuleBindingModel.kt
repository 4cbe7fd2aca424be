/*
 * Shows one rule as an Epoxy row. The constructor keys the row by the rule's id. bind writes the
 * texts, switch state and selection into row_rule and routes taps, long taps and toggles to the
 * RuleListener, and unbind detaches the switch listener. equals decides whether Epoxy rebinds a
 * row, and it covers every value except the listener.
 */
package app.component

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.ui.rules.RuleListener

/**
 * A row of the rules list (row_rule): the rule's name, its sentence, the end of a temporary
 * override, and its on/off switch. A selected row is drawn activated.
 */
class RuleBindingModel(
  @JvmField val ruleId: RuleId,
  @JvmField val title: String,
  @JvmField val sentence: CharSequence,
  @JvmField val subtitle: String?,
  @JvmField val enabled: Boolean,
  @JvmField val selected: Boolean,
  @JvmField val listener: RuleListener,
) : EpoxyModel<View>() {

  init {
    // Keying by rule id lets Epoxy match a row across list updates even when its text or state
    // changes.
    id(ruleId.value)
  }

  override fun getDefaultLayout(): Int = R.layout.row_rule

  override fun bind(view: View) {
    view.requireViewById<TextView>(R.id.ruleTitle).text = title
    view.requireViewById<TextView>(R.id.ruleSentence).text = sentence
    view.requireViewById<TextView>(R.id.ruleSubtitle).apply {
      text = subtitle
      visibility = if (subtitle == null) View.GONE else View.VISIBLE
    }
    view.requireViewById<CompoundButton>(R.id.ruleSwitch).apply {
      // Detaching first stops the isChecked write from firing a listener, including one left by
      // this view's previous rule, and reporting a toggle the user never made.
      setOnCheckedChangeListener(null)
      isChecked = enabled
      setOnCheckedChangeListener { _, checked -> listener.onRuleToggled(ruleId, checked) }
    }
    view.isActivated = selected
    view.setOnClickListener { listener.onRuleClicked(ruleId) }
    view.setOnLongClickListener {
      listener.onRuleLongClicked(ruleId)
      // Returning true consumes the long press.
      true
    }
  }

  override fun unbind(view: View) {
    // A recycled view then cannot report toggles for this rule after the row leaves the screen.
    view.requireViewById<CompoundButton>(R.id.ruleSwitch).setOnCheckedChangeListener(null)
  }

  /**
   * The sentence is compared by its characters, so a rebuilt CharSequence with the same text
   * counts as unchanged.
   */
  override fun equals(other: Any?): Boolean =
    other is RuleBindingModel && super.equals(other) && ruleId == other.ruleId && title == other.title &&
      sentence.toString() == other.sentence.toString() && subtitle == other.subtitle &&
      enabled == other.enabled && selected == other.selected

  override fun hashCode(): Int =
    31 * (31 * (31 * super.hashCode() + sentence.toString().hashCode()) + enabled.hashCode()) + selected.hashCode()
}
