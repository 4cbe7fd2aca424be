/*
 * Builds the application's object graph in its constructor as lazy providers. Each DoubleCheck
 * provider runs its lambda on the first get and returns that same object on every later get.
 * Lambdas call other providers, so dependencies come into being on demand, in whatever order they
 * are first asked for. Methods without a provider build a fresh helper or fetch a system service
 * on each call. The inject methods fill fields of receivers and activities that the platform
 * instantiates. The builder methods hand this component to ServiceContainer and ServiceInjector so
 * they reach the same singletons.
 */
package app.component;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothManager;
import android.hardware.SensorManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.PowerManager;
import android.os.Vibrator;

import com.solvino.buzzkill.BuzzApp;
import com.solvino.buzzkill.WearableBridge;
import com.solvino.buzzkill.background.ActiveRuleCache;
import com.solvino.buzzkill.background.MuteCache;
import com.solvino.buzzkill.background.NotificationHistory;
import com.solvino.buzzkill.background.RestorationManager;
import com.solvino.buzzkill.background.command.CommandQueue;
import com.solvino.buzzkill.background.receivers.RestoreNotificationReceiver;
import com.solvino.buzzkill.background.utils.NotificationMatcher;
import com.solvino.buzzkill.background.utils.NotificationReader;
import com.solvino.buzzkill.background.utils.NotificationUtils;
import com.solvino.buzzkill.background.wear.ActiveRuleHolder;
import com.solvino.buzzkill.integrations.ToggleRuleConfigurationActivity;
import com.solvino.buzzkill.integrations.ToggleRuleReceiver;
import com.solvino.buzzkill.integrations.shortcuts.ShortcutActivity;
import com.solvino.buzzkill.integrations.shortcuts.ShortcutHelper;
import com.solvino.buzzkill.integrations.shortcuts.ShortcutManager;
import com.solvino.buzzkill.data.db.AppDatabase;
import com.solvino.buzzkill.data.db.HistoryDbRepository;
import com.solvino.buzzkill.data.db.RuleDbRepository;
import com.solvino.buzzkill.interactors.CancelNotificationUseCase;
import com.solvino.buzzkill.plugins.PluginLookup;
import com.solvino.buzzkill.plugins.PluginsKt;
import com.solvino.buzzkill.plugins.alarm.AlarmActivity;
import com.solvino.buzzkill.plugins.alarm.AlarmState;
import com.solvino.buzzkill.utils.LogManager;
import com.solvino.buzzkill.utils.RegexMatcher;
import com.solvino.buzzkill.utils.settings.Settings;

import actions.ActiveRuleStore;
import backup.BackupRepository;
import com.solvino.buzzkill.ui.components.DurationMenuFactory;
import com.solvino.buzzkill.ui.settings.BillingManager;
import com.solvino.buzzkill.ui.locker.Locker;
import com.solvino.buzzkill.utils.AndroidBluetoothManager;
import com.solvino.buzzkill.utils.BitmapUtils;
import com.solvino.buzzkill.utils.AndroidImageIdentifier;
import com.solvino.buzzkill.utils.AndroidLanguageManager;
import com.solvino.buzzkill.utils.AndroidSensorManager;
import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.solvino.buzzkill.utils.LanguageManager;
import com.solvino.buzzkill.utils.TextFormatter;
import com.solvino.buzzkill.utils.Torcher;
import com.solvino.buzzkill.utils.DeviceDiagnostics;
import com.solvino.buzzkill.utils.permissions.AndroidPermissionManager;
import com.solvino.buzzkill.utils.permissions.BatteryManager;
import com.solvino.buzzkill.utils.permissions.NotificationAccess;
import com.solvino.buzzkill.utils.permissions.UsageAccess;
import com.solvino.buzzkill.utils.permissions.PermissionsManager;
import com.solvino.toolbox.ui.system.PackageFinder;
import logging.Logger;
import util.ResourcesTextResolver;
import util.WifiHelper;
import app.dao.RuleComparator;
import mapper.RuleConverters;
import repository.HistoryRepository;
import repository.RuleRepository;
import resolver.PluginResolver;
import settings.RuleSettings;
import common.Dispatchers;
import common.TimeProvider;
import users.UserRepository;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Set;

/**
 * The application-wide (singleton) component: created once by BaseApplication's component manager,
 * it owns the application-scoped objects and hands them to the service, activity, fragment and view
 * model injectors. A provider field hands out one shared instance; a method builds a new object or
 * looks up a system service on each call.
 */
public final class AppComponent implements AppInjector, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final ApplicationContextModule applicationContextModule;

    /**
     * Assigned first in the constructor, and the provider lambdas read it only when they run, on a
     * later get.
     */
    private final Application application;

    /**
     * preferencesProvider and settingsRepositoryProvider are this very provider, so all three hand
     * out one Settings.
     */
    public final Provider<Settings> settingsProvider;
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<Dispatchers> dispatchersProvider;
    public final Provider<TimeProvider> timeProviderProvider;
    /**
     * Built from registeredPlugins only once, on its first get, with the shared Settings.
     * ActiveRuleCache and PluginResolver receive this same lookup.
     */
    public final Provider<PluginLookup> pluginLookupProvider;
    public final Provider<CommandQueue> commandQueueProvider;
    public final Provider<MuteCache> muteCacheProvider;
    public final Provider<ActiveRuleCache> activeRuleCacheProvider;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<LogManager> logManagerProvider;
    /**
     * A single store for the whole app: the rule ids one caller records under a key are what every
     * other caller reads back.
     */
    public final Provider<ActiveRuleStore> activeRuleStoreProvider;
    public final Provider<ActiveRuleHolder> activeRuleHolderProvider;
    public final Provider<AlarmState> alarmStateProvider;
    public final Provider<NotificationHistory> notificationHistoryProvider;
    public final Provider<RuleRepository> ruleRepositoryProvider;
    public final Provider<HistoryRepository> historyRepositoryProvider;
    public final Provider<Settings> preferencesProvider;
    public final Provider<Settings> settingsRepositoryProvider;
    /** The languages the language filter can tell, and the identifier that tells them. */
    public final Provider<AndroidLanguageManager> languageManager;
    /** The app's own language, chosen in settings. */
    public final Provider<LanguageManager> appLanguageManager;
    public final Provider<PackageFinder> packageFinder;
    /** Restores dismissed notifications and opens them, for the pipeline and the history screens. */
    public final Provider<RestorationManager> notificationDispatcher;
    public final Provider<AndroidBluetoothManager> bluetoothManager;
    public final Provider<WifiHelper> wifiManager;
    public final Provider<Torcher> torchManager;
    public final Provider<BackupRepository> backupRepositoryProvider;
    public final Provider<BillingManager> billingManagerProvider;
    /**
     * The same provider object as billingManagerProvider, not a second BillingManager.
     */
    public final Provider<BillingManager> purchasesProvider;
    public final Provider<Locker> lockerProvider;
    /**
     * notificationMatcher() returns this provider's single instance.
     */
    public final Provider<NotificationMatcher> notificationMatcherProvider;

    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // Read once here; every later use goes through this field, not the module.
        this.application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
        // DoubleCheck.provider memoizes: the first get runs the lambda under a lock and stores the
        // result, and later gets return it. No get runs inside this constructor, so a lambda may
        // use a field assigned below it. A get called here would see any field not yet assigned as
        // null.
        this.settingsProvider = DoubleCheck.provider(() -> new Settings(application));
        this.databaseProvider = DoubleCheck.provider(() -> AppDatabase.create(application));
        this.dispatchersProvider = DoubleCheck.provider(() -> new Dispatchers());
        this.timeProviderProvider = DoubleCheck.provider(() -> new TimeProvider());
        // registeredPlugins is called a single time, on the first get, with the Settings
        // singleton.
        this.pluginLookupProvider = DoubleCheck.provider(
                () -> new PluginLookup(PluginsKt.registeredPlugins(application, settingsProvider.get())));
        // The queue receives the notification service fetched when it is first built, plus the
        // shared time provider and dispatchers.
        this.commandQueueProvider = DoubleCheck.provider(
                () -> new CommandQueue(notificationManager(), timeProviderProvider.get(), dispatchersProvider.get()));
        // No-argument constructors serve as suppliers, so each of these classes gets one instance
        // without dependencies.
        this.muteCacheProvider = DoubleCheck.provider(MuteCache::new);
        this.activeRuleCacheProvider = DoubleCheck.provider(() -> new ActiveRuleCache(pluginLookupProvider.get()));
        this.userRepositoryProvider = DoubleCheck.provider(UserRepository::new);
        this.logManagerProvider = DoubleCheck.provider(LogManager::new);
        this.activeRuleStoreProvider = DoubleCheck.provider(ActiveRuleStore::new);
        this.activeRuleHolderProvider = DoubleCheck.provider(ActiveRuleHolder::new);
        this.alarmStateProvider = DoubleCheck.provider(AlarmState::new);
        // Only the rule table accessor and PluginLookup come from singletons. The converters, rule
        // settings, comparator and PluginResolver are created here for this repository alone.
        this.ruleRepositoryProvider = DoubleCheck.provider(() -> new RuleDbRepository(databaseProvider.get().ruleDb(),
                new RuleConverters(), new RuleSettings(),
                new RuleComparator(new PluginResolver(application, pluginLookupProvider.get()))));
        // Wraps historyDb from the same AppDatabase that notificationHistoryProvider also reads
        // historyDb from.
        this.historyRepositoryProvider = DoubleCheck.provider(
                () -> new HistoryDbRepository(databaseProvider.get().historyDb()));
        // These are aliases, not new providers: a get on any of the three returns the single
        // Settings.
        this.preferencesProvider = settingsProvider;
        this.settingsRepositoryProvider = settingsProvider;
        // DoubleCheck.lazy wraps LanguageIdentification.getClient, so the identifier client is
        // made only when the manager first asks for it. That one client is reused afterwards.
        this.languageManager = DoubleCheck.provider(() -> new AndroidLanguageManager(application,
                DoubleCheck.lazy((Provider<LanguageIdentifier>) LanguageIdentification::getClient), new Logger()));
        this.appLanguageManager = DoubleCheck.provider(() -> new LanguageManager(application));
        this.packageFinder = DoubleCheck.provider(() -> new PackageFinder(application));
        // Gets its own NotificationUtils and Logger but the shared PackageFinder and history
        // repository. Its first get therefore also builds those, and the database, if they are not
        // built yet.
        this.notificationDispatcher = DoubleCheck.provider(() -> new RestorationManager(new NotificationUtils(application),
                new Logger(), packageFinder.get(), application, historyRepositoryProvider.get()));
        // The first get builds RestorationManager through notificationDispatcher. The new
        // NotificationReader and BitmapUtils made here belong to this instance alone.
        this.notificationHistoryProvider = DoubleCheck.provider(() -> new NotificationHistory(
                databaseProvider.get().historyDb(), settingsProvider.get(), notificationDispatcher.get(),
                new BitmapUtils(application), notificationReader(), timeProviderProvider.get()));
        // The Bluetooth system service is fetched once, inside this lambda, and belongs to the one
        // AndroidBluetoothManager.
        this.bluetoothManager = DoubleCheck.provider(() -> new AndroidBluetoothManager(application,
                (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE),
                new PermissionsManager(application), new Logger()));
        this.wifiManager = DoubleCheck.provider(() -> new WifiHelper(application));
        // Likewise, the camera service for the torch is fetched once, when Torcher is first built.
        this.torchManager = DoubleCheck.provider(
                () -> new Torcher((CameraManager) application.getSystemService(Context.CAMERA_SERVICE)));
        this.backupRepositoryProvider = DoubleCheck.provider(
                () -> new BackupRepository(application, databaseProvider.get()));
        this.billingManagerProvider = DoubleCheck.provider(BillingManager::new);
        this.purchasesProvider = billingManagerProvider;
        this.lockerProvider = DoubleCheck.provider(() -> new Locker(settingsProvider.get(), application));
        // The first get pulls in the language manager, Wi-Fi helper, Bluetooth manager and log
        // manager singletons. It also fetches the power, audio, sensor and notification services,
        // plus a new reader, for this one matcher.
        this.notificationMatcherProvider = DoubleCheck.provider(() -> new NotificationMatcher(notificationReader(), new RegexMatcher(),
                languageManager.get(),
                new AndroidImageIdentifier(application, new Logger()), wifiManager.get(), bluetoothManager.get(),
                powerManager(), audioManager(), logManagerProvider.get(),
                new AndroidSensorManager((SensorManager) application.getSystemService(Context.SENSOR_SERVICE)), notificationManager()));
    }

    /**
     * A new TextFormatter on each call, always over the one app LanguageManager.
     */
    public TextFormatter textFormatter() {
        return new TextFormatter(application, appLanguageManager.get());
    }

    public ResourcesTextResolver dispatcher() {
        return new ResourcesTextResolver(application);
    }

    /**
     * This method and the next three build a new helper over the application on every call, and
     * none of them is kept.
     */
    public AndroidPermissionManager permissionsManager() {
        return new AndroidPermissionManager(application);
    }

    public NotificationAccess notificationAccess() {
        return new NotificationAccess(application);
    }

    public BatteryManager batteryManager() {
        return new BatteryManager(application);
    }

    public UsageAccess usageAccess() {
        return new UsageAccess(application);
    }

    public DeviceDiagnostics deviceInfo() {
        return new DeviceDiagnostics();
    }

    /**
     * Like the other service methods below, asks the application for the service on every call
     * instead of holding it in a field.
     */
    public ClipboardManager clipboardManager() {
        return (ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public Application application() {
        return application;
    }

    /**
     * Returns the same Application object as application(), typed as Context.
     */
    public Context context() {
        return application;
    }

    public Vibrator vibrator() {
        return (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public AudioManager audioManager() {
        return (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
    }

    public PowerManager powerManager() {
        return (PowerManager) application.getSystemService(Context.POWER_SERVICE);
    }

    public AlarmManager alarmManager() {
        return (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
    }

    public NotificationManager notificationManager() {
        return (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * A new reader per call. The history and matcher singletons each hold their own, separate from
     * any caller's.
     */
    public NotificationReader notificationReader() {
        return new NotificationReader(application);
    }

    /**
     * Returns the shared matcher, unlike notificationReader, which builds a new object.
     */
    public NotificationMatcher notificationMatcher() {
        return notificationMatcherProvider.get();
    }

    /**
     * A new use case per call, built over the notification service fetched at that moment.
     */
    public CancelNotificationUseCase cancelNotificationUseCase() {
        return new CancelNotificationUseCase(notificationManager());
    }

    public NotificationHistory notificationHistory() {
        return notificationHistoryProvider.get();
    }

    /**
     * The platform creates the receiver, so its fields stay null until this runs. It gets the
     * shared LogManager as its store and the shared NotificationHistory.
     */
    public void injectRestoreNotificationReceiver(RestoreNotificationReceiver receiver) {
        receiver.notificationManager = notificationManager();
        receiver.notificationStore = logManagerProvider.get();
        receiver.history = notificationHistory();
    }

    /**
     * Each injected activity gets a new ShortcutManager and ShortcutHelper, but all of them share
     * the one RuleRepository.
     */
    public void injectShortcutActivity(ShortcutActivity activity) {
        activity.shortcutManager = new ShortcutManager(new ShortcutHelper(application), application, ruleRepositoryProvider.get());
    }

    /**
     * Shares the rule repository singleton with the toggle receiver, so both work on the same
     * repository object.
     */
    public void injectToggleRuleConfigurationActivity(ToggleRuleConfigurationActivity activity) {
        activity.ruleRepository = ruleRepositoryProvider.get();
    }

    /**
     * A new DurationMenuFactory per activity, over a new TextFormatter.
     */
    public void injectAlarmActivity(AlarmActivity activity) {
        activity.durationMenuFactory = new DurationMenuFactory(textFormatter());
    }

    public void injectToggleRuleReceiver(ToggleRuleReceiver receiver) {
        receiver.ruleRepository = ruleRepositoryProvider.get();
    }

    public ActiveRuleHolder activeRuleHolder() {
        return activeRuleHolderProvider.get();
    }

    /**
     * A new WearableBridge on every call, unlike activeRuleHolder above, which is shared.
     */
    public WearableBridge wearableBridge() {
        return new WearableBridge(application);
    }

    /**
     * The same LogManager that injectRestoreNotificationReceiver stores in the receiver.
     */
    public LogManager logger() {
        return logManagerProvider.get();
    }

    /**
     * Empty, so nothing is set on the application object.
     */
    @Override
    public void install(BuzzApp buzzApp) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build creates a new ServiceContainer over this component.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ServiceContainer(AppComponent.this);
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Keeps the service until build. A build without service() passes null to ServiceInjector.
        return new ServiceComponentBuilder() {
            private android.app.Service service;

            @Override
            public ServiceComponentBuilder service(android.app.Service service) {
                this.service = service;
                return this;
            }

            @Override
            public ServiceInjector build() {
                return new ServiceInjector(AppComponent.this, service);
            }
        };
    }

    /**
     * Contributes no value, and Collections.emptySet is immutable.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
