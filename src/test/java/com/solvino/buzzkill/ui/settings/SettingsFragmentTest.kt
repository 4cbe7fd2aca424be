/*
 * Drives the settings screen in two ways. Rows that start activities or dialogs go through
 * MainActivity switched to its settings tab. Rows that only write settings or history go through a
 * bare SettingsFragment in a plain FragmentActivity, with its dependencies set by hand. Each test
 * clicks one row, then checks what was persisted or which intent was started. Results that arrive
 * through posted work are awaited with idleUntil or by idling the main looper.
 */
package com.solvino.buzzkill.ui.settings

import android.view.View
import android.widget.CompoundButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvino.buzzkill.MainActivity
import com.solvino.buzzkill.enableListener
import com.solvino.buzzkill.utils.LanguageManager
import com.solvino.buzzkill.integrations.shortcuts.ShortcutHelper
import com.solvino.buzzkill.idleUntil
import com.solvino.buzzkill.storeRules
import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import android.widget.RadioButton
import com.solvino.buzzkill.ui.history.FakeHistory
import repository.HistoryRepository
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.FragmentActivity
import com.solvino.buzzkill.R
import com.solvino.buzzkill.utils.settings.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
  /** MainActivity on its settings tab, the listener enabled. */
  private fun settingsTab(): MainActivity {
    // The tab switch is processed by posted work, so the looper is idled before the settings views
    // are looked up.
    enableListener()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.findViewById<BottomNavigationView>(R.id.tabs)!!.selectedItemId = R.id.home_tab_settings
    ShadowLooper.idleMainLooper()
    return activity
  }

  @Test
  fun theLanguageRowSetsTheAppLanguageThatMainActivityTakes() {
    val activity = settingsTab()
    activity.findViewById<View>(R.id.settingsLanguage)!!.performClick()
    // Dialog items are one ahead of LanguageManager.languages: if "de" were at list index 2, the
    // click would go to item 3.
    val german = 1 + LanguageManager(activity).languages.indexOf("de")
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(german)

    assertEquals("de", Settings(activity).language)
    // A fresh MainActivity must apply the stored language to its resources, so the choice outlives
    // the activity that made it.
    val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    assertEquals("de", again.resources.configuration.locales[0].language)
  }

  @Test
  fun contactSupportDraftsAMailWithTheReportOfTheApp() {
    // One stored rule is what makes the report read "Rules: 1 of 1 on".
    storeRules(listOf("Work"))
    val activity = settingsTab()
    activity.findViewById<View>(R.id.settingsSupport)!!.performClick()

    // The mail intent starts only after asynchronous work, so the test waits. peek leaves the
    // intent queued for the next line to pop.
    assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
    val mail = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_SENDTO, mail.action)
    assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Rules: 1 of 1 on; actions dismiss"))
  }

  @Test
  fun theCommunityRowOpensTheCommunityPage() {
    val activity = settingsTab()
    activity.findViewById<View>(R.id.communityReddit)!!.performClick()

    val page = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, page.action)
    assertEquals("https://www.reddit.com/r/examplecommunity/", page.dataString)
  }

  @Test
  fun theHistorySwitchWritesTheHistorySetting() {
    // Here the fragment's dependencies are set by hand before commitNow, which creates its view at
    // once.
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val settings = Settings(activity)
    val fragment = SettingsFragment().apply {
      settingsRepository = settings; billingManager = BillingManager(); languageManager = LanguageManager(activity)
      shortcutHelper = ShortcutHelper(activity.application)
    }
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

    fragment.requireView().requireViewById<CompoundButton>(R.id.settingsHistoryTriggeredOnly).performClick()

    // A fresh Settings instance is read, so the check sees the stored value, not a copy held by
    // the fragment.
    assertEquals(Settings.History.TRIGGERED_ONLY, Settings(activity).history())
  }

  @Test
  fun backingUpTheRulesWritesTheDocumentPickedAndSaysSo() {
    val activity = settingsTab()
    activity.findViewById<View>(R.id.home2SettingsBackup)!!.performClick()

    // Popping the picker request lets receiveResult answer it with the temp file's uri.
    val picker = shadowOf(activity).nextStartedActivityForResult.intent
    assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
    val file = File.createTempFile("rules", ".db").apply { deleteOnExit() }
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "The rules were backed up." })
    // An SQLite database file begins with the header "SQLite format 3" followed by a zero byte, so
    // these 15 characters show a database was written.
    assertEquals("SQLite format 3", file.readText().take(15))
  }

  @Test
  fun keepingNoHistoryStoresTheRetentionAndClearsTheHistory() {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    var cleared = false
    val fragment = SettingsFragment().apply {
      settingsRepository = Settings(activity)
      billingManager = BillingManager()
      languageManager = LanguageManager(activity)
      shortcutHelper = ShortcutHelper(activity.application)
      // Delegates everything except clearHistory to FakeHistory; clearHistory only records that it
      // was called.
      historyRepository = object : HistoryRepository by FakeHistory() {
        override suspend fun clearHistory() { cleared = true }
      }
    }
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

    fragment.requireView().requireViewById<RadioButton>(R.id.home2SettingsRetentionNothing).performClick()
    // Clearing runs as posted work, so the looper is idled before both asserts.
    shadowOf(activity.mainLooper).idle()

    assertEquals(Settings.HistoryRetention.Nothing, Settings(activity).historyRetention())
    assertTrue(cleared)
  }
}
