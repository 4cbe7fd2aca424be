/*
 * Hosts the intro's Compose content in a ComposeView and keeps the two step flags as Compose
 * state. onResume reads both flags from the system, and writing them recomposes the content. The
 * two step taps send the user to system settings screens, and coming back from them triggers that
 * resume.
 */
package com.solvino.buzzkill.ui.intro

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.NotificationManagerCompat
import com.solvino.buzzkill.R
import com.solvino.buzzkill.ui.components.composeViewContent
import com.solvino.buzzkill.utils.Support
import gd.HiltBaseFragment

/**
 * The intro of a first launch, shown while the notification listener is not enabled: it walks the
 * user through enabling notification access and lifting battery optimisation. Both steps are
 * checked again on every resume, as the user comes back from the system settings.
 */
class IntroFragment : HiltBaseFragment() {
    /**
     * Set from outside before the view is used; the support tap reads it.
     */
    lateinit var support: Support

    /**
     * Compose state: reads in the content subscribe to these, so the assignments in onResume
     * redraw the steps. Both start false until the first resume.
     */
    private var listenerEnabled by mutableStateOf(false)
    private var batteryUnrestricted by mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent(
            composeViewContent {
                IntroComposables.IntroContent(
                    listenerEnabled = listenerEnabled,
                    batteryUnrestricted = batteryUnrestricted,
                    onEnableListener = ::enableListener,
                    onRequestBattery = ::requestBatteryOptimisation,
                    onContactSupport = { support.startContactFlow(requireContext()) },
                )
            },
        )
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // onResume runs after onCreateView, so the first showing is also checked here.
        listenerEnabled = isListenerEnabled(context)
        // The !! throws if the system gives no PowerManager; true means this package is exempt
        // from battery optimisation.
        batteryUnrestricted = context.getSystemService(PowerManager::class.java)!!
            .isIgnoringBatteryOptimizations(context.packageName)
    }

    /** Opens the notification-listener settings after a toast saying what to do there. */
    private fun enableListener() {
        // The toast is shown before leaving, long enough to read over the settings screen.
        Toast.makeText(requireContext(), R.string.enable_buzzkill_and_then_press_back, Toast.LENGTH_LONG)
            .show()
        startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
    }

    /** Asks the system to stop optimising this app's battery use. */
    private fun requestBatteryOptimisation() {
        // The package: URI names this app, so the system asks about this app only.
        startActivity(
            Intent(
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + requireContext().packageName),
            ),
        )
    }

    /**
     * The check is by package name: any enabled listener of this package counts.
     */
    companion object {
        /** Whether this app's notification listener is enabled; the intro is shown while it is not. */
        @JvmStatic
        fun isListenerEnabled(context: Context): Boolean =
            NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
    }
}
