package game.union.sdk.task;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A task that can be cancelled before or while it runs; once cancelled, {@link #run()} does
 * nothing more.
 */
public abstract class CancelableTask implements Runnable {
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    public void cancel() {
        cancelled.set(true);
    }

    public boolean isCancelled() {
        return cancelled.get();
    }

    @Override
    public final void run() {
        if (!isCancelled()) {
            doRun();
        }
    }

    /** The task's work. */
    protected abstract void doRun();
}
