/*
 * Populates each app screen fragment with collaborators drawn from an application-level component
 * and an activity-level component. Each inject method writes directly into the fragment's fields,
 * and most of them build fresh objects on every call. Three selection factories are instead cached
 * per injector through SingleCheck. The nested SwitchingProvider maps an integer id to one
 * binding. The history and home fragments receive such providers rather than instances, so they
 * can build their controllers and adapters when they need them, and view model factories come from
 * the activity component.
 */
package app.component

import android.view.accessibility.AccessibilityManager

import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.internal.Provider
import dagger.internal.SingleCheck

import backup.BackupHelper
import com.solvino.buzzkill.integrations.shortcuts.ShortcutBuilder
import com.solvino.buzzkill.integrations.shortcuts.ShortcutHelper
import com.solvino.buzzkill.ui.create.CreateFragment
import com.solvino.buzzkill.ui.create.RecentEpoxyController
import com.solvino.buzzkill.ui.create.apps.AppPickerEpoxyController
import com.solvino.buzzkill.ui.create.apps.AppPickerFragment
import com.solvino.buzzkill.ui.create.bluetooth.BluetoothPickerEpoxyController
import com.solvino.buzzkill.ui.create.bluetooth.BluetoothPickerFragment
import com.solvino.buzzkill.ui.create.keywords.KeywordPickerEpoxyController
import com.solvino.buzzkill.ui.create.keywords.KeywordPickerFragment
import com.solvino.buzzkill.ui.create.location.LocationPickerEpoxyController
import com.solvino.buzzkill.ui.create.location.LocationPickerFragment
import com.solvino.buzzkill.ui.create.plugins.PluginPickerEpoxyController
import com.solvino.buzzkill.ui.create.plugins.PluginPickerFragment
import com.solvino.buzzkill.ui.create.time.TimePickerEpoxyController
import com.solvino.buzzkill.ui.create.time.TimePickerFragment
import app.home.ui.TabAdapter
import com.solvino.buzzkill.ui.history.HistoryEpoxyController
import com.solvino.buzzkill.ui.history.HistoryFragment
import com.solvino.buzzkill.ui.history.changes.ChangesEpoxyController
import com.solvino.buzzkill.ui.history.changes.ChangesFragment
import com.solvino.buzzkill.ui.home.HomeFragment
import com.solvino.buzzkill.ui.intro.IntroFragment
import com.solvino.buzzkill.ui.rules.RulesEpoxyController
import com.solvino.buzzkill.ui.rules.RulesFragment
import com.solvino.buzzkill.ui.settings.SettingsFragment
import com.solvino.buzzkill.ui.suggestions.SuggestionsEpoxyController
import com.solvino.buzzkill.ui.suggestions.SuggestionsFragment
import com.solvino.buzzkill.ui.components.DurationMenuFactory
import com.solvino.buzzkill.utils.ImageCategory
import com.solvino.buzzkill.utils.NotificationCategory
import com.solvino.buzzkill.utils.Support
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import helpers.NotificationHelper
import picker.Selection
import picker.SentenceBuilder
import helpers.Language
import rules.RuleTextBuilder
import support.FullScreenIntentManager

/**
 * The serviceContainer argument is only a constructor parameter and is not kept as a property. The
 * fragment is kept because id 4 of SwitchingProvider builds its TabAdapter from it.
 */
class FragmentInjector(
  val appComponent: AppComponent,
  serviceContainer: ServiceContainer,
  val activityComponent: ActivityComponent,
  val fragment: Fragment
) : CreateFeatureBase(), gd.IntroFragmentInjector, app.home.ui.HomeFragmentInjector,
  app.history.changes.ChangesInjector, com.solvino.buzzkill.ui.create.apps.AppPickerInjector,
  com.solvino.buzzkill.ui.create.plugins.PluginPickerInjector {
  /**
   * These interface entry points forward to the named inject methods, so either path sets the same
   * fields.
   */
  override fun inject(introFragment: IntroFragment) = injectIntroFragment(introFragment)

  override fun inject(fragment: HomeFragment) = injectHomeFragment(fragment)

  /**
   * injectFragment is overloaded by parameter type: this one handles AppPickerFragment, and the
   * one further down handles PluginPickerFragment.
   */
  override fun injectFragment(appPickerFragment: AppPickerFragment) = injectAppPickerFragment(appPickerFragment)

  /** The three selection factories go through SingleCheck, so repeated injections share each one. */
  val keywordProvider: Provider<Selection.Factory<Language>> =
    SingleCheck.provider(SwitchingProvider(appComponent, activityComponent, this, 0))

  val imageProvider: Provider<Selection.Factory<ImageCategory>> =
    SingleCheck.provider(SwitchingProvider(appComponent, activityComponent, this, 1))

  val notificationProvider: Provider<Selection.Factory<NotificationCategory>> =
    SingleCheck.provider(SwitchingProvider(appComponent, activityComponent, this, 2))

  /**
   * This provider is not wrapped in SingleCheck, so each get() builds a new
   * HistoryEpoxyController.
   */
  val switchingProvider: SwitchingProvider<HistoryEpoxyController>
    = SwitchingProvider(appComponent,activityComponent,this,3)
  /**
   * This provider is also unwrapped, so each get() builds a new TabAdapter.
   */
  val switchingProvider2: SwitchingProvider<TabAdapter> =
    SwitchingProvider(appComponent,activityComponent,this, 4)

  override fun injectCreateFragment(createFragment: CreateFragment) {
    // Resolved although the result is not used
    appComponent.textFormatter()
    // The recent list controller is bound to the host activity, while the duration menu formats
    // its text with the app's text formatter.
    createFragment.recentEpoxyController = RecentEpoxyController(activityComponent.activity)
    createFragment.durationMenuFactory = DurationMenuFactory(appComponent.textFormatter())
  }

  /**
   * SettingsFragment gets a new BackupHelper, NotificationHelper, ShortcutHelper and Support on
   * each injection, alongside repositories and managers read from application-level providers.
   */
  override fun injectSettingsFragment(settingsFragment: SettingsFragment) {
    settingsFragment.settingsRepository = appComponent.settingsRepositoryProvider.get()
    // Resolved although the results are not used
    appComponent.preferencesProvider.get()
    appComponent.notificationAccess()
    appComponent.usageAccess()
    settingsFragment.backupHelper = BackupHelper(appComponent.backupRepositoryProvider.get())
    settingsFragment.ruleRepository = appComponent.ruleRepositoryProvider.get()
    appComponent.pluginLookupProvider.get()
    settingsFragment.notificationHelper = createNotificationHelper()
    settingsFragment.textFormatter = appComponent.textFormatter()
    settingsFragment.historyRepository = appComponent.historyRepositoryProvider.get()
    // The shortcut builder and helper take the application and rule repository reached through the
    // activity component's own app component rather than through this injector's appComponent
    // field.
    settingsFragment.shortcutHelper = ShortcutHelper(ShortcutBuilder(activityComponent.appComponent.application()), activityComponent.appComponent.application(), activityComponent.appComponent.ruleRepositoryProvider.get())
    appComponent.permissionsManager()
    appComponent.batteryManager()
    settingsFragment.support = createSupport()
    settingsFragment.billingManager = appComponent.billingManagerProvider.get()
    settingsFragment.languageManager = appComponent.appLanguageManager.get()
  }

  override fun injectRulesFragment(rulesFragment: RulesFragment) {
    // Rule rows are rendered with a RuleTextBuilder that resolves plugins through the plugin
    // lookup, plus a SentenceBuilder and the formatter passed directly.
    rulesFragment.epoxyController = RulesEpoxyController(activityComponent.activity, RuleTextBuilder(
      activityComponent.activity, activityComponent.appComponent.pluginLookupProvider.get()), SentenceBuilder(activityComponent.appComponent.textFormatter()), appComponent.textFormatter())
  }

  /**
   * Builds a new helper on every call from the application context, its accessibility manager, the
   * preferences and the notification manager. The non-null cast throws if the system returns no
   * accessibility service.
   */
  fun createNotificationHelper(): NotificationHelper {
    // The application context is unwrapped through Contexts.getApplication.
    return NotificationHelper(Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)),
      Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule))
        .getSystemService("accessibility") as AccessibilityManager,
      appComponent.preferencesProvider.get(), appComponent.notificationManager())
  }

  /**
   * Keywords, images and notification categories each get a typed factory, matching ids 0, 1 and 2
   * of SwitchingProvider.
   */
  override fun injectKeywordPickerFragment(keywordPickerFragment: KeywordPickerFragment) {
    keywordPickerFragment.epoxyController = KeywordPickerEpoxyController(activityComponent.activity)
    keywordPickerFragment.keywordFactory = keywordProvider.get()
    keywordPickerFragment.imageFactory = imageProvider.get()
    keywordPickerFragment.notificationFactory = notificationProvider.get()
  }

  override fun injectAppPickerFragment(appPickerFragment: AppPickerFragment) {
    appPickerFragment.epoxyController = AppPickerEpoxyController(activityComponent.activity)
  }

  override fun injectBluetoothPickerFragment(
    bluetoothPickerFragment: BluetoothPickerFragment
  ) {
    bluetoothPickerFragment.epoxyController = BluetoothPickerEpoxyController(activityComponent.activity)
  }

  override fun injectFragment(pluginPickerFragment: PluginPickerFragment) {
    pluginPickerFragment.epoxyController = PluginPickerEpoxyController(activityComponent.activity)
    // The full screen intent manager is created from the application rather than from the
    // activity.
    pluginPickerFragment.fullScreenIntentManager = FullScreenIntentManager(appComponent.application())
  }

  override fun injectTimePickerFragment(timePickerFragment: TimePickerFragment) {
    timePickerFragment.epoxyController = TimePickerEpoxyController(appComponent.textFormatter())
    timePickerFragment.textFormatter = appComponent.textFormatter()
  }

  /**
   * The intro and settings fragments each receive their own Support object, because createSupport
   * builds a new one per call.
   */
  override fun injectIntroFragment(introFragment: IntroFragment) {
    introFragment.support = createSupport()
  }

  /**
   * The home fragment receives the provider itself, not a TabAdapter, so every get() it makes
   * yields a fresh adapter tied to this injector's fragment.
   */
  override fun injectHomeFragment(homeFragment: HomeFragment) {
    homeFragment.pagerAdapterProvider = switchingProvider2
    homeFragment.notificationHelper = createNotificationHelper()
    homeFragment.historyRepository = appComponent.historyRepositoryProvider.get()
  }

  /**
   * As with the home fragment, the history fragment holds a provider and obtains a new controller
   * each time it calls get().
   */
  override fun injectHistoryFragment(historyFragment: HistoryFragment) {
    historyFragment.epoxyControllerProvider = switchingProvider
    historyFragment.textFormatter = appComponent.textFormatter()
  }

  override fun injectSuggestionsFragment(suggestionsFragment: SuggestionsFragment) {
    // Suggestions reuse the same RuleTextBuilder wiring as the rules screen, but without a
    // sentence builder or formatter.
    suggestionsFragment.epoxyController = SuggestionsEpoxyController(activityComponent.activity,RuleTextBuilder(activityComponent.activity,activityComponent.appComponent.pluginLookupProvider.get()))
  }

  override fun injectLocationPickerFragment(locationPickerFragment: LocationPickerFragment) {
    locationPickerFragment.epoxyController = LocationPickerEpoxyController(activityComponent.activity)
  }

  override fun injectChangesFragment(changesFragment: ChangesFragment) {
    changesFragment.epoxyController = ChangesEpoxyController(activityComponent.activity)
  }

  /**
   * Assembles Support from purchases, permissions, notification and usage access, battery, the
   * rule and preference stores, the plugin lookup and device info.
   */
  fun createSupport(): Support {
    return Support(appComponent.purchasesProvider.get(),appComponent.permissionsManager(),appComponent.notificationAccess(),appComponent.batteryManager(),appComponent.usageAccess(),
      appComponent.ruleRepositoryProvider.get(),appComponent.preferencesProvider.get(),appComponent.pluginLookupProvider.get(),appComponent.deviceInfo())
  }

  /**
   * Fragments share the activity's view model factory setup instead of creating their own.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
    return activityComponent.getHiltInternalFactoryFactory()
  }

  // Builds the binding selected by id on each call
  class SwitchingProvider<T>(
    val appComponent: AppComponent,
    val activityComponent: ActivityComponent,
    val fragmentComponent: FragmentInjector,
    val id: Int
  ) : Provider<T> {
    /**
     * The unchecked cast means the caller's T must match the id. For example, id 3 only works as
     * SwitchingProvider<HistoryEpoxyController>, as the switchingProvider field declares, and a
     * mismatch fails only where the result is used. Any id outside 0 to 4 throws AssertionError
     * carrying that id.
     */
    override fun get(): T {
      when (id) {
        // Each Selection is made from the given context plus a formatter fetched on every create
        // call; ids 1 and 2 below differ only in element type.
        0 -> return Selection.Factory<Language> { Selection(it, this@SwitchingProvider.appComponent.textFormatter()) } as T
        1 -> return Selection.Factory<ImageCategory> { Selection(it, this@SwitchingProvider.appComponent.textFormatter()) } as T
        2 -> return Selection.Factory<NotificationCategory> { Selection(it, this@SwitchingProvider.appComponent.textFormatter()) } as T
        // The history controller is bound to the host activity, with no other dependencies.
        3 -> return HistoryEpoxyController(
            activityComponent.activity) as T
        // Built from the injector's fragment, so every adapter from one provider belongs to that
        // same fragment.
        4 -> return TabAdapter(fragmentComponent.fragment) as T
        else -> throw AssertionError(id)
      }
    }
  }
}
