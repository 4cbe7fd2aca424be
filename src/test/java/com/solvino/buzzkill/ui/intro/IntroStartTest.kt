/*
 * Checks that MainActivity starts on the intro while the notification listener is off, and that
 * the intro's contact-support link launches a SENDTO intent. The listener state is set before the
 * activity is built. The intro is found as the nav host's primary fragment, and the link is
 * clicked through its merged semantics node.
 */
package com.solvino.buzzkill.ui.intro

import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.solvino.buzzkill.MainActivity
import com.solvino.buzzkill.R
import com.solvino.buzzkill.enableListener
import com.solvino.buzzkill.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class IntroStartTest {
  @Test
  fun mainActivityShowsTheIntroWhileTheListenerIsOffAndItsLinkDraftsASupportMail() {
    // Must run before the activity is built, since the test relies on the listener being off when
    // MainActivity starts.
    enableListener(false)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    ShadowLooper.idleMainLooper()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    val intro = host.childFragmentManager.primaryNavigationFragment as IntroFragment
    val root = (intro.requireView() as ComposeView).getChildAt(0) as ViewRootForTest
    val link = activity.getString(R.string.contact_support)
    root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
      .single { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == link } }
      .config[SemanticsActions.OnClick].action!!.invoke()

    // peekNextStartedActivity leaves the intent in place, so nextStartedActivity can still take it
    // below.
    idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
    assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)
  }
}
