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

import app.jobs.ActionContext;
import app.jobs.ExecutionContext;

import kf.g_2;
import kf.j_2;

import kotlin.Unit;

import pluginapi.ActionHandler;
import pluginapi.ChunkConfigurable;

/**
 * The plugin registered under the id "remove-history", which also serves as its own action
 * handler.
 */
public final class RemoveHistoryPlugin extends Plugin<RemoveHistoryConfiguration> implements ActionHandler {
    public final te.a_2<ConfigurationBuilder> builderProvider;

    public RemoveHistoryPlugin(AppComponent.InstanceProvider builder) {
        super("remove-history", new Plugin.Meta(
                R.string.remove_history,
                R.string.remove_history_description,
                R.drawable.plugin_remove_history,
                R.color.grey_500,
                false,
                null,
                null,
                1008
        ), j_2.a(RemoveHistoryConfiguration.class));
        g_2.e(builder, "builder");
        this.builderProvider = builder;
    }

    @Override
    public final ChunkConfigurable<RemoveHistoryConfiguration> createBuilder() {
        Object obj = this.builderProvider.get();
        g_2.d(obj, "get(...)");
        // The cast is unchecked, so the provider must return a ChunkConfigurable or this throws
        // ClassCastException.
        return (ChunkConfigurable) obj;
    }

    @Override
    public final ActionHandler<RemoveHistoryConfiguration> asActionHandler() {
        // Returns this same instance, so the plugin and its action handler share state.
        return this;
    }

    @Override
    public final Object execute(ActionContext actionContext, ActionCoordinator actionCoordinator, Configuration removeHistoryConfig,
                          TimeSchedule timeSchedule, ExecutionContext executionContext, NotificationHandler notificationHandler,
                          RuleId ruleId, ye.a_2 continuation) {
        // Returns Unit directly instead of suspending, so the caller resumes at once and none of
        // the arguments are read.
        return Unit.INSTANCE;
    }
}
