package com.solvino.buzzkill

import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvino.buzzkill.ui.history.HistoryFragment
import com.solvino.buzzkill.ui.home.HomeFragment
import com.solvino.buzzkill.ui.home.HomeViewModel
import com.solvino.buzzkill.ui.rules.RulesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  @Test
  fun startsOnHomeWithItsFourTabsBuiltByTheProgramsDi() {
    enableListener()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    ShadowLooper.idleMainLooper()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
    val view = home.requireView()
    val tabs = view.findViewById<BottomNavigationView>(R.id.tabs)!!
    assertEquals(listOf("Rules", "History", "Suggestions", "Settings"), (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() })
    val pager = view.findViewById<ViewPager2>(R.id.pager)!!
    assertEquals(4, pager.adapter!!.itemCount)

    val rules = home.childFragmentManager.fragments.single() as RulesFragment
    // Made by the view model component: the default factory could not build them.
    assertEquals(emptyList<Any>(), rules.viewModel.withState().rules)
    assertEquals(HomeViewModel::class.java, home.viewModel.javaClass)
    assertNotNull(rules.epoxyController)
    tabs.selectedItemId = R.id.home_tab_settings
    assertEquals(3, pager.currentItem)
  }

  @Test
  fun theChangelogCardShowsNotOnAFreshInstallButOnceAfterAnUpdateAndStaysClosedAfterGotIt() {
    enableListener()
    val fresh = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    ShadowLooper.idleMainLooper()
    assertFalse(fresh.findViewById<View>(R.id.changelogClose)!!.isShown)
    // the system records an update
    shadowOf(fresh.packageManager).getInternalMutablePackageInfo(fresh.packageName).lastUpdateTime = System.currentTimeMillis()

    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    ShadowLooper.idleMainLooper()
    val gotIt = activity.findViewById<View>(R.id.changelogClose)!!
    assertTrue(gotIt.isShown)
    gotIt.performClick()
    ShadowLooper.idleMainLooper()
    assertFalse(gotIt.isShown)

    val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    ShadowLooper.idleMainLooper()
    assertFalse(again.findViewById<View>(R.id.changelogClose)!!.isShown)
  }

  @Test
  fun backLeavesTheRulesSelectionThenResetsTheHistoryFilterBeforeLeaving() {
    enableListener()
    storeRules(listOf("Chat"))
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment as HomeFragment
    val rules = home.childFragmentManager.fragments.single() as RulesFragment
    idleUntil { rules.viewModel.withState().rules.isNotEmpty() }
    rules.viewModel.onRuleLongClicked(rules.viewModel.withState().rules.single().rule.id)
    ShadowLooper.idleMainLooper()
    activity.onBackPressedDispatcher.onBackPressed()
    assertEquals(emptySet<Any>(), rules.viewModel.withState().selected)

    activity.findViewById<BottomNavigationView>(R.id.tabs)!!.selectedItemId = R.id.home_tab_history
    ShadowLooper.idleMainLooper()
    val history = home.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
    history.viewModel.setApp("com.example.chat")
    ShadowLooper.idleMainLooper()
    activity.onBackPressedDispatcher.onBackPressed()
    assertNull(history.viewModel.withState().app)
    assertFalse(activity.isFinishing)
    activity.onBackPressedDispatcher.onBackPressed()
    assertTrue(activity.isFinishing)
  }
}
