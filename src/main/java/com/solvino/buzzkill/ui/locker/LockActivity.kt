/*
 * Builds one BiometricPrompt per activity instance and shows it on its own only on a fresh start,
 * and again from the unlock button; success runs the shared callback and finishes.
 */
package com.solvino.buzzkill.ui.locker

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import com.solvino.buzzkill.R

/**
 * The lock screen that [Locker] starts: it shows the device's biometric prompt (or the device
 * credential) and, on success, runs [callback] and closes. Until then it covers the app; back
 * leaves the app instead of passing the lock.
 */
class LockActivity : AppCompatActivity() {

    /**
     * Static, so it outlives any one instance and its recreation; it is not cleared after running.
     */
    companion object {
        /** Set by [Locker.lock]; runs once the user has unlocked. */
        var callback: (() -> Unit)? = null
    }

    /**
     * Only success is handled: an error or a cancelled prompt leaves this screen up with its
     * unlock button.
     */
    val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            callback?.invoke()
            finish()
        }
    }

    private lateinit var prompt: BiometricPrompt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lock_activity)
        // The prompt registers itself with this activity's lifecycle, so it is made here.
        prompt = BiometricPrompt(this, authenticationCallback)
        findViewById<View>(R.id.lock_unlock)!!.setOnClickListener { authenticate() }
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity.
        onBackPressedDispatcher.addCallback(this) { finishAffinity() }
        // Skipped on recreation, so a rotation does not start a second prompt; the button starts
        // it again.
        if (savedInstanceState == null) {
            authenticate()
        }
    }

    private fun authenticate() {
        // Allowing DEVICE_CREDENTIAL means no negative button is set, which the builder requires.
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.lock_title))
                .setSubtitle(getString(R.string.lock_subtitle))
                .setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
                .build(),
        )
    }
}
