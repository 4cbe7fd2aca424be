/*
 * Removes a pending notification from history when a rule fires. The plugin registers under the id
 * "remove-history" with display resources and RemoveHistoryConfiguration as its configuration
 * class. createBuilder hands out ConfigurationBuilder instances from an injected provider. perform
 * delegates the work to the action coordinator.
 */
package plugin.removehistory;

import app.component.AppComponent;

import com.solvino.buzzkill.R;
import com.solvino.buzzkill.background.NotificationHandler;
import com.solvino.buzzkill.background.utils.ActionCoordinator;
import com.solvino.buzzkill.data.model.Configuration;
import com.solvino.buzzkill.data.model.RemoveHistoryConfiguration;
import com.solvino.buzzkill.data.model.RuleId;
import com.solvino.buzzkill.plugins.Plugin;
import com.solvino.buzzkill.utils.TimeSchedule;

import notifications.ActionContext;
import notifications.PendingNotification;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import javax.inject.Provider;

import kotlin.Unit;

import builders.ChunkConfigurable;
import kotlin.coroutines.Continuation;

public final class RemoveHistoryPlugin extends Plugin<RemoveHistoryConfiguration> {
    /**
     * Source of builders; createBuilder asks it for one on every call.
     */
    public final Provider<ConfigurationBuilder> builderProvider;

    public RemoveHistoryPlugin(Provider<ConfigurationBuilder> builder) {
        // Passes the plugin id, the title, description, icon and colour resources, and the Kotlin
        // class of RemoveHistoryConfiguration as the configuration type.
        super("remove-history", new Plugin.Meta(
                R.string.remove_history,
                R.string.remove_history_description,
                R.drawable.plugin_remove_history,
                R.color.grey_500
        ), Reflection.getOrCreateKotlinClass(RemoveHistoryConfiguration.class));
        // Java requires the super call first, so the null check on the provider can only follow
        // it.
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.builderProvider = builder;
    }

    @Override
    public final ChunkConfigurable<RemoveHistoryConfiguration> createBuilder() {
        // The provider's result is null-checked before the cast, so a null from the provider fails
        // here rather than later at the caller.
        Object obj = this.builderProvider.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (ChunkConfigurable) obj;
    }

    @Override
    public final Object perform(ActionContext actionContext, ActionCoordinator actionCoordinator, RemoveHistoryConfiguration removeHistoryConfig,
                          TimeSchedule timeSchedule, PendingNotification executionContext, NotificationHandler notificationHandler,
                          RuleId ruleId, Continuation<? super Unit> continuation) {
        // Returns Unit directly instead of suspending, so the caller resumes at once.
        actionCoordinator.removeFromHistory(executionContext);
        // Only the coordinator and the pending notification are used; the configuration, schedule,
        // handler and rule id have no effect.
        return Unit.INSTANCE;
    }
}
