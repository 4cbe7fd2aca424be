/*
 * Runs with a job's completion cause. It logs the job key, the job type and a value derived from
 * the cause's class, or null when there is no cause. It then removes its own entry from the shared
 * pending deque, so the deque keeps only entries whose handlers have not run.
 */
package app.jobs;

import com.solvino.buzzkill.background.utils.ActiveJobs;

import java.util.concurrent.ConcurrentLinkedDeque;

import jf.l_2;

import kotlin.Unit;

import kf.j_2;

public final class JobCompletionHandler implements l_2 {
    public final ExecutionContext job;

     public final ActiveJobs jobs;

     public final ActiveJobs.JobType jobType;

     public final ConcurrentLinkedDeque pendingJobs;
    public final ActiveJobs.JobEntry pendingEntry;

    public JobCompletionHandler(ActiveJobs jobs, ExecutionContext job,  ActiveJobs.JobType jobType, ConcurrentLinkedDeque pendingJobs, ActiveJobs.JobEntry pendingEntry) {
        this.job = job;
        this.jobs = jobs;
        this.jobType = jobType;
        this.pendingJobs = pendingJobs;
        this.pendingEntry = pendingEntry;
    }

    @Override
    public final Object invoke(Object cause) {
        // A null cause is allowed and is logged as error=null.
        Throwable cause2 = (Throwable) cause;
        jobs.logger.log(
                "Job finished key=" + job.key + " type=" + jobType + " error=" + (cause2 != null ? j_2.a(cause2.getClass()) : null));
        // ConcurrentLinkedDeque.remove drops the first equal element and simply returns false if
        // the entry is already gone, so a repeated call is harmless.
        this.pendingJobs.remove(this.pendingEntry);
        // The callback returns Object, so Unit is returned as the value.
        return Unit.INSTANCE;
    }
}
