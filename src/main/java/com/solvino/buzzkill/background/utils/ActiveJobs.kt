/*
 * Tracks the plugin actions in progress as a list of entries under the object's lock. start adds
 * an entry with the current time, finish removes it, and running returns a snapshot copy.
 */
package com.solvino.buzzkill.background.utils

import common.TimeProvider
import org.threeten.bp.Instant

/** The plugin actions running now, with when each started. */
class ActiveJobs(private val timeProvider: TimeProvider) {
  enum class JobType { PERFORM }

  data class JobEntry(val type: JobType, val key: String, val started: Instant)

  private val entries = mutableListOf<JobEntry>()

  @Synchronized fun start(type: JobType, key: String): JobEntry =
    JobEntry(type, key, timeProvider.now()).also { entries.add(it) }

  @Synchronized fun finish(entry: JobEntry) { entries.remove(entry) }

  @Synchronized fun running(): List<JobEntry> = entries.toList()
}
