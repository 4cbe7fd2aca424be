package com.solvino.buzzkill.data.model

import kotlinx.serialization.Serializable

/**
 * A rule applies while (not) connected to a Bluetooth device; with devices, to one of them.
 */
@Serializable
data class RuleBluetooth(@JvmField val connected: Boolean, @JvmField val devices: List<String>)
