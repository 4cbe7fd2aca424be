/*
 * Builds the location picker's view model with WifiHelper over Robolectric's Wi-Fi shadow, and
 * checks that a scanned network, once toggled and confirmed, becomes the rule's Wi-Fi condition.
 * The editor's filter is switched to location first so the location chunk exists. The picker
 * returns the result to the editor through parentViewModel.
 */
package com.solvino.buzzkill.ui.create.location

import com.solvino.buzzkill.ui.create.editorModel
import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import androidx.lifecycle.SavedStateHandle
import com.solvino.buzzkill.data.model.RuleLocation
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.SentenceFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowScanResult
import util.ResourcesTextResolver
import util.WifiHelper

@RunWith(RobolectricTestRunner::class)
class LocationPickerViewModelTest {
  private val app: Application = RuntimeEnvironment.getApplication()

  @Test
  fun picksNetworksInReachForTheRule() {
    val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    // One scan result, SSID "home", with a signal level of -40 at a frequency of 2412.
    shadowOf(wifi).setScanResults(listOf(ShadowScanResult.newInstance("home", "00:00:00:00:00:01", "", -40, 2412)))
    val editor = editorModel()
    editor.updateChunk(editor.state.value.chunks.first { it.id == "rule-filters-id" }, SentenceFilter.LOCATION)
    val chunk = editor.state.value.chunks.first { it.id == "rule-location-id" }

    val picker = LocationPickerViewModel(SavedStateHandle(mapOf("chunk" to chunk)), WifiHelper(app), ResourcesTextResolver(app), app)
    picker.parentViewModel = editor
    picker.selectOption(LocationDropdownOption.CONNECTED_TO_WIFI)
    // The list is narrowed to "home" because other entries may sit beside it; before the toggle it
    // is listed with false.
    assertEquals(listOf(NetworkOption("home", false)), picker.state.value.networks.filter { it.ssid == "home" })
    picker.toggleNetwork(NetworkOption("home", false))
    // Confirm stores Wifi(true, ["home"]), true coming from the CONNECTED_TO_WIFI option chosen
    // above.
    picker.confirm()

    val location = editor.state.value.chunks.first { it.id == "rule-location-id" }.selector
    assertEquals(ChunkSelectorType.Location(RuleLocation.Wifi(true, listOf("home"))), location)
  }
}
