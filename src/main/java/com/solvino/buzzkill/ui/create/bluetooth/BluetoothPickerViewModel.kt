/*
 * Backs a picker for the Bluetooth condition of one sentence chunk in a rule being created. The
 * constructor collects candidate devices from the adapter's bonded devices and from the chunk's
 * existing rule, and picks the starting option. Device clicks and option changes edit two device
 * sets and then republish the state through updateTitle and updateNetworks. confirm sends the
 * result to parentViewModel, which must be assigned before confirm is called.
 */
package com.solvino.buzzkill.ui.create.bluetooth

import android.app.Application
import android.text.SpannableStringBuilder
import androidx.lifecycle.SavedStateHandle
import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.RuleBluetooth
import com.solvino.buzzkill.ui.create.CreateViewModel
import com.solvino.buzzkill.utils.AndroidBluetoothManager
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import helpers.BluetoothDeviceItem
import helpers.appendHighlighted
import util.ResourcesTextResolver
import util.TextResolver
import viewmodel.BaseViewModel

class BluetoothPickerViewModel(
  handle: SavedStateHandle,
  bluetoothManager: AndroidBluetoothManager,
  resources: ResourcesTextResolver,
  private val application: Application,
) : BaseViewModel<BluetoothPickerState>(handle) {

  private val resources: TextResolver = resources
  /**
   * The saved state must hold a "chunk" entry with a Bluetooth selector (cast below), or
   * construction throws.
   */
  private val chunk = handle.get<SentenceChunk>("chunk")!!
  private var selectedOption = BluetoothDropdownOption.ANYTHING
  /**
   * mutableSetOf keeps insertion order, so the list shown and the names saved follow it: bonded
   * devices first, then the rule's devices.
   */
  private val allDevices = mutableSetOf<BluetoothDeviceItem>()
  private val selectedDevices = mutableSetOf<BluetoothDeviceItem>()

  lateinit var parentViewModel: CreateViewModel

  init {
    allDevices.addAll(
      bluetoothManager.manager.adapter.bondedDevices!!.map { BluetoothDeviceItem(it!!.name ?: "") },
    )
    val type = chunk.selector as ChunkSelectorType.Bluetooth
    when (val b = type.bluetooth) {
      null -> {
        selectedOption = BluetoothDropdownOption.ANYTHING
      }
      else -> {
        selectedOption = if (b.connected) {
          BluetoothDropdownOption.CONNECTED_TO_BLUETOOTH
        } else {
          BluetoothDropdownOption.NOT_CONNECTED_TO_BLUETOOTH
        }
        // The rule's devices are known and selected even when they are not bonded anymore.
        val devices = b.devices.map { BluetoothDeviceItem(it) }
        allDevices.addAll(devices)
        selectedDevices.addAll(devices)
      }
    }
    updateTitle()
    updateNetworks()
  }

  override fun initialState(savedState: SavedStateHandle) = BluetoothPickerState()

  fun onDeviceClicked(device: BluetoothDeviceSelection) {
    // While the option is anything, clicks change nothing.
    if (selectedOption.type == BluetoothType.ANYTHING) return

    // Devices are matched by name: the first item with that name is toggled, and an unknown name
    // is ignored.
    val toAdd = allDevices.find { it.name == device.device } ?: return
    if (selectedDevices.contains(toAdd)) {
      selectedDevices.remove(toAdd)
    } else {
      selectedDevices.add(toAdd)
    }

    updateNetworks()
  }

  /** Switches between anything and connected / not connected to the ticked devices. */
  fun selectOption(option: BluetoothDropdownOption) {
    selectedOption = option
    updateTitle()
    updateNetworks()
  }

  /** Hands the picked condition to the editor: null for anything, else the ticked devices. */
  fun confirm() {
    parentViewModel.updateChunk(
      chunk,
      when (selectedOption.type) {
        BluetoothType.ANYTHING -> null
        BluetoothType.DEVICES -> RuleBluetooth(
          selectedOption == BluetoothDropdownOption.CONNECTED_TO_BLUETOOTH,
          allDevices.filter { it in selectedDevices }.map { it.name },
        )
      },
    )
  }

  fun updateNetworks() {
    // Under the anything option, the device list from the last publish stays in the state.
    if (selectedOption.type == BluetoothType.ANYTHING) return
    setState {
      copy(
        devices = allDevices.map {
          BluetoothDeviceSelection(
            device = it.name,
            selected = selectedDevices.contains(it),
          )
        },
      )
    }
  }

  fun updateTitle() {
    // The title is the when-bluetooth-is text, a space, then the option's label highlighted.
    val title = SpannableStringBuilder(resources.getString(R.string.when_bluetooth_is))
      .append(" ")
    title.appendHighlighted(
      application,
      Unit,
      resources.resolve(
        selectedOption.label,
      ),
    )

    setState {
      copy(
        title = title,
        hasSelection = selectedOption != BluetoothDropdownOption.ANYTHING,
      )
    }
  }
}
