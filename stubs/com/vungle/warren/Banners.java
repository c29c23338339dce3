// Stand-in for the ad network's SDK (com.vungle.warren), which no registry we reach serves.
package com.vungle.warren;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Banners {
    /** Loaded banners, as placement id and size. */
    static final Set<String> loaded = ConcurrentHashMap.newKeySet();

    private Banners() {}

    public static void loadBanner(String placementId, AdConfig.AdSize adSize, LoadAdCallback callback) {
        Vungle.load(callback, placementId, () -> loaded.add(placementId + "/" + adSize));
    }

    /** A banner for a loaded placement and size, else null. */
    public static VungleBanner getBanner(String placementId, AdConfig.AdSize adSize, PlayAdCallback callback) {
        return loaded.contains(placementId + "/" + adSize) ? new VungleBanner(Vungle.context) : null;
    }
}
