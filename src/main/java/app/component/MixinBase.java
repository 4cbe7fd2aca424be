/*
 * Declares the service-level component: one abstract inject method each for the alarm, tile,
 * message listener and notification services. Each fills that service's injected members in place.
 * A concrete subclass supplies the bodies, and any further injected service needs a method of the
 * same shape here.
 */
package app.component;

import com.solvino.buzzkill.background.service.NotificationService;
import com.solvino.buzzkill.background.wear.MessageListenerService;
import com.solvino.buzzkill.integrations.shortcuts.TriggerTileService;
import com.solvino.buzzkill.plugins.alarm.AlarmService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one service: it injects each of the app's services.
 */
public abstract class MixinBase implements ServiceComponent, GeneratedComponent {
    public abstract void injectAlarmService(AlarmService alarmService);

    public abstract void injectTriggerTileService(TriggerTileService triggerTileService);

    public abstract void injectMessageListenerService(MessageListenerService messageListenerService);

    public abstract void injectNotificationService(NotificationService notificationService);
}
