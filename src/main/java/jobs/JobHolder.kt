/*
 * Keeps at most one current job of a kind.
 */
package jobs

import kotlinx.coroutines.Job

/** Holds the latest job of a kind: setting a new one cancels the one before it. */
class JobHolder {
  private var job: Job? = null

  fun set(job: Job) {
    // Cancels the previous job, if any, before the reference is replaced; on the first set there
    // is none.
    this.job?.cancel()
    this.job = job
  }
}
