/*
 * Checks the app lock under Robolectric: with lockEnabled on, MainActivity starts LockActivity,
 * and Locker.lockIfNeeded starts it too. After a successful biometric callback, LockActivity
 * finishes and lockTime is stamped, and later lockIfNeeded calls start nothing. Each check pops
 * the intent it expects from the application's started-activity queue.
 */
package com.solvino.buzzkill.ui.locker

import androidx.biometric.BiometricPrompt
import com.solvino.buzzkill.MainActivity
import com.solvino.buzzkill.utils.settings.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Instant

@RunWith(RobolectricTestRunner::class)
class LockerTest {
  @Test
  fun mainActivityShowsTheLockWhenTheLockIsOn() {
    // Set before setup(), which runs the whole lifecycle in one call, so the setting is already on
    // when MainActivity looks at it.
    Settings(RuntimeEnvironment.getApplication()).lockEnabled = true
    Robolectric.buildActivity(MainActivity::class.java).setup()
    val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(LockActivity::class.java.name, started.component!!.className)
  }

  @Test
  fun locksOutsideTheUnlockWindowAndStaysUnlockedAfterASuccessfulPrompt() {
    val application = RuntimeEnvironment.getApplication()
    val settings = Settings(application).apply { lockEnabled = true }
    val locker = Locker(settings, application)

    locker.lockIfNeeded()
    val started = shadowOf(application).nextStartedActivity
    assertEquals(LockActivity::class.java.name, started.component!!.className)

    // Built from the intent Locker sent, so LockActivity gets exactly the extras Locker put there.
    val activity = Robolectric.buildActivity(LockActivity::class.java, started).setup().get()
    // AuthenticationResult has no public constructor: the prompt builds it on success.
    val result = BiometricPrompt.AuthenticationResult::class.java
      .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
      .apply { isAccessible = true }
      .newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
    // Taken just before the callback, so a lockTime not earlier than this shows the success path
    // wrote a fresh time.
    val before = Instant.now()
    activity.authenticationCallback.onAuthenticationSucceeded(result)

    assertTrue(activity.isFinishing)
    assertTrue(!locker.lockTime.isBefore(before))
    // Within the set time the app stays unlocked.
    locker.lockIfNeeded()
    // LockActivity's intent was already popped above, so null here means this second call started
    // nothing.
    assertNull(shadowOf(application).nextStartedActivity)
  }
}
