package com.solvino.buzzkill.ui.home

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.ui.TabAdapter
import com.solvino.buzzkill.R
import com.solvino.buzzkill.plugins.PluginLookup
import com.solvino.buzzkill.ui.create.StoredRules
import com.solvino.buzzkill.utils.permissions.AndroidPermissionManager
import com.solvino.buzzkill.utils.settings.Settings
import network.Connectivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home screen with its view model and pager built here, as the DI would build them. */
class HomeUnderTest : HomeFragment() {
  init {
    pagerAdapterProvider = javax.inject.Provider { TabAdapter(this) }
  }

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      val app = RuntimeEnvironment.getApplication()
      return HomeViewModel(SavedStateHandle(), Connectivity(app), PluginLookup(emptyList()), StoredRules(),
        Settings(app), AndroidPermissionManager(app)) as T
    }
  }
}

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
  @Test
  fun theBottomNavigationSwitchesTheFourTabs() {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java)
      .also { it.get().setTheme(R.style.Theme_Buzzkill) }
      .setup().get()
    val home = HomeUnderTest()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()

    val menu = home.binding.tabs.menu
    assertEquals(listOf("Rules", "History", "Suggestions", "Settings"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
    assertEquals(4, home.binding.pager.adapter!!.itemCount)
    home.binding.tabs.selectedItemId = R.id.home_tab_settings
    assertEquals(3, home.binding.pager.currentItem)
  }
}
