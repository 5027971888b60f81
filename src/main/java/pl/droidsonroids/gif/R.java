package pl.droidsonroids.gif;

public final class R {
    private R() {
    }

    /**
     * R.styleable arrays refer to these IDs.
     */
    public static final class attr {
        public static final int freezesAnimation = 2130903187;
        public static final int gifSource = 2130903189;
        public static final int isOpaque = 2130903204;
        public static final int loopCount = 2130903231;

        private attr() {
        }
    }

    /**
     * Each index constant must match its attribute's position in the array below, e.g.
     * GifView_loopCount = 1 points to R.attr.loopCount.
     */
    public static final class styleable {
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        public static final int[] GifTextureView = new int[]{attr.gifSource, attr.isOpaque};
        public static final int GifView_freezesAnimation = 0;
        public static final int GifView_loopCount = 1;
        public static final int[] GifView = new int[]{attr.freezesAnimation, attr.loopCount};

        private styleable() {
        }
    }
}
