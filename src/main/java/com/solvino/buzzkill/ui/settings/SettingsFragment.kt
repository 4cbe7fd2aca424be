/*
 * Binds each control of settings_screen to the settings store when the view is made: every control
 * is first set from the stored value, then its listener writes changes back. Language changes
 * recreate the activity, and retention changes also reset the history. The backup writes to a
 * document the user picks through the system.
 */
package com.solvino.buzzkill.ui.settings

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import backup.BackupHelper
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.solvino.buzzkill.integrations.shortcuts.ShortcutHelper
import com.solvino.buzzkill.interactors.ResetHistory
import kotlinx.coroutines.launch
import com.solvino.buzzkill.R
import com.solvino.buzzkill.utils.LanguageManager
import com.solvino.buzzkill.utils.Support
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.settings.Settings
import helpers.NotificationHelper
import repository.HistoryRepository
import repository.RuleRepository
import java.util.Locale

/**
 * The settings tab (settings_screen): the app language, which notifications the history keeps and for how long,
 * the app lock with the minutes an unlock lasts, a backup of the rules, a launcher shortcut, contact
 * with support, the community page, and whether the full version was bought.
 */
class SettingsFragment : Fragment() {
  /**
   * All set from outside before onViewCreated runs.
   */
  lateinit var settingsRepository: Settings
  lateinit var ruleRepository: RuleRepository
  lateinit var textFormatter: TextFormatter
  lateinit var notificationHelper: NotificationHelper
  lateinit var historyRepository: HistoryRepository
  lateinit var billingManager: BillingManager
  lateinit var shortcutHelper: ShortcutHelper
  lateinit var backupHelper: BackupHelper
  lateinit var languageManager: LanguageManager
  lateinit var support: Support

  /**
   * Registered when the fragment is constructed, as the result API requires. The uri is null when
   * the user cancels; otherwise the backup runs in the fragment's scope and ends with a toast.
   */
  private val backupDocument = registerForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri ->
    if (uri != null) lifecycleScope.launch {
      backupHelper.backup(requireContext(), uri)
      Toast.makeText(requireContext(), R.string.home2_settings_backup_done, Toast.LENGTH_SHORT).show()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    inflater.inflate(R.layout.settings_screen, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // On: the history keeps only the notifications a rule acted on; off: every notification.
    view.requireViewById<CompoundButton>(R.id.settingsHistoryTriggeredOnly).apply {
      // A stored value other than TRIGGERED_ONLY shows the switch off.
      isChecked = settingsRepository.history() == Settings.History.TRIGGERED_ONLY
      setOnCheckedChangeListener { _, checked ->
        settingsRepository.setHistory(if (checked) Settings.History.TRIGGERED_ONLY else Settings.History.ALL)
      }
    }
    // The app language: the system's, or one of the language manager's; the screen is made again in it.
    view.requireViewById<TextView>(R.id.settingsLanguage).apply {
      text = languageName(languageManager.language)
      setOnClickListener {
        // null heads the list and stands for the system language, so the dialog's index maps
        // straight to a tag.
        val tags = listOf(null) + languageManager.languages
        AlertDialog.Builder(requireContext())
          .setTitle(R.string.settings_language)
          .setItems(tags.map(::languageName).toTypedArray()) { _, which ->
            languageManager.language = tags[which]
            requireActivity().recreate()
          }
          .show()
      }
    }
    // BACKUP_NAME is the suggested file name; the user may change it.
    view.requireViewById<View>(R.id.home2SettingsBackup).setOnClickListener { backupDocument.launch(BACKUP_NAME) }
    // A launcher shortcut that toggles chosen rules, where the launcher can pin one.
    view.requireViewById<View>(R.id.settingsShortcut).apply {
      // Hidden where the shortcut helper reports no support.
      visibility = if (shortcutHelper.isSupported()) View.VISIBLE else View.GONE
      setOnClickListener { findNavController().navigate(R.id.shortcut) }
    }
    view.requireViewById<View>(R.id.settingsSupport).setOnClickListener { support.startContactFlow(requireContext()) }
    view.requireViewById<View>(R.id.communityReddit).setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(COMMUNITY_URL))) }
    view.requireViewById<TextView>(R.id.home2SettingsPurchase)
      .setText(if (billingManager.isPaid()) R.string.home2_settings_paid else R.string.home2_settings_unpaid)
    view.requireViewById<RadioGroup>(R.id.home2SettingsRetention).apply {
      // Every retention value needs a button in RETENTION_BUTTONS, or getValue throws.
      check(RETENTION_BUTTONS.getValue(settingsRepository.historyRetention()))
      setOnCheckedChangeListener { _, id ->
        val retention = RETENTION_BUTTONS.entries.first { it.value == id }.key
        settingsRepository.setHistoryRetention(retention)
        // ResetHistory is applied with the new retention in the view's scope, so it is cancelled
        // if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ResetHistory(historyRepository)(retention) }
      }
    }
    view.requireViewById<CompoundButton>(R.id.home2SettingsLock).apply {
      isChecked = settingsRepository.lockEnabled
      setOnCheckedChangeListener { _, checked -> settingsRepository.lockEnabled = checked }
    }
    view.requireViewById<RadioGroup>(R.id.home2SettingsLockTimeout).apply {
      // A stored timeout with no button here, such as 10 minutes, leaves none checked.
      LOCK_MINUTES_BUTTONS[settingsRepository.lockTimeoutMinutes]?.let { check(it) }
      setOnCheckedChangeListener { _, id ->
        settingsRepository.lockTimeoutMinutes = LOCK_MINUTES_BUTTONS.entries.first { it.value == id }.key
      }
    }
  }

  /**
   * Named in the current default locale: for example, the tag fr reads as French in an English
   * locale.
   */
  private fun languageName(tag: String?): String =
    if (tag == null) getString(R.string.settings_language_system) else Locale.forLanguageTag(tag).displayName

  private companion object {
    const val BACKUP_NAME = "rules-backup.db"
    const val COMMUNITY_URL = "https://www.reddit.com/r/examplecommunity/"
    val RETENTION_BUTTONS = mapOf(
      Settings.HistoryRetention.Forever to R.id.home2SettingsRetentionForever,
      Settings.HistoryRetention.Hour to R.id.home2SettingsRetentionHour,
      Settings.HistoryRetention.Nothing to R.id.home2SettingsRetentionNothing,
    )
    /**
     * Keys are minutes, the values stored in lockTimeoutMinutes.
     */
    val LOCK_MINUTES_BUTTONS = mapOf(
      1 to R.id.home2SettingsLockMinutes1,
      5 to R.id.home2SettingsLockMinutes5,
      15 to R.id.home2SettingsLockMinutes15,
      60 to R.id.home2SettingsLockMinutes60,
    )
  }
}
