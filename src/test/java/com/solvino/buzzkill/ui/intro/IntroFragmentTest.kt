/*
 * Runs IntroFragment in a hand-built Hilt setup and checks its notification-listener step through
 * Compose semantics. IntroTestApp's component supplies the FragmentGetContextFix entry point with
 * an empty set. IntroHostActivity hands the fragment a component builder whose component records
 * the fragment it injects. showListenerStep commits the fragment, confirms it was injected and
 * finds the one merged node carrying the step's title. The tests write the enabled-listener
 * setting first, then read the node's toggle state, text and click action.
 */
package com.solvino.buzzkill.ui.intro

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.solvino.buzzkill.R
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import gd.IntroFragmentInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Hosts the intro the way the app's components will: a fragment component that injects it. */
class IntroTestApp : Application(), GeneratedComponentManager<Any> {
  override fun generatedComponent(): Any =
    object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
      override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }
}

class IntroHostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
  /**
   * Null until the fragment is injected; showListenerStep checks that it then holds that fragment.
   */
  var injected: IntroFragment? = null

  override fun generatedComponent(): Any =
    object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
      override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
        // The builder ignores which fragment it is given and returns itself, and each component it
        // builds records the injected fragment into injected.
        override fun fragment(fragment: Fragment) = this
        override fun build(): FragmentComponent =
          object : FragmentComponent, IntroFragmentInjector {
            override fun inject(introFragment: IntroFragment) {
              injected = introFragment
            }
          }
      }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = IntroTestApp::class)
class IntroFragmentTest {
  /**
   * A fresh activity per test, since JUnit creates a new test instance for each test method.
   */
  private val activity = Robolectric.buildActivity(IntroHostActivity::class.java).setup().get()

  /** Shows the intro and returns the listener step's merged node. */
  private fun showListenerStep(): SemanticsNode {
    val fragment = IntroFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(fragment, activity.injected)
    // The ComposeView's first child is the compose root, whose semantics owner exposes the node
    // tree.
    val root = (fragment.view as ComposeView).getChildAt(0) as ViewRootForTest
    val title = activity.getString(R.string.intro_listener_title)
    // With merging on, the step's texts and actions sit on one node; single fails if the title is
    // on no node or on several.
    return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).single { node ->
      node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title }
    }
  }

  @Test
  fun theListenerStepIsOpenAndTakesTheUserToNotificationAccess() {
    // An empty list of enabled listeners leaves the step off. Clicking it then shows a hint toast
    // and opens the listener settings.
    Settings.Secure.putString(activity.contentResolver, "enabled_notification_listeners", "")
    val step = showListenerStep()
    assertEquals(ToggleableState.Off, step.config[SemanticsProperties.ToggleableState])

    step.config[SemanticsActions.OnClick].action!!.invoke()
    assertEquals(
      activity.getString(R.string.enable_buzzkill_and_then_press_back),
      ShadowToast.getTextOfLatestToast(),
    )
    assertEquals(
      Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
      shadowOf(activity).nextStartedActivity.action,
    )
  }

  @Test
  fun anEnabledListenerMarksItsStepDoneAndHidesItsDescription() {
    // Listing a listener component of the app's own package turns the step on.
    Settings.Secure.putString(
      activity.contentResolver,
      "enabled_notification_listeners",
      activity.packageName + "/.Listener",
    )
    val step = showListenerStep()
    assertEquals(ToggleableState.On, step.config[SemanticsProperties.ToggleableState])
    val description = activity.getString(R.string.intro_listener_description)
    // Once the step is done, its merged texts no longer include the description.
    assertFalse(step.config[SemanticsProperties.Text].any { it.text == description })
  }
}
