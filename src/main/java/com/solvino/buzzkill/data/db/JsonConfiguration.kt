/*
 * Holds the JSON settings for the app's data model as a lambda applied to a kotlinx.serialization
 * JsonBuilder, which installs a SerializersModule and turns on ignoreUnknownKeys. The module names
 * the concrete classes that may stand behind five polymorphic base types. A value declared as one
 * of those bases is then written with a class discriminator and read back as the matching
 * subclass. Each list is closed: a subclass left out of it can be neither encoded nor decoded
 * through its base type.
 */
package com.solvino.buzzkill.data.db

import com.solvino.buzzkill.data.model.AlarmConfiguration
import com.solvino.buzzkill.data.model.AlwaysMuteConfiguration
import com.solvino.buzzkill.data.model.BatchAtTimesConfiguration
import com.solvino.buzzkill.data.model.BatchEveryConfiguration
import com.solvino.buzzkill.data.model.Configuration
import com.solvino.buzzkill.data.model.CooldownConfiguration
import com.solvino.buzzkill.data.model.CopyVerificationConfiguration
import com.solvino.buzzkill.data.model.CustomAlertConfiguration
import com.solvino.buzzkill.data.model.DismissConfiguration
import com.solvino.buzzkill.data.model.DoNotDisturbConfiguration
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
 * Because it is a function value, it can be applied inside any Json { } builder, and every Json
 * built with it gets the same module. ignoreUnknownKeys makes decoding skip JSON fields that a
 * class does not declare instead of throwing. It does not cover an unknown discriminator value,
 * which still fails.
 */
internal val jsonConfiguration: (JsonBuilder.() -> Unit) = {
  serializersModule = SerializersModule {
    // Each subclass is written with its serial name as the discriminator value, and decoding picks
    // the entry whose name matches. If two entries under one base share a serial name, the module
    // builder throws. A new configuration type therefore needs its own serial name and a line
    // here; otherwise encoding it as a Configuration throws SerializationException.
    polymorphic(Configuration::class) {
      subclass(CooldownConfiguration::class, CooldownConfiguration.serializer())
      subclass(CustomAlertConfiguration::class, CustomAlertConfiguration.`$serializer`.INSTANCE)
      subclass(ReminderConfiguration::class, ReminderConfiguration.serializer())
      subclass(TorchConfiguration::class, TorchConfiguration.serializer())
      subclass(AlwaysMuteConfiguration::class, AlwaysMuteConfiguration.serializer())
      subclass(BatchAtTimesConfiguration::class, BatchAtTimesConfiguration.serializer())
      subclass(PressButtonConfiguration::class, PressButtonConfiguration.`$serializer`.INSTANCE)
      subclass(ReplyConfiguration::class, ReplyConfiguration.serializer())
      subclass(TapConfiguration::class, TapConfiguration.serializer())
      subclass(DismissConfiguration::class, DismissConfiguration.`$serializer`.INSTANCE)
      subclass(DoNotDisturbConfiguration::class, DoNotDisturbConfiguration.Companion.serializer())
      subclass(UpdateRingerConfiguration::class, UpdateRingerConfiguration.serializer())
      subclass(UndoConfiguration::class, UndoConfiguration.serializer())
      subclass(RemoveHistoryConfiguration::class, RemoveHistoryConfiguration.serializer())
      subclass(CopyVerificationConfiguration::class, CopyVerificationConfiguration.serializer())
      subclass(AlarmConfiguration::class, AlarmConfiguration.serializer())
      subclass(TaskerConfiguration::class, TaskerConfiguration.serializer())
      subclass(StickyConfiguration::class, StickyConfiguration.serializer())
      subclass(SecretConfiguration::class, SecretConfiguration.serializer())
      subclass(KeepIfConfiguration::class, KeepIfConfiguration.`$serializer`.INSTANCE)
      subclass(UnsilenceConfiguration::class, UnsilenceConfiguration.serializer())
      subclass(BatchEveryConfiguration::class, BatchEveryConfiguration.serializer())
      subclass(SpeakConfiguration::class, SpeakConfiguration.serializer())
      subclass(SummarizeConfiguration::class, SummarizeConfiguration.serializer())
      subclass(SnoozeButtonConfiguration::class, SnoozeButtonConfiguration.serializer())
      subclass(ShareButtonConfiguration::class, ShareButtonConfiguration.serializer())
        subclass(PocketCheckConfiguration::class, PocketCheckConfiguration.`$serializer`.INSTANCE)
    }
    // Lookup is keyed by the declared type of a property, so these two subclasses are found only
    // where that type is KeywordMatching itself.
    polymorphic(KeywordMatching::class) {
      subclass(KeywordMatching.Text::class, KeywordMatching.Text.serializer())
      subclass(KeywordMatching.Combination::class, KeywordMatching.Combination.serializer())
    }
    // This is a separate base with its own nine subclasses. A property declared as
    // KeywordMatching.Extra resolves only against this list.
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
    // Wifi is the only registered location, so any other RuleLocation subclass fails to encode or
    // decode through this base.
    polymorphic(RuleLocation::class) {
      subclass(RuleLocation.Wifi::class, RuleLocation.Wifi.serializer())
    }
    // Likewise, Time is the only snooze option that can pass through the SnoozeOption base.
    polymorphic(SnoozeButtonConfiguration.SnoozeOption::class) {
      subclass(SnoozeButtonConfiguration.SnoozeOption.Time::class, SnoozeButtonConfiguration.SnoozeOption.Time.serializer())
    }
  }
  ignoreUnknownKeys = true
}
