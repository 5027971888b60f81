package pl.droidsonroids.gif;

/**
 * R$styleable arrays refer to these IDs.
 */
public final class R$attr {
    public static final int freezesAnimation = 2130903187;
    public static final int gifSource = 2130903189;
    public static final int isOpaque = 2130903204;
    public static final int loopCount = 2130903231;

    private R$attr() {
    }
}
