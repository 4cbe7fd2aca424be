/*
 * Handles the watch's message callback. Injection fills activeRuleHolder in onCreate, and each
 * message on the stop path decodes its payload as UTF-8 and compares it with the active rule id
 * before clearing it.
 */
package com.solvino.buzzkill.background.wear

import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import com.solvino.buzzkill.data.model.RuleId
import app.component.MixinBase
import dagger.hilt.android.internal.managers.ServiceComponentManager

/**
 * Receives the watch's commands. "/alarm/stop" carries the id of the rule whose alarm the watch
 * showed; if that alarm is still the active one, it is stopped.
 */
class MessageListenerService : WearableListenerService() {

  /** Set by ServiceInjector.injectMessageListenerService. */
  lateinit var activeRuleHolder: ActiveRuleHolder

  override fun onCreate() {
    (ServiceComponentManager(this).generatedComponent() as MixinBase).injectMessageListenerService(this)
    super.onCreate()
  }

  override fun onMessageReceived(messageEvent: MessageEvent) {
    // A stop for any rule other than the active one, or when no alarm is active, is ignored;
    // equality of RuleId values decides.
    if (messageEvent.path == PATH_STOP_ALARM &&
      activeRuleHolder.activeRule.value == RuleId(String(messageEvent.data, Charsets.UTF_8))
    ) {
      activeRuleHolder.set(null)
    }
  }

  companion object {
    const val PATH_STOP_ALARM = "/alarm/stop"
  }
}
