/*
 * One Function0 class serves as many factories: the int given at construction decides which object
 * every invoke builds and returns. Type 0 throws IllegalStateException instead of returning, and
 * that is what ProviderRegistry's default uses. Types 1 and 2 build p_2 and y_2 instances, and the
 * rest return kotlinx.serialization serializers for rule and configuration model types.
 */
package app.ui.feedback;

import com.solvino.buzzkill.data.model.CooldownConfiguration;
import com.solvino.buzzkill.data.model.KeywordMatching;
import com.solvino.buzzkill.data.model.RuleCallState;
import com.solvino.buzzkill.data.model.RuleLocation;
import com.solvino.buzzkill.data.model.RulePriority;
import com.solvino.buzzkill.data.model.RuleRingerState;
import com.solvino.buzzkill.data.model.RuleScreenState;
import com.solvino.buzzkill.data.model.SnoozeButtonConfiguration;
import com.solvino.buzzkill.utils.NotificationCategory;
import com.solvino.buzzkill.utils.TimeBlock;
import com.solvino.buzzkill.utils.TimeSchedule;
import com.solvino.buzzkill.utils.export.ExportedRule;

import i0.p_2;
import i0.y_2;

import java.lang.annotation.Annotation;

import kg.j0_2;
import kg.l0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import mg.BYM.XjJgF;

import org.threeten.bp.DayOfWeek;

import u7.n9_2;

public final class ProviderFactory implements Function0 {
    /**
     * Fixed for the life of the instance and never range-checked, so any unknown number yields the
     * RulePriority serializer.
     */
    public final int type;

    public ProviderFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                throw new IllegalStateException("No HapticFeedbackProvider provided.");
            case 1:
                return new p_2();
            case 2:
                return new y_2(null, 16383);
            case 3:
                TimeSchedule.Companion scheduleCompanion = TimeSchedule.Companion;
                // The DayOfWeek enum serializer from n9_2.r is built from the enum's qualified
                // name and all its values, then combined in j0_2 with an l0_2 that wraps
                // TimeBlock's generated serializer.
                return new j0_2(n9_2.r("org.threeten.bp.DayOfWeek", DayOfWeek.values()), new l0_2(TimeBlock.$serializer.INSTANCE));
            case 4:
                CooldownConfiguration.Companion cooldownCompanion = CooldownConfiguration.Companion;
                return CooldownConfiguration.Behavior.Companion.serializer();
            case 5:
                KeywordMatching.Extra.Category.Companion categoryCompanion = KeywordMatching.Extra.Category.Companion;
                return n9_2.r("com.solvino.buzzkill.utils.NotificationCategory", NotificationCategory.values());
            case 6:
                // Singleton objects are encoded by serial name alone. Strings such as off-call or
                // anywhere are what appear in encoded data, so renaming one stops data written
                // under the old name from decoding.
                return new ObjectSerializer(XjJgF.kzceSrjIdKUxpF, KeywordMatching.Extra.OngoingNotification.INSTANCE, new Annotation[0]);
            case 7:
                return new ObjectSerializer("off-call", RuleCallState.OffCall.INSTANCE, new Annotation[0]);
            case 8:
                return new ObjectSerializer("anywhere", RuleLocation.Anywhere.INSTANCE, new Annotation[0]);
            case 9:
                RuleRingerState.Companion ringerCompanion = RuleRingerState.Companion;
                // Subclasses and serializers are paired by array index, so None, Normal and
                // Vibrate must keep the same order in both arrays, and a new subclass needs an
                // entry in each.
                return new SealedClassSerializer("com.solvino.buzzkill.data.model.RuleRingerState", Reflection.getOrCreateKotlinClass(RuleRingerState.class), new KClass[]{Reflection.getOrCreateKotlinClass(RuleRingerState.None.class), Reflection.getOrCreateKotlinClass(RuleRingerState.Normal.class), Reflection.getOrCreateKotlinClass(RuleRingerState.Vibrate.class)}, new KSerializer[]{new ObjectSerializer("none", RuleRingerState.None.INSTANCE, new Annotation[0]), new ObjectSerializer("normal", RuleRingerState.Normal.INSTANCE, new Annotation[0]), new ObjectSerializer("vibrate", RuleRingerState.Vibrate.INSTANCE, new Annotation[0])}, new Annotation[0]);
            case 10:
                return new ObjectSerializer("screen-on", RuleScreenState.ScreenOn.INSTANCE, new Annotation[0]);
            case 11:
                SnoozeButtonConfiguration.SnoozeOption.Companion snoozeCompanion = SnoozeButtonConfiguration.SnoozeOption.Companion;
                // Time is the only subclass registered here, so it is the only SnoozeOption
                // subtype this serializer handles.
                return new SealedClassSerializer("com.solvino.buzzkill.data.model.SnoozeButtonConfiguration.SnoozeOption", Reflection.getOrCreateKotlinClass(SnoozeButtonConfiguration.SnoozeOption.class), new KClass[]{Reflection.getOrCreateKotlinClass(SnoozeButtonConfiguration.SnoozeOption.Time.class)}, new KSerializer[]{SnoozeButtonConfiguration.SnoozeOption.Time.$serializer.INSTANCE}, new Annotation[0]);
            default:
                ExportedRule.Companion exportedRuleCompanion = ExportedRule.Companion;
                // Every type above 11 and every negative type ends here.
                return RulePriority.Companion.serializer();
        }
    }
}
