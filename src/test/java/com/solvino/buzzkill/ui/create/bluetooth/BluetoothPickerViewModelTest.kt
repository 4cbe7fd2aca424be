/*
 * Builds the Bluetooth picker's view model against Robolectric's Bluetooth shadows and checks that
 * a chosen bonded device ends up in the rule's Bluetooth chunk. The test grants the connect
 * permission, adds a bonded device named "Car", and switches the editor's filter to Bluetooth so
 * the Bluetooth chunk exists. The picker reads devices through AndroidBluetoothManager. It returns
 * its result to the editor through parentViewModel when confirm is called.
 */
package com.solvino.buzzkill.ui.create.bluetooth

import com.solvino.buzzkill.ui.create.editorModel
import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import androidx.lifecycle.SavedStateHandle
import com.solvino.buzzkill.data.model.RuleBluetooth
import com.solvino.buzzkill.utils.AndroidBluetoothManager
import com.solvino.buzzkill.utils.permissions.PermissionsManager
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.SentenceFilter
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import util.ResourcesTextResolver

@RunWith(RobolectricTestRunner::class)
class BluetoothPickerViewModelTest {
  private val app: Application = RuntimeEnvironment.getApplication()

  @Test
  fun picksBondedDeviceForTheRule() {
    // The permission is granted first, because BLUETOOTH_CONNECT guards reading bonded devices on
    // recent Android versions.
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
    val system = app.getSystemService(BluetoothManager::class.java)!!
    val car = ShadowBluetoothDevice.newInstance("00:11:22:33:AA:BB")
    shadowOf(car).setName("Car")
    shadowOf(system.adapter).setBondedDevices(setOf(car))
    val editor = editorModel()
    // Switching the filters chunk to BLUETOOTH adds "rule-bluetooth-id" to the sentence; the
    // lookup on the next line throws if it is absent.
    editor.updateChunk(editor.state.value.chunks.first { it.id == "rule-filters-id" }, SentenceFilter.BLUETOOTH)
    val chunk = editor.state.value.chunks.first { it.id == "rule-bluetooth-id" }

    val bluetooth = AndroidBluetoothManager(app, system, PermissionsManager(app), Logger())
    val picker = BluetoothPickerViewModel(SavedStateHandle(mapOf("chunk" to chunk)), bluetooth, ResourcesTextResolver(app), app)
    picker.parentViewModel = editor
    // The chosen option shows in the stored selector as its false flag, RuleBluetooth(false, ...),
    // as the final assertion expects.
    picker.selectOption(BluetoothDropdownOption.NOT_CONNECTED_TO_BLUETOOTH)
    assertEquals(listOf(BluetoothDeviceSelection("Car", false)), picker.state.value.devices)
    picker.onDeviceClicked(BluetoothDeviceSelection("Car", false))
    // Confirm writes the clicked device's name into the editor's Bluetooth chunk.
    picker.confirm()

    val selector = editor.state.value.chunks.first { it.id == "rule-bluetooth-id" }.selector
    assertEquals(ChunkSelectorType.Bluetooth(RuleBluetooth(false, listOf("Car"))), selector)
  }
}
