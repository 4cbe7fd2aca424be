/*
 * Fills injected fields of AlarmService, TriggerTileService, MessageListenerService and
 * NotificationService from the shared AppComponent and from five objects scoped to this injector.
 * Each scoped object is a SwitchingProvider chosen by an id and wrapped in DoubleCheck.provider,
 * so it is built on the first get() and reused after that. The providers reach each other only
 * through the injector's fields at get() time. CommandReceiver needs NotificationHandler, which
 * needs ActionCoordinator, ReminderScheduleActionPluginImpl and ActiveRuleSetter, and
 * ActiveRuleSetter also needs ActionCoordinator, so one ActionCoordinator is shared. No get() may
 * run before the constructor has assigned all five fields.
 */
package app.component;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.media.AudioManager;
import android.os.PowerManager;
import android.os.Vibrator;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import com.solvino.buzzkill.background.ActiveRuleCache;
import com.solvino.buzzkill.background.MuteCache;
import com.solvino.buzzkill.background.NotificationHandler;
import com.solvino.buzzkill.background.command.CommandQueue;
import com.solvino.buzzkill.background.service.NotificationService;
import com.solvino.buzzkill.background.utils.ActionCoordinator;
import com.solvino.buzzkill.background.utils.ActiveJobs;
import com.solvino.buzzkill.background.utils.ActiveRuleSetter;
import com.solvino.buzzkill.background.utils.NotificationMatcher;
import com.solvino.buzzkill.background.utils.NotificationReader;
import com.solvino.buzzkill.background.wear.MessageListenerService;
import com.solvino.buzzkill.integrations.shortcuts.ActiveRuleResolver;
import com.solvino.buzzkill.integrations.shortcuts.TriggerTileController;
import com.solvino.buzzkill.integrations.shortcuts.TriggerTileService;
import com.solvino.buzzkill.interactors.CancelNotificationUseCase;
import com.solvino.buzzkill.plugins.alarm.AlarmService;
import com.solvino.buzzkill.utils.DeviceDiagnostics;
import com.solvino.buzzkill.utils.LogManager;
import com.solvino.buzzkill.utils.settings.Settings;

import actions.ActiveRuleStore;
import actions.CCNotificationSender;
import actions.ReminderScheduleActionPluginImpl;
import common.Dispatchers;
import common.TimeProvider;
import receiver.CommandReceiver;
import repository.RuleRepository;
import services.ServiceContext;
import users.UserRepository;

public final class ServiceInjector extends MixinBase {
    /**
     * The service this injector was made for; the NotificationHandler and ActionCoordinator cases
     * cast it to ServiceContext.
     */
    public final Service seedInstance;
    public final AppComponent appComponent;
    public final Provider<ReminderScheduleActionPluginImpl> reminderScheduleActionPluginImplProvider;

    public final Provider<ActionCoordinator> actionCoordinatorProvider;

    public final Provider<ActiveRuleSetter> setActiveRuleProvider;

    public final Provider<NotificationHandler> notificationHandlerProvider;

    public final Provider<CommandReceiver> commandReceiverProvider;

    public ServiceInjector(AppComponent appComponent, Service service) {
        // Both fields are assigned before any provider is made, though the providers only read
        // them later, at get().
        this.appComponent = appComponent;
        this.seedInstance = service;
        // Each id must match its case in SwitchingProvider.get(). The cast to T there is
        // unchecked, so a wrong pairing would only fail where the value is used.
        this.reminderScheduleActionPluginImplProvider = DoubleCheck.provider(new SwitchingProvider<ReminderScheduleActionPluginImpl>(appComponent, this, 3));
        this.actionCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<ActionCoordinator>(appComponent, this, 2));
        this.setActiveRuleProvider = DoubleCheck.provider(new SwitchingProvider<ActiveRuleSetter>(appComponent, this, 4));
        this.notificationHandlerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationHandler>(appComponent, this, 1));
        this.commandReceiverProvider = DoubleCheck.provider(new SwitchingProvider<CommandReceiver>(appComponent, this, 0));
    }

    @Override
    public final void injectAlarmService(AlarmService alarmService) {
        // Alarm-service fields come only from the app component; none of the service-scoped
        // providers is touched.
        AppComponent component = this.appComponent;
        Vibrator vibrator = component.vibrator();
        alarmService.vibrator = vibrator;
        AudioManager audioManager = component.audioManager();
        alarmService.audioManager = audioManager;
        NotificationReader notificationReader = component.notificationReader();
        alarmService.notificationReader = notificationReader;
        // alarmState, dispatchers, timeProvider and settings are read through component providers,
        // so whether they are shared depends on how the component scopes them.
        alarmService.alarmState = component.alarmStateProvider.get();
        Dispatchers dispatchers = component.dispatchersProvider.get();
        alarmService.dispatchers = dispatchers;
        TimeProvider timeProvider = component.timeProviderProvider.get();
        alarmService.timeProvider = timeProvider;
        Settings settings = component.settingsProvider.get();
        alarmService.settings = settings;
        alarmService.activeRuleHolder = component.activeRuleHolder();
        alarmService.logger = component.logger();
        // Level 1 is PowerManager.PARTIAL_WAKE_LOCK. Each injection creates a new wake lock that
        // is not yet held, separate from the one given to ActionCoordinator but under the same
        // tag.
        PowerManager.WakeLock newWakeLock = component.powerManager().newWakeLock(1, "buzzkill:wakelock_0");
        alarmService.wakeLock = newWakeLock;
        alarmService.wearableBridge = component.wearableBridge();
    }

    @Override
    public final void injectTriggerTileService(TriggerTileService triggerTileService) {
        AppComponent component = this.appComponent;
        // A new ActiveRuleResolver and a new TriggerTileController are built for each tile service
        // injected, both given the application as their context.
        Application resolverContext = component.application();
        ActiveRuleResolver activeRuleResolver = new ActiveRuleResolver(resolverContext);
        Application controllerContext = component.application();
        // The rule repository comes from the component provider; the tile service receives only
        // the finished controller.
        TriggerTileController controller = new TriggerTileController(activeRuleResolver, controllerContext, component.ruleRepositoryProvider.get());
        triggerTileService.controller = controller;
    }

    @Override
    public final void injectMessageListenerService(
            MessageListenerService messageListenerService) {
        // The message listener needs only the active-rule holder, so no service-scoped provider is
        // built for it.
        messageListenerService.activeRuleHolder = this.appComponent.activeRuleHolder();
    }

    @Override
    public final void injectNotificationService(NotificationService notificationService) {
        // The first get() here builds the whole service-scoped chain. The receiver's case pulls
        // NotificationHandler, which pulls ActionCoordinator, the reminder plugin and
        // ActiveRuleSetter, so the later gets on those providers return the cached instances.
        CommandReceiver commandReceiver = this.commandReceiverProvider.get();
        notificationService.commandReceiver = commandReceiver;
        AppComponent component = this.appComponent;
        component.notificationReader();
        ActionCoordinator actionCoordinator = this.actionCoordinatorProvider.get();
        TimeProvider timeProvider = component.timeProviderProvider.get();
        notificationService.timeProvider = timeProvider;
        NotificationHandler notificationHandler = this.notificationHandlerProvider.get();
        // Of all the values fetched here, only commandReceiver, timeProvider and history are
        // assigned on the service.
        notificationService.history = component.notificationHistory();
    }

    /**
     * Builds one service-scoped type per id, from 0 to 4. It holds both the app component and the
     * owning injector, so a case can mix app-wide objects with cached service-scoped ones.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;
        public final ServiceInjector serviceInjector;
        public final int id;

        public SwitchingProvider(AppComponent appComponent, ServiceInjector serviceInjector, int id) {
            this.appComponent = appComponent;
            this.serviceInjector = serviceInjector;
            this.id = id;
        }

        @Override
        public final T get() {
            int i = this.id;
            // The switch runs on each call, but because of the DoubleCheck wrapping each case
            // normally runs once per injector.
            return switch (i) {
                case 0 -> {
                    // Getting the handler first builds the rest of the service-scoped graph if
                    // needed, since NotificationHandler depends on ids 2, 3 and 4.
                    NotificationHandler notificationHandler = this.serviceInjector.notificationHandlerProvider.get();
                    CommandQueue commandQueue = this.appComponent.commandQueueProvider.get();
                    NotificationReader notificationReader = this.appComponent.notificationReader();
                    // The application context is taken from the component's context module and
                    // unwrapped through Contexts.getApplication before it reaches the receiver.
                    Application context = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule));
                    yield (T) new CommandReceiver(notificationHandler, commandQueue, notificationReader, context);
                }
                case 1 -> {
                    NotificationReader notificationReader = this.appComponent.notificationReader();
                    MuteCache muteCache = this.appComponent.muteCacheProvider.get();
                    RuleRepository ruleRepository = this.appComponent.ruleRepositoryProvider.get();
                    // The service must implement ServiceContext, or this cast throws when the
                    // handler is first requested.
                    ServiceContext serviceContext = (ServiceContext) this.serviceInjector.seedInstance;
                    ActionCoordinator actionCoordinator = this.serviceInjector.actionCoordinatorProvider.get();
                    CommandQueue commandQueue = this.appComponent.commandQueueProvider.get();
                    NotificationMatcher notificationMatcher = this.appComponent.notificationMatcher();
                    CancelNotificationUseCase cancelNotificationUseCase = this.appComponent.cancelNotificationUseCase();
                    TimeProvider timeProvider = this.appComponent.timeProviderProvider.get();
                    Dispatchers dispatchers = this.appComponent.dispatchersProvider.get();
                    // Service-scoped dependencies come through the injector's cached providers,
                    // while the CCNotificationSender below is built here for this handler alone.
                    ReminderScheduleActionPluginImpl reminderScheduleActionPluginImpl = this.serviceInjector.reminderScheduleActionPluginImplProvider.get();
                    CCNotificationSender ccNotificationSender = new CCNotificationSender(this.serviceInjector.appComponent.notificationReader(), this.serviceInjector.appComponent.timeProviderProvider.get(), this.serviceInjector.appComponent.audioManager());
                    ActiveRuleSetter setActiveRule = this.serviceInjector.setActiveRuleProvider.get();
                    NotificationManager notificationManager = this.appComponent.notificationManager();
                    ActiveRuleCache activeRuleCache = this.appComponent.activeRuleCacheProvider.get();
                    UserRepository userRepository = this.appComponent.userRepositoryProvider.get();
                    yield (T) new NotificationHandler(notificationReader, muteCache, ruleRepository, serviceContext, actionCoordinator, commandQueue, notificationMatcher, cancelNotificationUseCase, timeProvider, dispatchers, reminderScheduleActionPluginImpl, ccNotificationSender, setActiveRule, notificationManager, activeRuleCache, userRepository);
                }
                case 2 -> {
                    Application context = this.appComponent.application();
                    PowerManager wakeLockPowerManager = this.appComponent.powerManager();
                    // A partial wake lock for the coordinator, made once because the coordinator
                    // itself is cached by DoubleCheck.
                    PowerManager.WakeLock newWakeLock = wakeLockPowerManager.newWakeLock(1, "buzzkill:wakelock_0");
                    ServiceContext serviceContext = (ServiceContext) this.serviceInjector.seedInstance;
                    Vibrator vibrator = this.appComponent.vibrator();
                    AlarmManager alarmManager = this.appComponent.alarmManager();
                    NotificationReader notificationReader = this.appComponent.notificationReader();
                    PowerManager powerManager = this.appComponent.powerManager();
                    Settings settings = this.appComponent.settingsProvider.get();
                    CommandQueue commandQueue = this.appComponent.commandQueueProvider.get();
                    TimeProvider timeProvider = this.appComponent.timeProviderProvider.get();
                    NotificationManager notificationManager = this.appComponent.notificationManager();
                    // DeviceDiagnostics and ActiveJobs are created fresh for the coordinator
                    // rather than taken from the component; ActiveJobs gets the component's time
                    // provider.
                    DeviceDiagnostics deviceDiagnostics = new DeviceDiagnostics();
                    ReminderScheduleActionPluginImpl reminderScheduleActionPluginImpl = this.serviceInjector.reminderScheduleActionPluginImplProvider.get();
                    AudioManager audioManager = this.appComponent.audioManager();
                    ActiveJobs activeJobs = new ActiveJobs(this.serviceInjector.appComponent.timeProviderProvider.get());
                    LogManager logManager = this.appComponent.logManagerProvider.get();
                    yield (T) new ActionCoordinator(context, newWakeLock, serviceContext, vibrator, alarmManager, notificationReader, powerManager, settings, commandQueue, timeProvider, notificationManager, deviceDiagnostics, reminderScheduleActionPluginImpl, audioManager, activeJobs, logManager);
                }
                case 3 -> {
                    NotificationReader notificationReader = this.appComponent.notificationReader();
                    // The reminder plugin has no service-scoped dependencies, so requesting it
                    // never triggers building another provider.
                    yield (T) new ReminderScheduleActionPluginImpl(notificationReader);
                }
                case 4 -> {
                    NotificationMatcher notificationMatcher = this.appComponent.notificationMatcher();
                    // Shares the cached ActionCoordinator with NotificationHandler instead of
                    // building a second one.
                    ActionCoordinator actionCoordinator = this.serviceInjector.actionCoordinatorProvider.get();
                    ActiveRuleStore activeRuleStore = this.appComponent.activeRuleStoreProvider.get();
                    RuleRepository ruleRepository = this.appComponent.ruleRepositoryProvider.get();
                    UserRepository userRepository = this.appComponent.userRepositoryProvider.get();
                    TimeProvider timeProvider = this.appComponent.timeProviderProvider.get();
                    yield (T) new ActiveRuleSetter(notificationMatcher, actionCoordinator, activeRuleStore, ruleRepository, userRepository, timeProvider);
                }
                // Reached only for an id outside 0 to 4; the constructor passes none, and the
                // error carries the id.
                default -> throw new AssertionError(i);
            };
        }
    }
}
