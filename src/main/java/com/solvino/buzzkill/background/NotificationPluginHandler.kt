/*
 * Routes posted and dismissed notifications through the user's rules and their plugins, and
 * decides whether the user should be alerted. Incoming notifications go into a channel, are read
 * in batches, grouped by group key together with the notifications already seen, and each one then
 * goes through processNotification. That method calls shouldAlert, then triggerPlugins (which uses
 * matchingRules and the conflict resolver), records history and may mute, vibrate or play a sound
 * through the coordinator. The map of active notifications is shared state: processNotification
 * writes it, dismissal removes from it, and shouldAlert and matchingRules read it. The rule list
 * is replaced as a whole each time the repository emits, and all coroutines launched here run on
 * the main dispatcher.
 */
package com.solvino.buzzkill.background

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Build
import android.service.notification.NotificationListenerService
import app.base.core.data.model.Rule
import app.base.core.data.repository.RuleRepository
import app.base.core.plugins.PluginLookup
import app.base.core.plugins.alert.AlertPlugin
import app.base.core.processing.CommandQueue
import app.base.core.processing.ConflictResolver
import app.base.core.service.NotificationListener
import app.base.core.utils.NotificationUtils
import app.base.core.utils.NotificationUtils.NotificationInfo
import app.base.core.utils.misc.EventBus
import app.base.core.utils.misc.Logger
import app.base.core.utils.misc.RecentBuffer
import com.solvino.buzzkill.data.model.Configuration
import com.solvino.buzzkill.data.model.CustomAlertConfiguration
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.data.model.PackageName
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.interactors.CleanupHistory
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.Matcher
import com.solvino.buzzkill.utils.RegexMatcher
import com.solvino.buzzkill.utils.VibrationPattern
import com.solvino.buzzkill.utils.extensions.bufferTimeout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import java.time.Duration
import java.time.Instant

/**
 * Holds no alert state of its own apart from the active-notification map and the current rule
 * list; muting, vibration and sound are delegated to the coordinator.
 */
class NotificationPluginHandler(
    private val notificationUtils: NotificationUtils,
    private val notificationHistoryManager: NotificationHistoryManager,
    private val ruleRepository: RuleRepository,
    private val pluginLookup: PluginLookup,
    private val service: NotificationListener,
    private val coordinator: NotificationActionCoordinator,
    private val resolver: ConflictResolver,
    private val commandQueue: CommandQueue,
    private val pluginUtils: Matcher,
    private val cleanupHistory: CleanupHistory,
    private val logger: Logger,
    private val bus: EventBus,
    private val audioManager: AudioManager,
) {

    /**
     * A plain Job is the parent, so an uncaught exception in any coroutine launched here cancels
     * the whole scope, including the rule and batch collectors.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * Keyed by notification key and holding the last processed version of each one, so
     * shouldAlert's "already exists" check sees the previous post, not the current one.
     */
    private val activeNotifications = mutableMapOf<String, NotificationInfo>()
    /**
     * Each entry pairs a rule with the plugin looked up from its configuration; readers keep
     * seeing the old list until the next repository emission replaces it.
     */
    private var pluginRules: List<PluginRule<*>> = emptyList()
    /**
     * Created with no capacity argument, so each send suspends until the batch collector receives
     * it.
     */
    private val pendingNotifications = Channel<NotificationInfo>()
    /**
     * Batching groups by group key, so a summary and its children are handled together.
     */
    private val keySelector: (NotificationInfo) -> String = { it.groupKey }

    data class PluginRule<T: Configuration>(
        val plugin: Plugin<T>,
        val rule: Rule,
    ) {
        /**
         * A property declared in the class body, so it is outside the data class's equals and
         * copy; triggerPlugins appends to it, and it starts empty again each time the rules are
         * rebuilt.
         */
        val recentKeys: RecentBuffer<String> = RecentBuffer(20)
    }

    init {
        // Each rule emission rebuilds pluginRules, replays the currently shown notifications as
        // OLD_NOTIFICATION with keyword matching off, runs history cleanup and prepares the
        // keyword regexes.
        scope.launch {
            ruleRepository.rules().collect {
                val pluginRules = it.map { r -> PluginRule(pluginLookup.get(r.configuration), r) }
                this@NotificationPluginHandler.pluginRules = pluginRules
                // Any exception while reading or replaying the active notifications is discarded,
                // so cleanup and regex preparation still run.
                runCatching {
                    service.activeNotifications.forEach {
                        triggerPlugins(
                            notification = it.toNotificationInfo(),
                            ranking = getRanking(it.key),
                            action = PluginAction.OLD_NOTIFICATION,
                            matchingKeywords = false
                        )
                    }
                }

                cleanupHistory.run()

                // precompile the keyword regexes used by the rules
                pluginUtils.regexMatcher.run {
                    for (rule in it) {
                        val keywords = extractTextKeywords(rule.keywordMatching)
                        for (keyword in keywords) {
                            // REGEX keywords get CJK mode when their text contains CJK characters
                            // and NORMAL otherwise, USER_REGEX keywords get USER mode, and other
                            // keyword types are skipped; the value returned by toRegex is not used
                            // here.
                            when (keyword.type) {
                                KeywordMatching.KeywordMatcher.Type.REGEX -> {
                                    val isCjk = containsCJK(keyword.text)
                                    toRegex(
                                        keyword.text,
                                        if (isCjk) {
                                            RegexMatcher.RegexMode.CJK
                                        } else {
                                            RegexMatcher.RegexMode.NORMAL
                                        }
                                    )
                                }
                                KeywordMatching.KeywordMatcher.Type.USER_REGEX ->
                                    toRegex(keyword.text, RegexMatcher.RegexMode.USER)
                                else -> Unit
                            }
                        }
                    }
                }

            }
        }
        scope.launch {
            // Each Dismiss event on the bus is forwarded to the coordinator, with the event's info
            // passed as both arguments.
            bus.flowAs<EventBus.Event.Dismiss>().collect {
                coordinator.requestDismiss(
                    it.info,
                    it.info
                )
            }
        }
        scope.launch {
            // Each item collected after bufferTimeout(10) is a list of pending notifications, and
            // its size is logged as the batch size.
            pendingNotifications.consumeAsFlow()
                .bufferTimeout(10)
                .collect {
                    logger.log("Processing batch ${it.size}")
                    val pending = it.groupBy(keySelector)
                    // Active notifications are grouped with the same key selector, so each pending
                    // group can be merged with what is already shown for that group.
                    val active = activeNotifications.values.groupBy(keySelector)
                    for (p in pending) {
                        val packageSummary = p.value.firstOrNull { it.isGroupSummary }
                        // True only when this batch holds a summary for the group and shouldAlert
                        // returns true for it; that value then overwrites isSilent on every
                        // notification processed from this group. Because shouldAlert returns true
                        // at once when isSilent is set, an alerting summary makes every child in
                        // the batch count as important.
                        val packageSummarySilent = packageSummary != null && packageSummary.let {
                            shouldAlert(ranking = getRanking(it.key), info = it)
                        }
                        val a = active[p.key] ?: emptyList()
                        val all = p.value + a
                        // Summaries rank as Instant.MIN, so any child, pending or already active,
                        // wins over the summary. Example: a summary plus an active child from
                        // 10:00 selects the child; a lone summary with nothing active selects the
                        // summary itself.
                        val latest = all.maxBy {
                            if (it.isGroupSummary) Instant.MIN else it.time
                        }!!
                        logger.log("Process ${p.value.size} ${packageSummary != null} $packageSummarySilent")
                        // A batch that contains only the group summary reprocesses the newest
                        // known notification for the group; otherwise every pending non-summary
                        // notification is processed and the summary itself is skipped.
                        if (p.value.size == 1 && packageSummary != null) {
                            processNotification(latest.copy(isSilent = packageSummarySilent))
                        } else {
                            for (notification in p.value) {
                                if (notification == packageSummary) continue
                                processNotification(notification.copy(isSilent = packageSummarySilent))
                            }
                        }
                    }
                }
        }
    }

    /**
     * Launched because the channel send suspends until the batch collector takes the item, and
     * this lets the caller return at once.
     */
    fun addIncomingNotification(notification: NotificationInfo) {
        scope.launch {
            pendingNotifications.send(notification)
        }
    }

    /**
     * Plugins get onDismiss only when the history manager returns an id for the dismissed
     * notification. Removal from the active map then waits 200 ms unless immediate is set.
     */
    fun onNotificationDismiss(notification: NotificationInfo, immediate: Boolean) {
        scope.launch {
            val historyId = notificationHistoryManager.onNotificationDismissed(notification)
            if (historyId != null) {
                val ranking = getRanking(notification.key)
                val matchedRules = matchingRules(notification, PluginAction.DISMISS_NOTIFICATION, false)
                val resolvedRules = resolver.resolve(matchedRules)
                // Rankings carry channels only from API 26, so plugins receive null below that.
                val channel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ranking.channel else null
                for (rule in resolvedRules) {
                    rule.plugin.settings().onDismiss(
                        coordinator,
                        rule.rule.configuration,
                        notification,
                        channel,
                        historyId,
                        immediate
                    )
                }
            }
            if (!immediate) {
                delay(200)
            }
            // only forget the notification if it hasn't been replaced in the meantime
            val current = activeNotifications[notification.key]
            // Example: a notification posted at 10:00 is dismissed and re-posted at 10:00:01
            // within the 200 ms wait; the stored time no longer matches, so the new entry is kept.
            if (current?.time == notification.time) {
                activeNotifications.remove(notification.key)
            }
        }
    }

    /**
     * Returns the rules from pluginRules, in list order and before conflict resolution, that pass
     * every filter below; an empty rule list yields an empty result.
     */
    fun matchingRules(
        notification: NotificationInfo,
        action: PluginAction,
        matchingKeywords: Boolean
    ): List<PluginRule<*>> {
        // The map's key view, not a copy, is handed to each plugin's keyword check below.
        val keys = activeNotifications.keys

        return pluginRules
            .filter { it.rule.enabled }
            .filter {
                // NEW_NOTIFICATION and DISMISS_NOTIFICATION keep every enabled rule here, while
                // OLD_NOTIFICATION replays only reach plugins whose config is group-summary aware.
                action == PluginAction.NEW_NOTIFICATION ||
                        (action == PluginAction.OLD_NOTIFICATION &&
                                it.plugin.config.isGroupSummaryAware) ||
                        action == PluginAction.DISMISS_NOTIFICATION
            }
            .filter {
                // All three rule-level checks must pass: the package is allowed for the rule's app
                // type, the keyword matching accepts the notification, and the notification's time
                // falls inside the rule's schedule.
                pluginUtils.isPackageAllowed(
                    it.rule.packages,
                    it.rule.appType,
                    notification.packageName
                ) &&
                        pluginUtils.matchesNotification(
                            it.rule.keywordMatching,
                            notification
                        ) &&
                        pluginUtils.isInSchedule(it.rule.schedule, notification.time)
            }
            .filter {
                // The plugin gets the last say, seeing whether keyword matching is requested and
                // the keys of all active notifications.
                it.plugin.settings().matchesKeyword(
                    coordinator,
                    it.rule.configuration,
                    matchingKeywords,
                    notification,
                    keys
                )
            }
    }

    /**
     * Fills a new Ranking from the service's current ranking map; the boolean from getRanking is
     * ignored, so an unknown key leaves the object in its default state.
     */
    fun getRanking(key: String): NotificationListenerService.Ranking {
        return NotificationListenerService.Ranking().also {
            service.currentRanking.getRanking(key, it)
        }
    }

    /**
     * Determines whether a notification is important enough to warrant a user alert.
     */
    fun shouldAlert(
        ranking: NotificationListenerService.Ranking,
        info: NotificationInfo,
    ): Boolean {
        // The diagnostic log is written only on API 29 and later, where lastAudiblyAlertedMillis
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            logger.log("Checking importance" +
                " ${PackageName.of(info.packageName)}" +
                " Ringer ${audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT}" +
                " Phone call ${notificationUtils.isPhoneCall(info)}" +
                " Matches ${ranking.matchesInterruptionFilter()}" +
                " Time since ${Duration.between(info.time, Instant.now())}" +
                " Channel importance ${ranking.channelCompat?.importance}" +
                " Channel id ${ranking.channelCompat?.id}" +
                " Vibration ${info.notification.vibrate?.toList()}" +
                " Group ${info.notification.group}" +
                " Group summary ${info.isGroupSummary}" +
                " Alert behaviour ${info.notification.groupAlertBehavior}" +
                " Last audible ${System.currentTimeMillis() - ranking.lastAudiblyAlertedMillis}" +
                " Only once ${(info.notification.flags and Notification.FLAG_ONLY_ALERT_ONCE) > 0}" +
                " Already exists ${activeNotifications.containsKey(info.key)}"
            )
        }

        // Notifications already marked as silent are always treated as important
        if (info.isSilent) return true

        // A silent phone never gets important notifications
        if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT) return false

        // Ignore phone calls
        if (notificationUtils.isPhoneCall(info)) return false

        // Per-notification importance based off zen mode
        if (!ranking.matchesInterruptionFilter()) return false

        // Trust Android when it has just alerted audibly for this notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            (System.currentTimeMillis() - ranking.lastAudiblyAlertedMillis) < 100
        ) return true

        // Treat all notifications as not important if they're more than 5 seconds old
        if (Duration.between(info.time, Instant.now()) > Duration.ofMillis(5000)) return false

        // Per-channel importance based off system criteria
        val channel = ranking.channelCompat
        // Channels below IMPORTANCE_DEFAULT, such as IMPORTANCE_LOW, reject the alert, but
        // IMPORTANCE_UNSPECIFIED is let through to the later checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            channel != null &&
            channel.importance < NotificationManager.IMPORTANCE_DEFAULT &&
            channel.importance != NotificationManager.IMPORTANCE_UNSPECIFIED
        ) return false

        // Don't alert again for existing notifications that only alert once
        val exists = activeNotifications.containsKey(info.key)
        // Kotlin binds the infix and more tightly than !=, so this tests (flags and
        // FLAG_ONLY_ALERT_ONCE) != 0.
        if (exists && info.notification.flags and Notification.FLAG_ONLY_ALERT_ONCE != 0) {
            return false
        }

        // Check the notification actually does something if it triggers
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
            channel?.id == NotificationChannel.DEFAULT_CHANNEL_ID || channel == null
        ) {
            // Applies only below API 26, for the default channel, or when no channel is known. A
            // null vibrate array counts as 0, and a pattern of [0, 0] sums to 0, so it counts as
            // no vibration.
            val hasVibration = (info.notification.vibrate?.sum() ?: 0L) > 0L
            val hasSound = info.notification.sound != null
            // Any nonzero defaults bitmask counts as doing something, even without its own sound
            // or vibration.
            val hasDefaults = info.notification.defaults != 0
            if (!hasVibration && !hasSound && !hasDefaults) {
                return false
            }
        }

        // Check for grouping criteria
        if (info.notification.group != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Respect the group alert behaviour: summaries don't alert when the children do,
            // and children don't alert when the summary does
            if (info.isGroupSummary &&
                        info.notification.groupAlertBehavior == Notification.GROUP_ALERT_CHILDREN
            ) {
                return false
            } else if (!info.isGroupSummary &&
                        info.notification.groupAlertBehavior == Notification.GROUP_ALERT_SUMMARY
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Notifications from the listed package and phone calls return before any plugin, history or
     * alert work, and they are not added to the active map.
     */
    fun processNotification(notification: NotificationInfo) {
        if (notification.packageName == "com.example.buzzkill") return
        if (notificationUtils.isPhoneCall(notification)) return
        val ranking = getRanking(notification.key)

        val important = shouldAlert(
            ranking = ranking,
            info = notification,
        )

        // run all of the plugins and gather up if we should alert the user
        val packageName = notification.packageName
        coordinator.logger.log("Mark started")
        // The importance result is passed as matchingKeywords, so plugins learn whether this
        // notification is considered alert-worthy.
        val matchedRules = triggerPlugins(
            notification = notification,
            ranking = ranking,
            action = PluginAction.NEW_NOTIFICATION,
            matchingKeywords = important,
        )
        // The history record gets the ids of the resolved rules, and its last argument is true
        // only when none of them uses an AlertPlugin.
        val hasAlerterPlugin = matchedRules.any { it.plugin is AlertPlugin }
        // The history write runs in its own coroutine, so it may finish after this method has
        // returned.
        scope.launch {
            notificationHistoryManager.onNotification(
                notification,
                matchedRules.map { RuleId.of(it.rule.id) },
                important,
                !hasAlerterPlugin
            )
        }

        val channel = ranking.channelCompat
        // A notification the coordinator already lists as recent is treated as requested and skips
        // the mute and alert block below.
        val requested = coordinator.recentNotifications.contains(notification)

        coordinator.logger.log(
            "Mark finished ${PackageName.of(notification.packageName)} " +
                "Important=${important} " +
                "Requested=${requested} " +
                "Is_muted=${coordinator.hintsDisabled}"
        )

        // An important notification that was not requested extends muteUntil by the coordinator's
        // required duration for it.
        if (!requested && important) {
            // mute until the required duration for this notification has passed
            coordinator.muteUntil = Instant.now().plus(
                coordinator.getRequiredMuteDuration(notification, channel)
            )
            // When hints are disabled, the coordinator's running children are cancelled before the
            // default vibration is played, and a sound is requested only if a sound duration is
            // found.
            if (coordinator.hintsDisabled) {
                coordinator.job.cancelChildren()
                coordinator.performVibration(
                    notification = notification,
                    channel = channel,
                    vibrationPattern = VibrationPattern.DEFAULT,
                    audioAttributes = null,
                )
                coordinator.utils.getSoundDuration(
                    channel,
                    notification
                )?.let { sound ->
                    coordinator.requestSound(
                        notification = notification,
                        channel = channel,
                        sound = sound,
                        audioAttributes = null,
                    )
                }
            }
        }

        // The channel is saved on every path that reaches here, and the notification is stored in
        // the active map only after shouldAlert and the plugins have run.
        notificationHistoryManager.saveChannel(ranking, packageName)

        // keep track of this for next time
        activeNotifications[notification.key] = notification
    }

    /**
     * Chooses vibration and sound from the first custom-alert rule left after conflict resolution.
     * Example: with no matching custom-alert rule, the DEFAULT pattern is used and the sound comes
     * from notificationUtils.getSound, if any.
     */
    fun alertUser(
        statusBarNotification: NotificationInfo,
        channel: NotificationChannel?,
        attributes: AudioAttributes? = null
    ) {
        // Matching runs as a new notification with keyword matching on, whatever the
        // notification's real importance.
        val triggeredRules = matchingRules(
            statusBarNotification,
            PluginAction.NEW_NOTIFICATION,
            true
        )

        // Only rules whose configuration is a CustomAlertConfiguration compete to supply the
        // pattern and sound.
        val vibrationPatterns = triggeredRules
            .filter {
                it.rule.configuration is CustomAlertConfiguration
            }

        // The resolver decides the winner, and only the first rule it returns is used.
        val customAlertRule = resolver.resolve(vibrationPatterns).firstOrNull()
        val customAlertConfiguration = customAlertRule?.rule?.configuration as?
            CustomAlertConfiguration

        // fall back to the default vibration pattern
        val vibrationPattern = customAlertConfiguration?.vibrationPattern
            ?: VibrationPattern.DEFAULT
        coordinator.performVibration(
            statusBarNotification,
            channel,
            vibrationPattern,
            attributes,
        )

        // play selected custom sound or the notification sound unmodified
        val sound = customAlertConfiguration?.sound ?: notificationUtils.getSound(
            channel,
            statusBarNotification,
            attributes
        )
        // Sound is requested only when either the custom configuration or notificationUtils
        // returns one; vibration has already been requested by this point.
        sound?.let {
            coordinator.requestSound(
                statusBarNotification,
                channel,
                it,
                attributes,
            )
        }
    }

    /**
     * Triggers all plugins for a notification and passes it through any potential side-effects.
     */
    fun triggerPlugins(
        notification: NotificationInfo,
        ranking: NotificationListenerService.Ranking,
        action: PluginAction,
        matchingKeywords: Boolean,
    ): List<PluginRule<*>> {
        // Matching comes first, then the resolver removes conflicting rules, and only the rules
        // that remain are triggered.
        val matchedRules = matchingRules(notification, action, matchingKeywords)
        logger.log("Resolving conflicts matches=${matchedRules.size}")
        val resolvedRules = resolver.resolve(matchedRules)

        // run all of the matching plugins
        for (rule in resolvedRules) {
            logger.log("Triggering plugin ${rule.rule.id} ${rule.plugin.config.name}")
            val plugin = rule.plugin.settings()
            // Each plugin gets this handler as its last argument, and gets the channel only on API
            // 26 and later.
            plugin.trigger(
                matchingKeywords,
                coordinator,
                rule.rule.configuration,
                rule.rule.schedule,
                notification,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ranking.channel else null,
                this,
            )
        }

        // keep track of the most recent notifications each plugin has seen
        for (rule in matchedRules) {
            // Every matched rule records the key, including rules that the resolver dropped, while
            // only the resolved rules are returned.
            rule.recentKeys += notification.key
        }

        return resolvedRules
    }

}
