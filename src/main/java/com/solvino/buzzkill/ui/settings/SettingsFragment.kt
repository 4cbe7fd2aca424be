package com.solvino.buzzkill.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.solvino.buzzkill.R
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.settings.Settings
import repository.RuleRepository

/**
 * The settings tab (settings_screen): which notifications the history keeps.
 */
class SettingsFragment : Fragment() {
  lateinit var settingsRepository: Settings
  lateinit var ruleRepository: RuleRepository
  lateinit var textFormatter: TextFormatter

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    inflater.inflate(R.layout.settings_screen, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // On: the history keeps only the notifications a rule acted on; off: every notification.
    view.requireViewById<CompoundButton>(R.id.settingsHistoryTriggeredOnly).apply {
      isChecked = settingsRepository.history() == Settings.History.TRIGGERED_ONLY
      setOnCheckedChangeListener { _, checked ->
        settingsRepository.setHistory(if (checked) Settings.History.TRIGGERED_ONLY else Settings.History.ALL)
      }
    }
  }
}
