package com.solvino.buzzkill.ui.settings

import android.widget.CompoundButton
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
  @Test
  fun theHistorySwitchWritesTheHistorySetting() {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val settings = Settings(activity)
    val fragment = SettingsFragment().apply { settingsRepository = settings; billingManager = BillingManager() }
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

    fragment.requireView().requireViewById<CompoundButton>(R.id.settingsHistoryTriggeredOnly).performClick()

    assertEquals(Settings.History.TRIGGERED_ONLY, Settings(activity).history())
  }

  @Test
  fun keepingNoHistoryStoresTheRetentionAndClearsTheHistory() {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    var cleared = false
    val fragment = SettingsFragment().apply {
      settingsRepository = Settings(activity)
      billingManager = BillingManager()
      historyRepository = object : HistoryRepository by FakeHistory() {
        override suspend fun clearHistory() { cleared = true }
      }
    }
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

    fragment.requireView().requireViewById<RadioButton>(R.id.home2SettingsRetentionNothing).performClick()
    shadowOf(activity.mainLooper).idle()

    assertEquals(Settings.HistoryRetention.Nothing, Settings(activity).historyRetention())
    assertTrue(cleared)
  }
}
