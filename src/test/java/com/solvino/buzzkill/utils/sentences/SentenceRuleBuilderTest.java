/*
 * Round-trips a full Rule through SentenceRuleBuilder. set() loads the rule, formatSentence
 * renders it, and build() must return an equal Rule. Chunk edits, addressed by chunk id, then
 * change only their own parts. The lookup resolves every id and configuration to one TaskPlugin,
 * so the action part is always its single task-id chunk. A second test pins TextFormatter's
 * duration units and its time format.
 */
package com.solvino.buzzkill.utils.sentences;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import builders.ChunkConfigurable;
import builders.PluginLookup;

import com.solvino.buzzkill.R;
import com.solvino.buzzkill.data.model.*;
import com.solvino.buzzkill.plugins.Plugin;
import com.solvino.buzzkill.utils.LanguageManager;
import com.solvino.buzzkill.utils.TextFormatter;
import com.solvino.buzzkill.utils.holder.StringHolder;
import com.solvino.toolbox.ui.system.PackageFinder;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalTime;

import strings.StringResolver;

/** A rule becomes its sentence and chunks, and edits of the chunks build the rule back. */
@RunWith(RobolectricTestRunner.class)
public class SentenceRuleBuilderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TextFormatter formatter = new TextFormatter(context, new LanguageManager(context));

    /** An action whose configuration is one task id, shown as one chunk. */
    private static final class TaskPlugin extends Plugin<TaskerConfiguration> {
        TaskPlugin() {
            // getKotlinClass turns the Java class into the KClass that the Kotlin Plugin
            // constructor takes.
            super("task", new Plugin.Meta(R.string.group_conversation, R.drawable.plus, Plugin.Meta.ScheduleMode.ANY),
                    JvmClassMappingKt.getKotlinClass(TaskerConfiguration.class));
        }

        @Override
        public ChunkConfigurable<TaskerConfiguration> createBuilder() {
            return new ChunkConfigurable<TaskerConfiguration>() {
                private String taskId;

                @Override
                public List<SentenceChunk> buildChunks() {
                    // The chunk shows an empty string until a task id is set, and its last
                    // argument is true only once taskId is non-null.
                    return Collections.singletonList(new SentenceChunk("task-id", ChunkType.JUST_PARAM,
                            new StringHolder(taskId == null ? "" : taskId), null, false, taskId != null));
                }

                @Override
                public void setChunkValue(SentenceChunk chunk, Object value) {
                    // A non-String value throws ClassCastException. A null value is accepted and
                    // leaves the builder incomplete.
                    taskId = (String) value;
                }

                @Override
                public boolean isComplete() {
                    return taskId != null;
                }

                @Override
                public TaskerConfiguration build() {
                    return new TaskerConfiguration(taskId);
                }

                @Override
                public void set(TaskerConfiguration built) {
                    taskId = built.taskId;
                }
            };
        }
    }

    @SuppressWarnings("unchecked")
    private SentenceRuleBuilder builder() {
        // Goes through Plugin<?> because Java rejects a direct cast from
        // Plugin<TaskerConfiguration> to Plugin<Configuration>.
        Plugin<Configuration> plugin = (Plugin<Configuration>) (Plugin<?>) new TaskPlugin();
        PluginLookup lookup = new PluginLookup() {
            @Override
            public Plugin<Configuration> byId(String id) {
                return plugin;
            }

            @Override
            public Plugin<Configuration> forConfiguration(Configuration configuration) {
                return plugin;
            }
        };
        return new SentenceRuleBuilder(context, new PackageFinder(context), lookup, formatter,
                new StringResolver(context));
    }

    /**
     * Reads the chunks built from the builder's current state, so it is called again after every
     * edit. An unknown id fails the test with that id as the message.
     */
    private SentenceChunk chunk(SentenceRuleBuilder builder, String id) {
        for (SentenceChunk chunk : builder.buildChunks()) {
            if (chunk.id.equals(id)) return chunk;
        }
        throw new AssertionError(id);
    }

    @Test
    public void ruleToSentenceAndBack() {
        // Positional arguments. The parts the expected sentence mentions are an AND combination
        // needing "invoice" anywhere, TaskerConfiguration "backup" and a Wifi location for "home".
        // The remaining fields are null, empty or fixed values.
        Rule rule = new Rule(new RuleId("r1"), null, AppType.INCLUDING, Collections.emptyList(),
                new KeywordMatching.Combination(KeywordMatching.Combination.Operation.AND, false,
                        Collections.singletonList(new KeywordMatching.Text("invoice",
                                KeywordMatching.Combination.KeywordScope.ANY))),
                KeywordMatching.Combination.EMPTY, new TaskerConfiguration("backup"),
                Instant.ofEpochSecond(1), Instant.ofEpochSecond(1), true, null, null, false,
                new com.solvino.buzzkill.utils.TimeSchedule(), RulePriority.NORMAL,
                new RuleLocation.Wifi(true, Collections.singletonList("home")),
                null, null, null, null, null, null, null);
        SentenceRuleBuilder builder = builder();
        builder.set(rule);

        // The action's icon is an image span over a space, between two spaces.
        assertEquals("When I get a notification from any app that contains \"invoice\" and I'm connected to "
                        + "\"home\" then   group conversation backup",
                builder.formatSentence(false, false).toString());
        // set followed by build must lose nothing, including the fields the sentence does not
        // show.
        assertEquals(rule, builder.build());

        // The "+" chunk adds a filter with its first value; the action chunk swaps the plugin.
        builder.setChunkValue(chunk(builder, "rule-filters-id"), SentenceFilter.SCREEN_STATE);
        builder.setChunkValue(chunk(builder, "rule-type-id"), "task");
        builder.setChunkValue(chunk(builder, "task-id"), "sync");
        Rule edited = builder.build();
        assertEquals(RuleScreenState.ScreenOn.INSTANCE, edited.screenState);
        assertEquals(new TaskerConfiguration("sync"), edited.configuration);
        // The location was never edited, so it must survive the other edits unchanged.
        assertEquals(rule.location, edited.location);
    }

    @Test
    public void durationsAndTimes() {
        // 90061 seconds is 1 day, 1 hour, 1 minute and 1 second, yet only the largest whole unit
        // is shown. 119 seconds stays in seconds, while 120 becomes "2 mins".
        assertEquals("1 day", formatter.formatDuration(Duration.ofSeconds(90061)));
        assertEquals("2 hours", formatter.formatDuration(Duration.ofSeconds(7200)));
        assertEquals("2 mins", formatter.formatDuration(Duration.ofSeconds(120)));
        assertEquals("119 secs", formatter.formatDuration(Duration.ofSeconds(119)));
        // With Robolectric's default English locale, 14:05 prints in 12-hour form with PM.
        assertEquals("2:05 PM", TextFormatter.formatTime(LocalTime.of(14, 5)));
    }
}
