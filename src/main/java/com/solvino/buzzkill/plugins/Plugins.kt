/*
 * Assembles every plugin with the system services and helpers it needs. Services are fetched once
 * and shared: the same NotificationUtils, RegexMatcher, Vibrator and NotificationManager go to
 * every plugin that takes one, while TextFormatter and LanguageManager are created per plugin. The
 * list order is the order PluginLookup exposes. Builders are handed over as Providers, so a plugin
 * gets a new builder on each get.
 */
package com.solvino.buzzkill.plugins

import android.app.Application
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.PowerManager
import android.os.Vibrator
import builders.CopyVerificationBuilder
import com.solvino.buzzkill.background.utils.NotificationUtils
import com.solvino.buzzkill.data.model.Configuration
import com.solvino.buzzkill.plugins.alarm.AlarmPlugin
import com.solvino.buzzkill.plugins.alert.CustomAlertPlugin
import com.solvino.buzzkill.plugins.batch.BatchAtTimesPlugin
import com.solvino.buzzkill.plugins.batch.BatchEveryPlugin
import com.solvino.buzzkill.plugins.cooldown.CooldownHistory
import com.solvino.buzzkill.plugins.cooldown.CooldownPlugin
import com.solvino.buzzkill.plugins.dismiss.DismissPlugin
import com.solvino.buzzkill.plugins.dnd.DoNotDisturbPlugin
import com.solvino.buzzkill.plugins.keep.KeepPlugin
import com.solvino.buzzkill.plugins.mute.AlwaysMutePlugin
import com.solvino.buzzkill.plugins.pocket.PocketCheckPlugin
import com.solvino.buzzkill.plugins.press_button.PressButtonPlugin
import com.solvino.buzzkill.plugins.reminder.ReminderPlugin
import com.solvino.buzzkill.plugins.reply.ReplyPlugin
import com.solvino.buzzkill.plugins.ringer.UpdateRingerPlugin
import com.solvino.buzzkill.plugins.secret.SecretPlugin
import com.solvino.buzzkill.plugins.share_button.ShareButtonPlugin
import com.solvino.buzzkill.plugins.snooze_button.SnoozeButtonPlugin
import com.solvino.buzzkill.plugins.speak.SpeakPlugin
import com.solvino.buzzkill.plugins.sticky.StickyPlugin
import com.solvino.buzzkill.plugins.summary.SummaryPlugin
import com.solvino.buzzkill.plugins.tap.TapPlugin
import com.solvino.buzzkill.plugins.tasker.TaskerPlugin
import com.solvino.buzzkill.plugins.torch.TorchPlugin
import com.solvino.buzzkill.plugins.undo.UndoPlugin
import com.solvino.buzzkill.plugins.unsilence.UnsilencePlugin
import com.solvino.buzzkill.plugins.verification.CopyVerificationPlugin
import com.solvino.buzzkill.utils.LanguageManager
import com.solvino.buzzkill.utils.Matcher
import com.solvino.buzzkill.utils.RegexMatcher
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.Torcher
import com.solvino.buzzkill.utils.settings.Settings
import javax.inject.Provider
import plugin.removehistory.RemoveHistoryPlugin
import plugin.removehistory.ConfigurationBuilder
import providers.ResourceProvider

/**
 * The plugin of every configuration the JSON module registers, in picker order, made with the
 * application's services: what the application component hands to [PluginLookup].
 */
fun registeredPlugins(application: Application, settings: Settings): List<Plugin<out Configuration>> {
  // T comes from the expected type at each call site, such as the Vibrator declaration below,
  // service<CameraManager>, or the SensorManager parameter of PocketCheckPlugin. The cast is
  // unchecked, so a mismatch fails only where the value is used.
  fun <T> service(name: String) = application.getSystemService(name) as T
  // This one instance is shared by SummaryPlugin, AlarmPlugin, SpeakPlugin, ShareButtonPlugin and
  // CopyVerificationPlugin.
  val notificationUtils = NotificationUtils(application)
  // Shared by KeepPlugin's Matcher and CopyVerificationPlugin.
  val regexMatcher = RegexMatcher()
  val vibrator: Vibrator = service(Context.VIBRATOR_SERVICE)
  // Shared by SummaryPlugin and DoNotDisturbPlugin.
  val notificationManager: NotificationManager = service(Context.NOTIFICATION_SERVICE)
  // ConfigurationBuilder kinds: 0 remove history, 1 share button, 2 summarize, 3 pocket check.
  fun builder(kind: Int) = Provider { ConfigurationBuilder(kind) }
  // The list position is the picker position: DismissPlugin comes first and TaskerPlugin last.
  // KeepPlugin's Matcher gets a fresh app.buzzkill.core.utils.NotificationUtils, a different class
  // from the shared one. Each builder(kind) Provider creates a new ConfigurationBuilder on every
  // get, so no two callers share a builder instance.
  return listOf(
    DismissPlugin(TextFormatter(application, LanguageManager(application))),
    CooldownPlugin(settings, CooldownHistory()),
    AlwaysMutePlugin(),
    CustomAlertPlugin(application, vibrator),
    UnsilencePlugin(),
    ReminderPlugin(),
    SnoozeButtonPlugin(application),
    BatchAtTimesPlugin(),
    BatchEveryPlugin(),
    SummaryPlugin(application, notificationManager, notificationUtils, builder(2)),
    KeepPlugin(Matcher(app.buzzkill.core.utils.NotificationUtils(), regexMatcher), TextFormatter(application, LanguageManager(application))),
    PocketCheckPlugin(service(Context.SENSOR_SERVICE), vibrator, builder(3)),
    TorchPlugin(Torcher(service<CameraManager>(Context.CAMERA_SERVICE))),
    AlarmPlugin(application, notificationUtils),
    SpeakPlugin(application, notificationUtils),
    UpdateRingerPlugin(service<AudioManager>(Context.AUDIO_SERVICE)),
    DoNotDisturbPlugin(notificationManager),
    ReplyPlugin(application),
    PressButtonPlugin(),
    TapPlugin(),
    StickyPlugin(application),
    SecretPlugin(application),
    ShareButtonPlugin(application, notificationUtils, builder(1)),
    CopyVerificationPlugin(
      Provider { CopyVerificationBuilder() }, notificationUtils,
      service<ClipboardManager>(Context.CLIPBOARD_SERVICE), application, service<PowerManager>(Context.POWER_SERVICE),
      regexMatcher, ResourceProvider(application), service<KeyguardManager>(Context.KEYGUARD_SERVICE),
    ),
    RemoveHistoryPlugin(builder(0)),
    UndoPlugin(),
    TaskerPlugin(application),
  )
}
