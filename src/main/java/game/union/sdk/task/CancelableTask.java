/*
 * Base type whose subclasses implement cancel; no running logic is defined here.
 */
package game.union.sdk.task;

/**
 * A task that can be cancelled before or while it runs.
 */
public abstract class CancelableTask {

    public abstract void cancel();
}
