/*
 * Base type whose subclasses implement release to free the views they hold.
 */
package game.union.sdk.module.common.widget;

/**
 * Owns a view for a screen until the screen lets it go with {@link #release()}.
 */
public abstract class ViewController {

    public abstract void release();
}
