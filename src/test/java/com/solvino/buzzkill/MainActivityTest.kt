/*
 * Drives MainActivity under Robolectric through its home tabs, the changelog card and back
 * handling, using enableListener, storeRules and idleUntil from StartApp.kt. Each test marks the
 * listener enabled before building the activity, so home rather than the intro appears. Each test
 * also idles the main looper so posted navigation and loads have finished before it asserts.
 */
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
    // The nav host's primary navigation fragment is its current destination; the cast fails if
    // home is not shown.
    val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
    val view = home.requireView()
    val tabs = view.findViewById<BottomNavigationView>(R.id.tabs)!!
    // Titles are read in menu order, so the order of the tabs is asserted as well.
    assertEquals(listOf("Rules", "History", "Suggestions", "Settings"), (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() })
    val pager = view.findViewById<ViewPager2>(R.id.pager)!!
    assertEquals(4, pager.adapter!!.itemCount)

    // single fails if more than one page fragment exists, so only the Rules page has been created
    // at this point.
    val rules = home.childFragmentManager.fragments.single() as RulesFragment
    // Made by the view model component: the default factory could not build them.
    assertEquals(emptyList<Any>(), rules.viewModel.withState().rules)
    assertEquals(HomeViewModel::class.java, home.viewModel.javaClass)
    assertNotNull(rules.epoxyController)
    tabs.selectedItemId = R.id.home_tab_settings
    // Selecting the fourth tab moves the pager to index 3, since pages count from zero.
    assertEquals(3, pager.currentItem)
  }

  @Test
  fun theChangelogCardShowsNotOnAFreshInstallButOnceAfterAnUpdateAndStaysClosedAfterGotIt() {
    enableListener()
    val fresh = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    ShadowLooper.idleMainLooper()
    // isShown is false when the view or any ancestor is not visible, so this covers the whole
    // card.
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
    // A third launch after Got it keeps the card hidden, so the dismissal outlives the activity.
    assertFalse(again.findViewById<View>(R.id.changelogClose)!!.isShown)
  }

  @Test
  fun backActsForTheTabShownAloneThenLeaves() {
    enableListener()
    storeRules(listOf("Chat"))
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment as HomeFragment
    val rules = home.childFragmentManager.fragments.single() as RulesFragment
    val tabs = activity.findViewById<BottomNavigationView>(R.id.tabs)!!
    // Each helper idles the main looper so the tab change or back press has been handled before
    // the next assertion.
    fun show(tab: Int) { tabs.selectedItemId = tab; ShadowLooper.idleMainLooper() }
    fun back() { activity.onBackPressedDispatcher.onBackPressed(); ShadowLooper.idleMainLooper() }
    // The stored rule reaches the Rules list through a background load, hence the wait.
    idleUntil { rules.viewModel.withState().rules.isNotEmpty() }
    val id = rules.viewModel.withState().rules.single().rule.id
    rules.viewModel.onRuleLongClicked(id)
    ShadowLooper.idleMainLooper()
    back()
    assertEquals(emptySet<Any>(), rules.viewModel.withState().selected)

    // a selection on Rules and an app filter on History: back on each tab acts for that tab
    rules.viewModel.onRuleLongClicked(id)
    show(R.id.home_tab_history)
    val history = home.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
    history.viewModel.setApp("com.example.chat")
    show(R.id.home_tab_rules)
    back()
    assertEquals(emptySet<Any>(), rules.viewModel.withState().selected)
    // Back on Rules cleared only the Rules selection; the History filter survived.
    assertEquals("com.example.chat", history.viewModel.withState().app)
    rules.viewModel.onRuleLongClicked(id)
    show(R.id.home_tab_history)
    back()
    assertNull(history.viewModel.withState().app)
    // Back on History cleared only its app filter; the Rules selection, set again, is kept.
    assertEquals(setOf(id), rules.viewModel.withState().selected)
    assertFalse(activity.isFinishing)
    // a plain History tab leaves the app, whatever Rules holds
    back()
    // With nothing left to undo on the shown tab, back finishes the activity.
    assertTrue(activity.isFinishing)
  }
}
