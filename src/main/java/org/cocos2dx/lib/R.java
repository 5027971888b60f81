package org.cocos2dx.lib;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int done = 2131689523;
        public static final int go = 2131689539;
        public static final int next = 2131689814;
        public static final int search = 2131689842;
        public static final int send = 2131689844;

        private string() {
        }
    }
}
