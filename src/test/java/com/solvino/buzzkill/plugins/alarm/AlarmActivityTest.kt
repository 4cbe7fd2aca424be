/*
 * Drives the alarm screen through a snooze: the activity starts with a title extra, its only
 * Snooze button is clicked, and the 30-second item of the popup menu is picked. The test then
 * reads the pending alarm from the shadow AlarmManager. It checks when the alarm fires, that it
 * restarts AlarmService with the same title, that a stop action went to the service and that the
 * screen closes.
 */
package com.solvino.buzzkill.plugins.alarm

import android.app.AlarmManager
import android.content.Intent
import android.widget.Button
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class AlarmActivityTest {
  @Test
  fun snoozeStopsTheAlarmAndRingsItAgainAfterThePickedDuration() {
    val intent = Intent(ApplicationProvider.getApplicationContext(), AlarmActivity::class.java)
      .putExtra(AlarmService.EXTRA_TITLE, "Invoice")
    val activity = Robolectric.buildActivity(AlarmActivity::class.java, intent).setup().get()
    val found = ArrayList<View>()
    activity.window.decorView.findViewsWithText(found, "Snooze", View.FIND_VIEWS_WITH_TEXT)
    (found.single() as Button).performClick()
    val menu = ShadowPopupMenu.getLatestPopupMenu().menu
    // Taken just before the pick, so the scheduled delay is measured from no later than the moment
    // snooze was chosen.
    val before = System.currentTimeMillis()
    menu.performIdentifierAction((0 until menu.size()).map(menu::getItem).first { it.title == "30 secs" }.itemId, 0)
    ShadowLooper.idleMainLooper()

    val alarm = shadowOf(activity.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
    // Adding 500 before dividing rounds to the nearest second: an alarm at before + 30012 ms gives
    // (30012 + 500) / 1000 = 30.
    assertEquals(30L, (alarm.triggerAtTime - before + 500) / 1000)
    val again = shadowOf(alarm.operation).savedIntent
    assertEquals(AlarmService::class.java.name, again.component!!.className)
    assertEquals("Invoice", again.getStringExtra(AlarmService.EXTRA_TITLE))
    assertEquals(AlarmService.ACTION_STOP, shadowOf(activity).nextStartedService.action)
    assertTrue(activity.isFinishing)
  }
}
