/*
 * Keeps a list of the Bluetooth devices connected over the headset and A2DP profiles, and
 * refreshes it when the system reports adapter or device changes. Construction and each broadcast
 * call reloadConnectedDevices. That call clears the list when permission is missing or the adapter
 * is off, and otherwise launches a staggered series of reload calls. Each reload queries both
 * profile proxies in parallel under a mutex and replaces the list only when the result differs.
 */
package com.solvino.buzzkill.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.solvino.buzzkill.utils.permissions.PermissionsManager
import helpers.ConnectedDevice
import helpers.registerReceiverCompat
import jobs.JobHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CancellableContinuation
import logging.Logger
import kotlin.coroutines.resume

class AndroidBluetoothManager(
  private val application: Application,
  private val bluetoothManager: BluetoothManager,
  private val permissions: PermissionsManager,
  private val logger: Logger,
) {
  /**
   * Replaced as a whole by reload or emptied by reloadConnectedDevices, so readers see the last
   * finished result.
   */
  private var connectedDevices: List<ConnectedDevice> = listOf()
  private val mutex = Mutex()
  /**
   * The SupervisorJob keeps one failed reload run from cancelling the scope, and the Main
   * dispatcher runs the launched reload series on the main thread.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
  private val jobs = JobHolder()

  /** The system's Bluetooth service, read by the Bluetooth picker for the bonded devices. */
  val manager: BluetoothManager get() = bluetoothManager

  /** The names of the headset and A2DP devices connected now, as the pipeline's matcher reads them. */
  val connectedNames: List<String> get() = connectedDevices.map { it.name }

  init {
    val receiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent?) {
        reloadConnectedDevices()
      }
    }
    // Starts a first reload series at construction rather than waiting for a broadcast.
    reloadConnectedDevices()
    IntentFilter().apply {
      addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
      addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
      addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
      addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
      addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED)
      addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
      addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
      addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
      // Every adapter and device broadcast listed above reaches the receiver, which starts a new
      // reload series.
      registerReceiverCompat(
        application,
        receiver,
        this,
      )
    }
  }

  private suspend fun getDevicesConnectedToProfile(
    adapter: BluetoothAdapter,
    profile: Int,
  ): List<BluetoothDevice> {
    // If a profile proxy does not connect within 10 seconds, that profile contributes an empty
    // list, so reload does not suspend without end.
    val timeout = 10000L

    return withTimeoutOrNull(timeout) {
      suspendCancellableCoroutine { cont ->
        val listener = ProfileServiceListener(adapter, cont)
        adapter.getProfileProxy(application, listener, profile)
      }
    } ?: emptyList()
  }

  /**
   * The mutex keeps overlapping reload calls from interleaving their compare-and-replace of
   * connectedDevices.
   */
  suspend fun reload() = coroutineScope {
    mutex.withLock {
      val profiles = listOf(
        BluetoothProfile.HEADSET,
        BluetoothProfile.A2DP,
      )

      // Both profiles are queried concurrently, so a reload takes about as long as the slower one.
      // Duplicates by name are dropped, so a headset connected over both HEADSET and A2DP yields
      // one entry.
      val output = profiles
        .map { profile -> async { getDevicesConnectedToProfile(bluetoothManager.adapter, profile) } }
        .awaitAll()
        .flatten()
        .map { ConnectedDevice(it.name ?: "") }
        .distinctBy { it.name }

      // Comparing before assigning means the log line appears only when the names or their order
      // change.
      if (connectedDevices != output) {
        connectedDevices = output

        logger.log("Bluetooth reload devices changed ${connectedDevices.map { it.name }}")
      }
    }
  }

  @Suppress("NewApi")
  fun hasPermissions(): Boolean {
    // On Android 11 and below the check is skipped and access is reported as granted.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
      return true
    }

    val requiredPermissions = listOf(
      Manifest.permission.BLUETOOTH,
      Manifest.permission.BLUETOOTH_CONNECT,
    )

    return requiredPermissions.isEmpty() || requiredPermissions.all {
      ContextCompat.checkSelfPermission(
        permissions.context,
        it,
      ) == PackageManager.PERMISSION_GRANTED
    }
  }

  /**
   * Reloads the list of connected devices several times, with a delay between
   * each attempt.
   */
  private fun reloadConnectedDevices() {
    // Without permission, or with the adapter off, the list is cleared at once so that
    // connectedNames does not keep stale names.
    val hasPermission = hasPermissions()
    if (!hasPermission) {
      connectedDevices = emptyList()
      logger.log("No permission to access bluetooth")
      return
    }
    if (!bluetoothManager.adapter.isEnabled) {
      connectedDevices = emptyList()
      logger.log("Bluetooth is disabled")
      return
    }

    // The four reloads run about 0.5, 5.5, 15.5 and 45.5 seconds after the trigger, which catches
    // profiles that report their connections late.
    jobs.set(
      scope.launch {
        delay(500)
        logger.log("Bluetooth reloading started")
        reload()
        delay(5000)
        reload()
        delay(10000)
        reload()
        delay(30000)
        reload()

        logger.log("Bluetooth reloading finished")
      },
    )
  }

  /**
   * Bridges the callback-based profile proxy to the suspended caller: when the service connects,
   * the coroutine resumes with that profile's devices.
   */
  private class ProfileServiceListener(
    private val adapter: BluetoothAdapter,
    private val cont: CancellableContinuation<List<BluetoothDevice>>,
  ) : BluetoothProfile.ServiceListener {
    @SuppressLint("MissingPermission")
    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
      val connectedDevices = proxy.connectedDevices
      // The device list is read before the proxy is closed, so the proxy is released without
      // losing the result.
      adapter.closeProfileProxy(profile, proxy)
      cont.resume(connectedDevices)
    }

    override fun onServiceDisconnected(profile: Int) {
    }
  }
}
