package app.concurrency;

// Runs every task right away on the calling thread.
public final class DirectExecutor implements java.util.concurrent.Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable command) {
        // No queueing or thread handoff; anything the task throws reaches the caller of execute.
        command.run();
    }
}
