/*
 * Drives camera flash units as a torch: play steps through a duration pattern in a coroutine,
 * calling turnOn and turnOff around delays on every camera with a flash.
 */
package com.solvino.buzzkill.utils

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import java.util.concurrent.CancellationException
import kotlin.math.ceil
import kotlinx.coroutines.delay

class Torcher(private val cameraManager: CameraManager) {

    /**
     * Blinks the lights with the given torch pattern
     */
    suspend fun play(pattern: TorchPattern, repeat: Int) {
        // The first duration is skipped; the rest alternate on and off in ms, so [0, 200, 100,
        // 200] gives two 200 ms flashes.
        if (pattern.durations.size <= 1) return
        val blinkPattern = pattern.durations.subList(1, pattern.durations.size)
        try {
            repeat(repeat) { _ ->
                blinkPattern.forEachIndexed { index, duration ->
                    if (index % 2 == 0) {
                        turnOn(pattern.strength)
                        delay(duration.toLong())
                        turnOff()
                    } else {
                        delay(duration.toLong())
                    }
                }
            }
        } catch (e: CancellationException) {
            // Switching off before rethrowing keeps the light from staying on mid-flash.
            turnOff()
            throw e
        }
    }

    fun turnOff() {
        cameraManager.cameraIdList.forEach { id ->
            val chars = cameraManager.getCameraCharacteristics(id)
            if (chars.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true) {
                // Failures are swallowed per camera so the rest still switch.
                runCatching { cameraManager.setTorchMode(id, false) }
            }
        }
    }

    fun turnOn(strength: Float) {
        cameraManager.cameraIdList.forEach { id ->
            val chars = cameraManager.getCameraCharacteristics(id)
            if (chars.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true) {
                runCatching {
                    cameraManager.setTorchMode(id, true)
                    // On API 33+, brightness is the device maximum times strength rounded up: max
                    // 5 at 0.5 gives 3.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        chars.get(CameraCharacteristics.FLASH_INFO_STRENGTH_MAXIMUM_LEVEL)?.let {
                            cameraManager.turnOnTorchWithStrengthLevel(id, ceil(it * strength).toInt())
                        }
                    }
                }
            }
        }
    }
}
