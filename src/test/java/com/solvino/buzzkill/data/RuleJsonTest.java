/*
 * Round-trips the rule fields that are stored as JSON, and every configuration subtype, through
 * kotlinx.serialization from Java. The Json instance is built from Json.Default plus the project's
 * JSON configuration. The first test rebuilds a full Rule, taking its keyword, configuration,
 * schedule, location and ringer fields from encode-then-decode and copying the rest, then compares
 * the two rules. The second test encodes each configuration through a polymorphic serializer over
 * the Configuration base type and checks that its class and JSON survive decoding.
 */
package com.solvino.buzzkill.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.solvino.buzzkill.data.db.JsonConfigurationKt;
import com.solvino.buzzkill.data.model.*;
import com.solvino.buzzkill.utils.ImageCategory;
import com.solvino.buzzkill.utils.NotificationCategory;
import com.solvino.buzzkill.utils.TimeBlock;
import com.solvino.buzzkill.utils.TimeSchedule;
import com.solvino.buzzkill.utils.TorchPattern;
import com.solvino.buzzkill.utils.VibrationPattern;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalTime;

/** The JSON the database stores for a rule reads back into the same objects. */
@RunWith(RobolectricTestRunner.class)
public class RuleJsonTest {
    /**
     * Json(from, builder) copies Json.Default's settings and then applies the project's
     * configuration builder. Both tests therefore encode with the same settings.
     */
    private final Json json = JsonKt.Json(Json.Default, JsonConfigurationKt.getJsonConfiguration());
    /**
     * The polymorphic serializer writes a type key next to the fields and uses it to choose the
     * subclass on decode. Each subtype must be registered in the Json's serializers module or
     * encoding fails.
     */
    private final PolymorphicSerializer<Configuration> configurationSerializer =
            new PolymorphicSerializer<>(JvmClassMappingKt.getKotlinClass(Configuration.class));

    /**
     * Encodes the value to a string and decodes that string back with the same serializer.
     */
    private <T> T roundTrip(KSerializer<T> serializer, T value) {
        return json.decodeFromString(serializer, json.encodeToString(serializer, value));
    }

    @Test
    public void ruleColumnsReadBackIntoTheSameRule() {
        // An AND of a title keyword and a nested OR with its flag set to true, so a combination, a
        // text item and two kinds of extra are all serialized.
        KeywordMatching.Combination keywords = new KeywordMatching.Combination(
                KeywordMatching.Combination.Operation.AND, false, Arrays.asList(
                new KeywordMatching.Text("invoice", KeywordMatching.Combination.KeywordScope.TITLE),
                new KeywordMatching.Combination(KeywordMatching.Combination.Operation.OR, true, Arrays.asList(
                        KeywordMatching.Extra.PhoneNumber.INSTANCE,
                        new KeywordMatching.Extra.Category(NotificationCategory.PROMO)))));
        // The Monday block runs from 22:00 to 06:30, ending before it starts, so a block that
        // crosses midnight must survive.
        TimeSchedule schedule = new TimeSchedule().addBlock(DayOfWeek.MONDAY,
                new TimeBlock(LocalTime.of(22, 0), LocalTime.of(6, 30)));
        // Fields the JSON round-trip does not cover are null, so the equality check rests on the
        // round-tripped fields.
        Rule rule = new Rule(new RuleId("r1"), null, AppType.EXCLUDING,
                Collections.singletonList(new PackageName("com.mail")), keywords,
                KeywordMatching.Combination.EMPTY,
                new CooldownConfiguration(Duration.ofMinutes(5), CooldownConfiguration.Scope.RULE,
                        CooldownConfiguration.Behavior.MUTE),
                Instant.ofEpochSecond(100), Instant.ofEpochSecond(200), true, null, null, false,
                schedule, RulePriority.HIGH,
                new RuleLocation.Wifi(true, Collections.singletonList("home")), null, null, null, null,
                RuleRingerState.Vibrate.INSTANCE, null, null);

        // Only the fields passed through roundTrip are rebuilt from JSON; the rest are copied from
        // the original. A mismatch therefore points to a lossy serializer.
        Rule read = new Rule(rule.id, rule.nickname, rule.appType, rule.packages,
                roundTrip(KeywordMatching.Combination.Companion.serializer(), rule.keywords),
                rule.snoozedKeywords,
                roundTrip(configurationSerializer, rule.configuration),
                rule.created, rule.modified, rule.enabled, rule.enabledOverride, rule.enabledOverrideUntil,
                rule.deleted,
                roundTrip(TimeSchedule.Companion.serializer(), rule.schedule),
                rule.priority,
                roundTrip(RuleLocation.Companion.serializer(), rule.location),
                null, null, null, null,
                roundTrip(RuleRingerState.Companion.serializer(), rule.ringerState),
                null, null);
        // The assertion that follows expects the schedule to store times as seconds of the day:
        // 22:00 is 22 × 3600 = 79200 and 06:30 is 6.5 × 3600 = 23400.
        assertEquals(rule, read);
        // The stored schedule keeps the shape the migrations write.
        assertTrue(json.encodeToString(TimeSchedule.Companion.serializer(), schedule).contains(
                "\"MONDAY\":[{\"start\":79200,\"end\":23400}]"));
    }

    @Test
    public void everyRegisteredConfigurationReadsBack() {
        // One instance of each configuration subtype, including ones without fields and ones
        // holding durations, URIs, patterns, nested keyword trees and lists.
        List<Configuration> configurations = Arrays.asList(
                new CooldownConfiguration(Duration.ofSeconds(30), CooldownConfiguration.Scope.APP,
                        CooldownConfiguration.Behavior.DISMISS),
                new CustomAlertConfiguration(VibrationPattern.DEFAULT, Uri.parse("content://sound/1"), false),
                new ReminderConfiguration(Duration.ofMinutes(10), 3),
                new TorchConfiguration(new TorchPattern(Arrays.asList(0L, 200L, 100L), 0.5f)),
                new AlwaysMuteConfiguration(),
                new BatchAtTimesConfiguration(),
                new PressButtonConfiguration("Mark as read", Duration.ofSeconds(2)),
                new ReplyConfiguration("Busy"),
                new TapConfiguration(),
                new DismissConfiguration(Duration.ofSeconds(5)),
                new UpdateRingerConfiguration(RuleRingerState.None.INSTANCE),
                new UndoConfiguration(),
                new RemoveHistoryConfiguration(),
                new CopyVerificationConfiguration(true),
                new AlarmConfiguration(),
                new TaskerConfiguration("task"),
                new StickyConfiguration(),
                new SecretConfiguration(),
                new KeepIfConfiguration(new KeywordMatching.Combination(
                        KeywordMatching.Combination.Operation.OR, false, Arrays.asList(
                        new KeywordMatching.Extra.ImageLabel(ImageCategory.CAT),
                        new KeywordMatching.Extra.Language("de"),
                        KeywordMatching.Extra.OngoingNotification.INSTANCE))),
                new UnsilenceConfiguration(),
                new BatchEveryConfiguration(Duration.ofHours(1)),
                new SpeakConfiguration(SpeakConfiguration.SpeakLevel.MANUAL, "hello"),
                new SummarizeConfiguration(),
                new SnoozeButtonConfiguration(Collections.singletonList(
                        new SnoozeButtonConfiguration.SnoozeOption.Time(Duration.ofMinutes(15)))),
                new ShareButtonConfiguration(),
                new PocketCheckConfiguration());
        for (Configuration configuration : configurations) {
            // The encoded text holds the type key, so decoding can choose the right subclass.
            String text = json.encodeToString(configurationSerializer, configuration);
            Configuration read = json.decodeFromString(configurationSerializer, text);
            // PocketCheckConfiguration has no equals; the class and its JSON must come back.
            assertEquals(configuration.getClass(), read.getClass());
            // Encoding the decoded object again must give identical text, so any field that is
            // dropped or reset to a default on decode changes the JSON and fails the test.
            assertEquals(text, json.encodeToString(configurationSerializer, read));
        }
    }
}
