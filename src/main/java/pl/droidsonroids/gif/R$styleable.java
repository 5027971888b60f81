package pl.droidsonroids.gif;

/**
 * Each index constant must match its attribute's position in the array below, e.g.
 * GifView_loopCount = 1 points to R$attr.loopCount.
 */
public final class R$styleable {
    public static final int GifTextureView_gifSource = 0;
    public static final int GifTextureView_isOpaque = 1;
    public static final int[] GifTextureView = new int[]{R$attr.gifSource, R$attr.isOpaque};
    public static final int GifView_freezesAnimation = 0;
    public static final int GifView_loopCount = 1;
    public static final int[] GifView = new int[]{R$attr.freezesAnimation, R$attr.loopCount};

    private R$styleable() {
    }
}
