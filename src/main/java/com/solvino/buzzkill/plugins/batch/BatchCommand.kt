/*
 * A timed command that reposts a held notification. The batching plugins create one, due when the
 * batch ends, for each notification they dismiss.
 */
package com.solvino.buzzkill.plugins.batch

import com.solvino.buzzkill.background.utils.ActionCoordinator
import commands.TimedCommand
import notifications.PendingNotification
import org.threeten.bp.Instant

/** Delivers a held notification at [dueDate]: it is shown again as it was. */
class BatchCommand(
  private val coordinator: ActionCoordinator,
  private val sbn: PendingNotification,
  dueDate: Instant,
) : TimedCommand(id = "batch_${sbn.key}", dueDate = dueDate, true, key = sbn.key) {
  /**
   * Reposts the notification object captured when the command was made, not a fresh copy.
   */
  override suspend fun execute() = coordinator.repost(sbn, sbn.notification)
}
