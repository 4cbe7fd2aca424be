/*
 * Routes one-argument calls to a fixed behaviour chosen by an integer index, so a single class can
 * stand in for many different function values. The index is set at construction and read on every
 * invoke call. Each call casts the untyped argument to whatever its branch expects, then returns
 * either Unit or a computed value. Branches cover packing two floats into one Long, building a
 * JSON serializers module with polymorphic subclass registrations, clearing a history table, a
 * digit test, a package name filter and a device feature check. The index is the only state kept
 * between calls.
 */
package app.ui.dispatch

import android.content.Context
import android.content.pm.ApplicationInfo

import androidx.compose.ui.platform.LocalContext

import com.solvino.buzzkill.data.model.AlarmConfiguration
import com.solvino.buzzkill.data.model.AlwaysMuteConfiguration
import com.solvino.buzzkill.data.model.BatchAtTimesConfiguration
import com.solvino.buzzkill.data.model.BatchEveryConfiguration
import com.solvino.buzzkill.data.model.Configuration
import com.solvino.buzzkill.data.model.CooldownConfiguration
import com.solvino.buzzkill.data.model.CopyVerificationConfiguration
import com.solvino.buzzkill.data.model.CustomAlertConfiguration
import com.solvino.buzzkill.data.model.DismissConfiguration
import com.solvino.buzzkill.data.model.KeepIfConfiguration
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.data.model.PocketCheckConfiguration
import com.solvino.buzzkill.data.model.PressButtonConfiguration
import com.solvino.buzzkill.data.model.ReminderConfiguration
import com.solvino.buzzkill.data.model.RemoveHistoryConfiguration
import com.solvino.buzzkill.data.model.ReplyConfiguration
import com.solvino.buzzkill.data.model.RuleLocation
import com.solvino.buzzkill.data.model.SecretConfiguration
import com.solvino.buzzkill.data.model.ShareButtonConfiguration
import com.solvino.buzzkill.data.model.SnoozeButtonConfiguration
import com.solvino.buzzkill.data.model.SpeakConfiguration
import com.solvino.buzzkill.data.model.StickyConfiguration
import com.solvino.buzzkill.data.model.SummarizeConfiguration
import com.solvino.buzzkill.data.model.TapConfiguration
import com.solvino.buzzkill.data.model.TaskerConfiguration
import com.solvino.buzzkill.data.model.TorchConfiguration
import com.solvino.buzzkill.data.model.UndoConfiguration
import com.solvino.buzzkill.data.model.UnsilenceConfiguration
import com.solvino.buzzkill.data.model.UpdateRingerConfiguration

import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Implements the Kotlin function type (Any?) -> Any?, so instances can be passed anywhere such a
 * lambda is expected; num selects the branch and never changes after construction.
 */
class LambdaDispatcher(val num: Int) : (Any?) -> Any? {

    /**
     * Accepts and discards a second argument, giving callers a two-argument way to build the same
     * dispatcher as the primary constructor.
     */
    constructor(num: Int, ignored: Any?) : this(num)

    /**
     * Branches cast value without checking it first, so a value of the wrong type throws
     * ClassCastException, and a null reaching a !! throws NullPointerException.
     */
    override fun invoke(value: Any?): Any? {
        return when (num) {
            0 -> Unit
            1 -> {
                // Only the literal false selects the fixed constant; any other value must be a
                // list whose first two elements are non-null Floats.
                if (value == false) {
                    // both coordinates NaN
                    c1.b_2(9205357640488583168L)
                } else {
                    value as List<*>
                    val x = (value[0] as Float?)!!
                    // The mask on y is needed because toLong sign-extends. For y = -1.0f the raw
                    // bits 0xBF800000 form a negative Int, and without the mask every high bit
                    // would be set, wiping out x. With x = 1.0f (0x3F800000) and y = 2.0f
                    // (0x40000000) the packed result is 0x3F80000040000000.
                    val y = (value[1] as Float?)!!
                    // x in the high 32 bits, y in the low 32 bits
                    c1.b_2((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
                }
            }
            // A null input fails at the !! before d2.j0_2 is reached.
            2 -> d2.j0_2((value as String?)!!)
            3 -> {
                value as List<*>
                // Only the a property of the first element is passed on, together with the Boolean
                // taken from the second element.
                val first = (value[0] as n2.m_2.a_2?)!!
                val flag = (value[1] as Boolean?)!!
                n2.m_2(first.a, flag)
            }
            // Returns false only for the package whose name exactly equals the fixed string and
            // true for every other ApplicationInfo, so used as a filter it drops just that one
            // package.
            4 -> { value as ApplicationInfo; value.packageName != "com.solvino.buzzkill" }
            5 -> Unit
            6 -> {
                // Configures a kotlinx.serialization JSON builder; the assignment replaces any
                // serializersModule already set on the builder rather than merging with it.
                value as JsonBuilder
                value.serializersModule = SerializersModule {
                    // Polymorphic JSON for Configuration works only for the subclasses listed
                    // here. Serializing or deserializing an unlisted subclass through the base
                    // type throws SerializationException, so any new Configuration type must be
                    // added to this block.
                    polymorphic(Configuration::class) {
                        subclass(CooldownConfiguration::class, CooldownConfiguration.serializer())
                        subclass(CustomAlertConfiguration::class, CustomAlertConfiguration.serializer())
                        subclass(ReminderConfiguration::class, ReminderConfiguration.serializer())
                        subclass(TorchConfiguration::class, TorchConfiguration.serializer())
                        subclass(AlwaysMuteConfiguration::class, AlwaysMuteConfiguration.serializer())
                        subclass(BatchAtTimesConfiguration::class, BatchAtTimesConfiguration.serializer())
                        subclass(PressButtonConfiguration::class, PressButtonConfiguration.serializer())
                        subclass(ReplyConfiguration::class, ReplyConfiguration.serializer())
                        subclass(TapConfiguration::class, TapConfiguration.serializer())
                        subclass(DismissConfiguration::class, DismissConfiguration.serializer())
                        subclass(UpdateRingerConfiguration::class, UpdateRingerConfiguration.serializer())
                        subclass(UndoConfiguration::class, UndoConfiguration.serializer())
                        subclass(RemoveHistoryConfiguration::class, RemoveHistoryConfiguration.serializer())
                        subclass(CopyVerificationConfiguration::class, CopyVerificationConfiguration.serializer())
                        subclass(AlarmConfiguration::class, AlarmConfiguration.serializer())
                        subclass(TaskerConfiguration::class, TaskerConfiguration.serializer())
                        subclass(StickyConfiguration::class, StickyConfiguration.serializer())
                        subclass(SecretConfiguration::class, SecretConfiguration.serializer())
                        subclass(KeepIfConfiguration::class, KeepIfConfiguration.serializer())
                        subclass(UnsilenceConfiguration::class, UnsilenceConfiguration.serializer())
                        subclass(BatchEveryConfiguration::class, BatchEveryConfiguration.serializer())
                        subclass(SpeakConfiguration::class, SpeakConfiguration.serializer())
                        subclass(SummarizeConfiguration::class, SummarizeConfiguration.serializer())
                        subclass(SnoozeButtonConfiguration::class, SnoozeButtonConfiguration.serializer())
                        subclass(ShareButtonConfiguration::class, ShareButtonConfiguration.serializer())
                        subclass(PocketCheckConfiguration::class, PocketCheckConfiguration.serializer())
                    }

                    // KeywordMatching, its Extra types, RuleLocation and SnoozeOption each need
                    // their own block, because a subclass is registered only under the base class
                    // named in the enclosing polymorphic call.
                    polymorphic(KeywordMatching::class) {
                        subclass(KeywordMatching.Text::class, KeywordMatching.Text.serializer())
                        subclass(KeywordMatching.Combination::class, KeywordMatching.Combination.serializer())
                    }

                    polymorphic(KeywordMatching.Extra::class) {
                        subclass(KeywordMatching.Extra.Image::class, KeywordMatching.Extra.Image.serializer())
                        subclass(KeywordMatching.Extra.PhoneNumber::class, KeywordMatching.Extra.PhoneNumber.serializer())
                        subclass(KeywordMatching.Extra.Language::class, KeywordMatching.Extra.Language.serializer())
                        subclass(KeywordMatching.Extra.ImageLabel::class, KeywordMatching.Extra.ImageLabel.serializer())
                        subclass(KeywordMatching.Extra.GroupConversation::class, KeywordMatching.Extra.GroupConversation.serializer())
                        subclass(KeywordMatching.Extra.CustomLayout::class, KeywordMatching.Extra.CustomLayout.serializer())
                        subclass(KeywordMatching.Extra.OngoingNotification::class, KeywordMatching.Extra.OngoingNotification.serializer())
                        subclass(KeywordMatching.Extra.MediaNotification::class, KeywordMatching.Extra.MediaNotification.serializer())
                        subclass(KeywordMatching.Extra.Category::class, KeywordMatching.Extra.Category.serializer())
                    }

                    polymorphic(RuleLocation::class) {
                        // RuleLocation has a single registered subclass, so Wifi is the only
                        // location form that can be read or written polymorphically.
                        subclass(RuleLocation.Wifi::class, RuleLocation.Wifi.serializer())
                    }

                    polymorphic(SnoozeButtonConfiguration.SnoozeOption::class) {
                        subclass(SnoozeButtonConfiguration.SnoozeOption.Time::class, SnoozeButtonConfiguration.SnoozeOption.Time.serializer())
                    }
                }
                value.a = true
                Unit
            }
            7 -> {
                // Removes every row of the history table; the statement is closed in finally so it
                // is released even when execution throws.
                val statement = (value as f5.a_2).B0("DELETE FROM history")
                try {
                    statement.r0()
                } finally {
                    statement.close()
                }
                Unit
            }
            8 -> {
                value as ig.a_2
                // Registers five entries on value, one per JSON element kind name, each paired
                // with a dispatcher object built with its own index and wrapped by lg.i_2.
                ig.a_2.a(value, "JsonPrimitive", lg.i_2(d2.a0_2(4)))
                ig.a_2.a(value, "JsonNull", lg.i_2(ee.g_2(7)))
                ig.a_2.a(value, "JsonLiteral", lg.i_2(DescriptorLambdaDispatcher(5)))
                ig.a_2.a(value, "JsonObject", lg.i_2(be.e_2(4)))
                ig.a_2.a(value, "JsonArray", lg.i_2(d5.a_2(2)))
                Unit
            }
            9 -> {
                val c = value as Char
                // Accepts only the ASCII digits '0' through '9'; other Unicode digits, such as the
                // Arabic-Indic three, return false.
                c in '\u0030'..'\u0039'
            }
            10 -> {
                // Obtains an object through getValue on v.k0_2.b and calls its b with the scope,
                // v.k0_2.a and null; a failing cast anywhere in that chain throws
                // ClassCastException.
                val scope = value as v.w_2
                ((v.k0_2.b as ue.f_2<*>).getValue() as u0.n_2).b(scope, v.k0_2.a, null)
                Unit
            }
            11 -> {
                val raw = (value as v.f_2).a
                o2.f_2(raw)
            }
            12 -> {
                // Same packing as branch 1, taking the components from the object instead of a
                // list: vector.a = 0.5f (0x3F000000) and vector.b = 0f give 0x3F00000000000000.
                val vector = value as v.g_2
                // first component in the high 32 bits, second in the low 32 bits
                c1.b_2((vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xffffffffL))
            }
            13 -> {
                val vector = value as v.i_2
                // The four components are passed in order a, b, c, d without conversion.
                c1.c_2(vector.a, vector.b, vector.c, vector.d)
            }
            14 -> {
                value as androidx.room.b_2
                throw NotImplementedError()
            }
            else -> {
                // Every num outside 0..14, negative values included, lands here, and the Context
                // is read from LocalContext through the argument.
                val context = (value as k0.t_2).e(LocalContext) as Context
                // Devices that do not report the Android leanback system feature get y.b_2.a_2.c,
                // and those that do get y.c_2.b.
                if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                    y.b_2.a_2.c
                } else {
                    y.c_2.b
                }
            }
        }
    }
}
