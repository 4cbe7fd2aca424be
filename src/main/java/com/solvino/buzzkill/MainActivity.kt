/*
 * Creates its injection components by hand: ActivityComponentManager supplies the activity
 * component, and a fragment lifecycle callback injects each screen from its own
 * FragmentComponentManager. attachBaseContext runs before any activity component exists, so it
 * reads the app language from the application component. onCreate inflates the layout that holds
 * the navigation host and may push the intro; onResume asks the locker whether to lock.
 */
package com.solvino.buzzkill

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.component.ActivityComponent
import app.component.AppComponent
import app.component.BaseApplication
import app.component.CreateFeatureBase
import com.solvino.buzzkill.ui.create.CreateFragment
import com.solvino.buzzkill.ui.create.apps.AppPickerFragment
import com.solvino.buzzkill.ui.create.bluetooth.BluetoothPickerFragment
import com.solvino.buzzkill.ui.create.keywords.KeywordPickerFragment
import com.solvino.buzzkill.ui.create.location.LocationPickerFragment
import com.solvino.buzzkill.ui.create.plugins.PluginPickerFragment
import com.solvino.buzzkill.ui.create.time.TimePickerFragment
import com.solvino.buzzkill.ui.history.HistoryFragment
import com.solvino.buzzkill.ui.history.changes.ChangesFragment
import com.solvino.buzzkill.ui.intro.IntroFragment
import com.solvino.buzzkill.ui.rules.RulesFragment
import com.solvino.buzzkill.ui.settings.SettingsFragment
import com.solvino.buzzkill.ui.suggestions.SuggestionsFragment
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The main activity: it builds its component inside the application component and hosts the
 * screens of the navigation graph, starting with the home screen (under the intro while the notification
 * listener is off). Each screen fragment is injected
 * by its fragment component when it is attached, before its own onAttach runs.
 */
class MainActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
  /**
   * Lazy, so the manager is made on first use, which onCreate forces before super.onCreate.
   */
  private val componentManager by lazy { ActivityComponentManager(this) }

  override fun componentManager(): ActivityComponentManager = componentManager

  override fun generatedComponent(): Any = componentManager.generatedComponent()

  /** The activity's context takes the app language chosen in the settings. */
  override fun attachBaseContext(newBase: Context) {
    // No activity component exists yet here, so the language manager comes from the application
    // component; the application must be a BaseApplication whose component is an AppComponent, or
    // the casts throw.
    val appComponent = (newBase.applicationContext as BaseApplication).generatedComponent() as AppComponent
    super.attachBaseContext(appComponent.appLanguageManager.get().applyLanguage(newBase))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Builds the activity component before super.onCreate, because fragments restored there are
    // attached at once and their components are made from this one.
    generatedComponent()
    // Registered before super.onCreate so fragments restored during it are injected too; true
    // makes it recursive, reaching screens that are children of the NavHostFragment.
    supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
      override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        // Pre-attach runs before the fragment's own onAttach, so its injected fields are set
        // before it can use them.
        inject(f)
      }
    }, true)
    super.onCreate(savedInstanceState)
    // The layout holds the nav_host fragment that the intro navigation below looks up; after a
    // recreation the saved navigation state is kept and the intro is not pushed again.
    setContentView(R.layout.activity_main)
    // The intro walks the user through enabling the notification listener while it is off.
    if (savedInstanceState == null && !IntroFragment.isListenerEnabled(this)) {
      (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController.navigate(R.id.introFragment)
    }
  }

  /**
   * Runs on every resume, so coming back from another app also goes through lockIfNeeded.
   */
  override fun onResume() {
    super.onResume()
    (componentManager.generatedComponent() as ActivityComponent).appComponent.lockerProvider.get().lockIfNeeded()
  }

  private fun inject(fragment: Fragment) {
    // Lazy, so fragments that match no branch, such as the NavHostFragment, never build a fragment
    // component.
    val component by lazy { FragmentComponentManager(fragment).generatedComponent() as CreateFeatureBase }
    // Branches are tried in order and the first type match wins; fragments of other types get no
    // injection, and PluginPickerFragment goes through injectFragment instead of a method named
    // after it.
    when (fragment) {
      is RulesFragment -> component.injectRulesFragment(fragment)
      is HistoryFragment -> component.injectHistoryFragment(fragment)
      is SuggestionsFragment -> component.injectSuggestionsFragment(fragment)
      is SettingsFragment -> component.injectSettingsFragment(fragment)
      is CreateFragment -> component.injectCreateFragment(fragment)
      is ChangesFragment -> component.injectChangesFragment(fragment)
      is AppPickerFragment -> component.injectAppPickerFragment(fragment)
      is PluginPickerFragment -> component.injectFragment(fragment)
      is KeywordPickerFragment -> component.injectKeywordPickerFragment(fragment)
      is BluetoothPickerFragment -> component.injectBluetoothPickerFragment(fragment)
      is LocationPickerFragment -> component.injectLocationPickerFragment(fragment)
      is TimePickerFragment -> component.injectTimePickerFragment(fragment)
    }
  }
}
