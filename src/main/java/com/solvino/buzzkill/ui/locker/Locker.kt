package com.solvino.buzzkill.ui.locker

import android.app.Application
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION
import com.solvino.buzzkill.utils.settings.Settings
import org.threeten.bp.Duration
import org.threeten.bp.Instant

/**
 * Handles locking of the app.
 */
class Locker(
  val settings: Settings,
  application: Application,
) {

    private val context = application

    public var lockTime = Instant.EPOCH

    /**
     * Locks when the lock is on in the settings and the last unlock is older than the set time.
     */
    fun lockIfNeeded(now: Instant = Instant.now()) {
        val unlockedUntil = lockTime.plus(Duration.ofMinutes(settings.lockTimeoutMinutes.toLong()))
        if (settings.lockEnabled && !now.isBefore(unlockedUntil)) {
            lock()
        }
    }

    /**
     * Launches the app's locking Activity.
     */
    fun lock() {
        // Each call replaces the shared callback; lockTime records when it runs, not when lock()
        // is called.
        LockActivity.callback = {
            lockTime = Instant.now()
        }
        // Starting from an Application context requires FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(
            Intent(context, LockActivity::class.java)
                .addFlags(FLAG_ACTIVITY_NEW_TASK)
                .addFlags(FLAG_ACTIVITY_NO_ANIMATION),
        )
    }
}
