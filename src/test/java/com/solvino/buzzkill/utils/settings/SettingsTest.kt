/*
 * Checks that Settings stores firstLaunchTime once and keeps it across instances, and that
 * canShowShakeTip is true only on its first call.
 */
package com.solvino.buzzkill.utils.settings

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
  @Test
  fun firstLaunchTimeIsRecordedOnceAndTheShakeTipShowsOnce() {
    val settings = Settings(ApplicationProvider.getApplicationContext())
    val first = settings.firstLaunchTime
    // The sleep means a recomputed time would differ, so equal values show the first time was
    // stored.
    Thread.sleep(2)

    assertEquals(first, Settings(ApplicationProvider.getApplicationContext()).firstLaunchTime)
    assertTrue(settings.canShowShakeTip())
    assertFalse(settings.canShowShakeTip())
  }
}
