/*
 * Tests the location picker's Wi-Fi screen from MainActivity: the two-step location permission
 * prompt and the ticking of networks in reach, plus one added by name. tapLocation fakes the scan
 * results, opens a new rule's editor, switches its filter to location and taps the location chunk,
 * and it stores the NavHostFragment that the tests read afterwards. The chunk helper polls because
 * the sentence only shows new chunks after the recent-notification query finishes. Dialog buttons
 * and the list's rows are found by their visible text.
 */
package com.solvino.buzzkill.ui.create.location

import android.Manifest
import android.app.Application
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.solvino.buzzkill.MainActivity
import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.RuleLocation
import com.solvino.buzzkill.enableListener
import com.solvino.buzzkill.ui.create.CreateFragment
import com.solvino.buzzkill.ui.create.allowPrompt
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import com.solvino.buzzkill.utils.sentences.SentenceFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowScanResult

@RunWith(RobolectricTestRunner::class)
class LocationPickerFragmentTest {
  private val app: Application = RuntimeEnvironment.getApplication()
  /**
   * Set by tapLocation, so every test must call it before reading host.
   */
  private lateinit var host: NavHostFragment

  /**
   * Depth-first search that returns the first TextView whose text equals [text] exactly, or null.
   */
  private fun find(view: View, text: String): TextView? {
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
    return null
  }

  /**
   * Searches the most recent dialog's window; the double-bang throws if no dialog or no such
   * button exists.
   */
  private fun dialogButton(text: String) = find(ShadowDialog.getLatestDialog().window!!.decorView, text)!!

  /** The editor of a new rule with a Wi-Fi condition, from MainActivity, with [inReach] around; its location chunk tapped. */
  private fun tapLocation(vararg inReach: String): CreateFragment {
    // Each name becomes a scan result with empty BSSID and capabilities, a signal level of -40 and
    // a frequency of 2412.
    shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(inReach.map { ShadowScanResult.newInstance(it, "", "", -40, 2412) })
    enableListener()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    host.navController.navigate(R.id.createFragment)
    ShadowLooper.idleMainLooper()
    val editor = host.childFragmentManager.primaryNavigationFragment as CreateFragment
    // Switching the filters chunk to LOCATION is what adds the "rule-location-id" chunk tapped
    // next.
    editor.viewModel.updateChunk(chunk(editor, "rule-filters-id"), SentenceFilter.LOCATION)
    editor.viewModel.onChunkClicked(chunk(editor, "rule-location-id"))
    ShadowLooper.idleMainLooper()
    return editor
  }

  /** The editor's chunk [id], once its sentence shows it (it waits for the recent list's query). */
  private fun chunk(editor: CreateFragment, id: String): SentenceChunk {
    // Tries up to 100 times, sleeping 20 ms each round, so it waits about two seconds before
    // failing with the missing id.
    repeat(100) {
      editor.viewModel.state.value.chunks.firstOrNull { it.id == id }?.let { return it }
      // The sleep lets work off the main thread progress; the idle then runs whatever it posted
      // back to the main looper.
      Thread.sleep(20)
      ShadowLooper.idleMainLooper()
    }
    error("no chunk $id")
  }

  @Test
  fun theWifiConditionAsksForLocationInTheForegroundThenInTheBackground() {
    tapLocation()
    // Until foreground location is allowed, the background button is disabled.
    assertEquals(false, dialogButton("Allow all the time").isEnabled)

    dialogButton("Allow location").performClick()
    ShadowLooper.idleMainLooper()
    // Fine and coarse location are asked for together, in that order, as the first step.
    assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), allowPrompt())
    // After that request the first button reads "Location allowed" and is disabled.
    assertEquals(false, dialogButton("Location allowed").isEnabled)

    dialogButton("Allow all the time").performClick()
    ShadowLooper.idleMainLooper()
    // Only the second step asks for background location, and the picker stays on screen
    // afterwards.
    assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), allowPrompt())
    assertTrue(host.childFragmentManager.primaryNavigationFragment is LocationPickerFragment)
  }

  @Test
  fun networksInReachAndOneAddedByNameAreTickedInTheList() {
    // Both permissions are granted up front, so no permission dialog opens in front of the list.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    val editor = tapLocation("Home")
    val picker = host.childFragmentManager.primaryNavigationFragment as LocationPickerFragment
    picker.viewModel.selectOption(LocationDropdownOption.CONNECTED_TO_WIFI)
    ShadowLooper.idleMainLooper()
    // no network is connected: only the one in reach is offered
    assertEquals(listOf("Home"), picker.viewModel.state.value.networks.map { it.ssid })
    // As in the keyword test, the list must be measured and laid out before its rows exist.
    val list = picker.requireView().findViewWithTag<View>("binding_1")
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)

    (find(list, "Home")!!.parent.parent as View).performClick()
    find(list, "Add a network by name")!!.performClick()
    // The name is typed into the first EditText found in the add-network dialog.
    field(ShadowDialog.getLatestDialog().window!!.decorView)!!.setText("Office")
    dialogButton("OK").performClick()
    ShadowLooper.idleMainLooper()
    find(picker.requireView(), "Confirm")!!.performClick()
    ShadowLooper.idleMainLooper()

    // With the connected option chosen, both the scanned network and the one added by name are
    // stored, in that order.
    assertEquals(ChunkSelectorType.Location(RuleLocation.Wifi(true, listOf("Home", "Office"))),
      chunk(editor, "rule-location-id").selector)
  }

  /**
   * Returns the view itself if it is an EditText; otherwise it returns the first EditText found
   * depth-first among its children, or null.
   */
  private fun field(view: View): EditText? =
    view as? EditText ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { field(group.getChildAt(it)) } }
}
