// Stand-in for the ad network's SDK (com.vungle.warren), which no registry we reach serves.
package com.vungle.warren;

public class AdConfig {
    public enum AdSize {
        VUNGLE_MREC(300, 250),
        BANNER(320, 50),
        BANNER_SHORT(300, 50),
        BANNER_LEADERBOARD(728, 90);

        private final int width;
        private final int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        /**
         * Any non-null size passes, VUNGLE_MREC too, unlike the Vungle SDK.
         */
        public static boolean isBannerAdSize(AdSize adSize) {
            return adSize != null;
        }
    }
}
