/*
 * Supplies the view models for one SavedStateHandle and builds each one on demand from
 * dependencies held by the app component. The component holds one SwitchingProvider per view model
 * type, each tagged with an index. The class-name map returned from getHiltViewModelMap sends a
 * requested view model class to its provider, and that provider's get() switches on the index to
 * call the matching constructor. Every view model receives the same owner handle as its first
 * argument. Helper objects such as bitmap interactors, formatters and sentence builders are built
 * fresh by the create methods each time a branch needs one.
 */
package app.component

import android.content.Context
import android.view.accessibility.AccessibilityManager

import androidx.databinding.fUq.JLiGoSAANN
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.startup.zUx.qgDxfafgCQTBU

import com.google.common.collect.ImmutableMap
import com.solvino.buzzkill.integrations.shortcuts.ShortcutCreator
import com.solvino.buzzkill.integrations.shortcuts.ShortcutHelper
import com.solvino.buzzkill.interactors.BitmapInteractor
import com.solvino.buzzkill.interactors.HistoryInteractor
import com.solvino.buzzkill.ui.create.CreateViewModel
import com.solvino.buzzkill.ui.create.apps.AppPickerViewModel
import com.solvino.buzzkill.ui.create.bluetooth.BluetoothPickerViewModel
import com.solvino.buzzkill.ui.create.keywords.KeywordPickerViewModel
import com.solvino.buzzkill.ui.create.location.LocationPickerViewModel
import com.solvino.buzzkill.ui.create.plugins.PluginPickerViewModel
import com.solvino.buzzkill.ui.create.time.TimePickerViewModel
import com.solvino.buzzkill.ui.create.torch.TorchPickerViewModel
import com.solvino.buzzkill.ui.create.vibration.VibrationPickerViewModel
import com.solvino.buzzkill.ui.history.HistoryViewModel
import com.solvino.buzzkill.ui.history.changes.ChangesViewModel
import com.solvino.buzzkill.ui.home.HomeViewModel
import com.solvino.buzzkill.ui.rules.RulesViewModel
import com.solvino.buzzkill.ui.shortcut.ShortcutViewModel
import com.solvino.buzzkill.ui.suggestions.SuggestionsViewModel
import com.solvino.buzzkill.utils.BitmapUtils
import com.solvino.buzzkill.utils.formatter.Formatter
import com.solvino.buzzkill.utils.sentences.SentenceRuleBuilder
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider
import resolver.PluginResolver
import settings.RuleSettings
import network.Connectivity

/**
 * appComponent supplies the dependencies through its providers and accessors, and owner is the
 * saved state handed to every view model built here.
 */
class ViewModelFactoryComponent(
  val appComponent: AppComponent,
  activityComponent: ActivityComponent,
  val owner: SavedStateHandle,
) : ViewModelComponentBase() {

  /**
   * The third argument is the index that SwitchingProvider.get switches on, and it must name the
   * branch for the declared type parameter. get casts its result to T unchecked, so a mismatch
   * would only surface as a ClassCastException where the value is used; for example, index 4
   * always yields a HistoryViewModel.
   */
  val appsProvider = SwitchingProvider<AppPickerViewModel>(appComponent, this, 0)
  val bluetoothProvider = SwitchingProvider<BluetoothPickerViewModel>(appComponent, this, 1)
  val changesProvider = SwitchingProvider<ChangesViewModel>(appComponent, this, 2)
  val createProvider = SwitchingProvider<CreateViewModel>(appComponent, this, 3)
  val historyProvider = SwitchingProvider<HistoryViewModel>(appComponent, this, 4)
  val homeProvider = SwitchingProvider<HomeViewModel>(appComponent, this, 5)
  val keywordsProvider = SwitchingProvider<KeywordPickerViewModel>(appComponent, this, 6)
  val locationProvider = SwitchingProvider<LocationPickerViewModel>(appComponent, this, 7)
  val pluginPickerProvider = SwitchingProvider<PluginPickerViewModel>(appComponent, this, 8)
  val rulesProvider = SwitchingProvider<RulesViewModel>(appComponent, this, 9)
  val shortcutProvider = SwitchingProvider<ShortcutViewModel>(appComponent, this, 10)
  val suggestionsProvider = SwitchingProvider<SuggestionsViewModel>(appComponent, this, 11)
  val timeProvider = SwitchingProvider<TimePickerViewModel>(appComponent, this, 12)
  val torchPickerProvider = SwitchingProvider<TorchPickerViewModel>(appComponent, this, 13)
  /**
   * Index 14 is the highest in use; get throws AssertionError for any index outside 0 to 14.
   */
  val vibrationPickerProvider =
    SwitchingProvider<VibrationPickerViewModel>(appComponent, this, 14)

  /**
   * The assisted map is empty, so no view model from this component is created with assisted
   * arguments.
   */
  override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()

  // Maps each view model's class name to the provider that creates it.
  override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
    // Sized for exactly the 15 providers registered below.
    val builder = ImmutableMap.builderWithExpectedSize<String, javax.inject.Provider<out ViewModel>>(15)
    // Each call puts a class-name key and its provider; the key must equal the view model's class
    // name exactly, or the factory will not find the provider for that class.
    builder.put(qgDxfafgCQTBU.gUDgyGWUHiIOAGC, appsProvider)
    builder.put("com.solvino.buzzkill.ui.create.bluetooth.BluetoothPickerViewModel", bluetoothProvider)
    builder.put("com.solvino.buzzkill.ui.history.changes.ChangesViewModel", changesProvider)
    builder.put("com.solvino.buzzkill.ui.create.CreateViewModel", createProvider)
    builder.put("com.solvino.buzzkill.ui.history.HistoryViewModel", historyProvider)
    builder.put("com.solvino.buzzkill.ui.home.HomeViewModel", homeProvider)
    builder.put("com.solvino.buzzkill.ui.create.keywords.KeywordPickerViewModel", keywordsProvider)
    builder.put("com.solvino.buzzkill.ui.create.location.LocationPickerViewModel", locationProvider)
    builder.put("com.solvino.buzzkill.ui.create.plugins.PluginPickerViewModel", pluginPickerProvider)
    builder.put("com.solvino.buzzkill.ui.rules.RulesViewModel", rulesProvider)
    builder.put("com.solvino.buzzkill.ui.shortcut.ShortcutViewModel", shortcutProvider)
    builder.put("com.solvino.buzzkill.ui.suggestions.SuggestionsViewModel", suggestionsProvider)
    builder.put(JLiGoSAANN.UUrGX, timeProvider)
    builder.put("com.solvino.buzzkill.ui.create.torch.TorchPickerViewModel", torchPickerProvider)
    builder.put("com.solvino.buzzkill.ui.create.vibration.VibrationPickerViewModel", vibrationPickerProvider)
    // buildOrThrow fails with IllegalArgumentException if two puts share a key, so a repeated
    // class name breaks the whole map instead of silently keeping one of the providers.
    val map = builder.buildOrThrow()
    // LazyClassKeyMap keys its entries by class name, so a lookup by Class matches through that
    // name and the view model classes need not be loaded when the map is built. The cast only
    // widens the provider value type, which fits because each value provides some ViewModel
    // subtype.
    @Suppress("UNCHECKED_CAST")
    return LazyClassKeyMap.of(map) as Map<Class<*>, javax.inject.Provider<ViewModel>>
  }

  /**
   * Each call builds a new BitmapInteractor with its own BitmapUtils and Logger, taking the
   * history repository from the app component's provider. The changes branch calls it once, and
   * the history branch calls it twice.
   */
  fun createBitmapInteractor(): BitmapInteractor =
    BitmapInteractor(
      appComponent.historyRepositoryProvider.get(),
      BitmapUtils(
        appComponent.application(),
      ),
      logging.Logger(),
    )

  /**
   * Builds a new Formatter on every call; only the create branch uses it here. PluginResolver and
   * the Formatter's last argument each take a separate get() from the plugin lookup provider, so
   * whether they share one object depends on how that provider is scoped.
   */
  fun createFormatter(): Formatter =
    Formatter(
      appComponent.textFormatter(),
      BitmapUtils(
        appComponent.application(),
      ),
      PluginResolver(
        appComponent.application(),
        appComponent.pluginLookupProvider.get(),
      ),
      appComponent.dispatcher(),
      appComponent.ruleRepositoryProvider.get(),
      appComponent.pluginLookupProvider.get(),
    )

  /**
   * Returns a new SentenceRuleBuilder on every call, so the create, rules, shortcut and
   * suggestions view models each hold their own builder.
   */
  fun createSentences(): SentenceRuleBuilder =
    SentenceRuleBuilder(
      appComponent.context(),
      appComponent.packageFinder.get(),
      appComponent.pluginLookupProvider.get(),
      appComponent.textFormatter(),
      appComponent.dispatcher(),
    )

  /**
   * One generic provider type serves all fifteen view models; T is fixed only where the field is
   * declared and is never checked against index.
   */
  class SwitchingProvider<T>(
    val appComponent: AppComponent,
    val viewModelComponent: ViewModelFactoryComponent,
    val index: Int,
  ) : Provider<T> {
    // Builds the view model registered under this provider's index.
    override fun get(): T =
      when (index) {
        0 -> {
          AppPickerViewModel(
                viewModelComponent.owner,
                appComponent.packageFinder.get(),
                appComponent.textFormatter(),
                appComponent.application(),
                appComponent.dispatcher(),
                appComponent.historyRepositoryProvider.get(),
              )
              as T
        }
        1 -> {
          BluetoothPickerViewModel(
                viewModelComponent.owner,
                appComponent.bluetoothManager.get(),
                appComponent.dispatcher(),
                RuleSettings.application(appComponent.applicationContextModule),
              )
              as T
        }
        // Gets one fresh bitmap interactor, plus the clipboard manager and notification dispatcher
        // that the history branch also uses.
        2 -> {
          ChangesViewModel(
                viewModelComponent.owner,
                appComponent.historyRepositoryProvider.get(),
                appComponent.ruleRepositoryProvider.get(),
                appComponent.notificationDispatcher.get(),
                viewModelComponent.createBitmapInteractor(),
                appComponent.clipboardManager(),
                appComponent.pluginLookupProvider.get(),
              )
              as T
        }
        // Takes the most dependencies of any branch, including a sentence builder and a formatter
        // created during this get, so two create view models never share them.
        3 -> {
          CreateViewModel(
                viewModelComponent.owner,
                RuleSettings.application(appComponent.applicationContextModule),
                viewModelComponent.createSentences(),
                appComponent.ruleRepositoryProvider.get(),
                appComponent.historyRepositoryProvider.get(),
                appComponent.notificationMatcher(),
                viewModelComponent.createFormatter(),
                appComponent.permissionsManager(),
                appComponent.bluetoothManager.get(),
              )
              as T
        }
        // HistoryInteractor is assembled inline from the history repository, a new bitmap
        // interactor and the rule repository. A second, separate bitmap interactor goes straight
        // to the view model, so the two share no interactor state.
        4 -> {
          HistoryViewModel(
                viewModelComponent.owner,
                appComponent.textFormatter(),
                HistoryInteractor(
                  viewModelComponent.appComponent.historyRepositoryProvider.get(),
                  viewModelComponent.createBitmapInteractor(),
                  viewModelComponent.appComponent.ruleRepositoryProvider.get(),
                ),
                appComponent.notificationDispatcher.get(),
                appComponent.pluginLookupProvider.get(),
                viewModelComponent.createBitmapInteractor(),
                appComponent.clipboardManager(),
              )
              as T
        }
        // This is the only branch that reads settingsProvider.
        5 -> {
          // Connectivity is built inline from the application on each call.
          HomeViewModel(
                viewModelComponent.owner,
                Connectivity(
                  RuleSettings.application(viewModelComponent.appComponent.applicationContextModule),
                ),
                appComponent.pluginLookupProvider.get(),
                appComponent.ruleRepositoryProvider.get(),
                appComponent.settingsProvider.get(),
                appComponent.permissionsManager(),
              )
              as T
        }
        // This is the only branch that needs the language manager, alongside the application, text
        // formatter and dispatcher.
        6 -> {
          KeywordPickerViewModel(
                viewModelComponent.owner,
                appComponent.application(),
                appComponent.textFormatter(),
                appComponent.dispatcher(),
                appComponent.languageManager.get(),
              )
              as T
        }
        7 -> {
          LocationPickerViewModel(
                viewModelComponent.owner,
                appComponent.wifiManager.get(),
                appComponent.dispatcher(),
                RuleSettings.application(appComponent.applicationContextModule),
              )
              as T
        }
        8 -> {
          PluginPickerViewModel(
                viewModelComponent.owner,
                appComponent.application(),
                appComponent.pluginLookupProvider.get(),
                appComponent.permissionsManager(),
              )
              as T
        }
        // Gets its own sentence builder together with the rule repository and package finder.
        9 -> {
          RulesViewModel(
                viewModelComponent.owner,
                appComponent.application(),
                appComponent.ruleRepositoryProvider.get(),
                viewModelComponent.createSentences(),
                appComponent.packageFinder.get(),
              )
              as T
        }
        // ShortcutCreator is built inline around a new ShortcutHelper; both receive the
        // application, and the creator also gets the rule repository.
        10 -> {
          ShortcutViewModel(
                viewModelComponent.owner,
                appComponent.ruleRepositoryProvider.get(),
                viewModelComponent.createSentences(),
                ShortcutCreator(
                  ShortcutHelper(
                    viewModelComponent.appComponent.application(),
                  ),
                  viewModelComponent.appComponent.application(),
                  viewModelComponent.appComponent.ruleRepositoryProvider.get(),
                ),
              )
              as T
        }
        // Needs only the owner, the package finder and a newly built sentence builder.
        11 -> {
          SuggestionsViewModel(
                viewModelComponent.owner,
                appComponent.packageFinder.get(),
                viewModelComponent.createSentences(),
              )
              as T
        }
        // Has the fewest dependencies: the owner and the application obtained through
        // RuleSettings.
        12 -> {
          TimePickerViewModel(
                viewModelComponent.owner,
                RuleSettings.application(appComponent.applicationContextModule),
              )
              as T
        }
        // The torch and vibration branches take the io dispatcher from dispatchersProvider instead
        // of the dispatcher() that other branches use.
        13 -> {
          TorchPickerViewModel(
                viewModelComponent.owner,
                appComponent.torchManager.get(),
                appComponent.dispatchersProvider.get().io,
              )
              as T
        }
        14 -> {
          VibrationPickerViewModel(
                viewModelComponent.owner,
                appComponent.vibrator(),
                appComponent.dispatchersProvider.get().io,
              )
              as T
        }
        else -> throw AssertionError(index)
      }
  }
}
