// Stand-in for the ad network's SDK (com.vungle.warren), which no registry we reach serves.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * No network and no real ads: the state lives in memory and every answer is computed from the
 * calls received. Callbacks come later, each posted to the main Looper.
 */
public final class Vungle {
    public enum Consent { OPTED_IN, OPTED_OUT }

    static Context context;
    private static String appId;
    private static volatile boolean initialized;
    private static Consent consent;
    private static Consent ccpaStatus;
    /** Loaded placements and the markup each was loaded with (null for none). */
    private static final Map<String, String> loaded = new HashMap<>();

    private Vungle() {}

    public static void init(String appId, Context context, InitCallback callback) {
        if (appId == null || appId.isEmpty()) {
            post(() -> callback.onError(new VungleException(VungleException.INVALID_APP_ID)));
            return;
        }
        Vungle.appId = appId;
        Vungle.context = context;
        post(() -> {
            initialized = true;
            callback.onSuccess();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * The version argument is ignored here, unlike the Vungle SDK, which keeps it and returns it
     * from getConsentMessageVersion.
     */
    public static void updateConsentStatus(Consent consent, String version) {
        Vungle.consent = consent;
    }

    public static Consent getConsentStatus() {
        return consent;
    }

    public static void updateCCPAStatus(Consent status) {
        ccpaStatus = status;
    }

    public static Consent getCCPAStatus() {
        return ccpaStatus;
    }

    /** Null before init; after it, a token made from the app id. */
    public static String getAvailableBidTokens(Context context) {
        return initialized ? "bid-token:" + appId : null;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        loadAd(placementId, null, null, callback);
    }

    public static void loadAd(String placementId, String adMarkup, AdConfig adConfig, LoadAdCallback callback) {
        load(callback, placementId, () -> {
            synchronized (loaded) {
                loaded.put(placementId, adMarkup);
            }
        });
    }

    /** Before init the load fails; else it is recorded and reported loaded. */
    static void load(LoadAdCallback callback, String placementId, Runnable record) {
        if (!initialized) {
            post(() -> callback.onError(placementId, new VungleException(VungleException.NOT_INITIALIZED)));
            return;
        }
        record.run();
        post(() -> callback.onAdLoad(placementId));
    }

    public static boolean canPlayAd(String placementId) {
        return canPlayAd(placementId, null);
    }

    /** Loaded with that markup and not yet played. */
    public static boolean canPlayAd(String placementId, String adMarkup) {
        synchronized (loaded) {
            return loaded.containsKey(placementId) && Objects.equals(loaded.get(placementId), adMarkup);
        }
    }

    public static void playAd(String placementId, AdConfig adConfig, PlayAdCallback callback) {
        playAd(placementId, null, adConfig, callback);
    }

    /** Uses the load up; the callback hears started, viewed, rewarded and ended, in that order. */
    public static void playAd(String placementId, String adMarkup, AdConfig adConfig, PlayAdCallback callback) {
        synchronized (loaded) {
            if (!canPlayAd(placementId, adMarkup)) {
                post(() -> callback.onError(placementId, new VungleException(VungleException.AD_NOT_LOADED)));
                return;
            }
            loaded.remove(placementId);
        }
        post(() -> {
            callback.a(placementId);
            callback.e(placementId);
            callback.d(placementId);
            callback.c(placementId);
        });
    }

    /** Forgets all state; kept for tests, which share one SDK between them. */
    public static void reset() {
        context = null;
        appId = null;
        initialized = false;
        consent = null;
        ccpaStatus = null;
        synchronized (loaded) {
            loaded.clear();
        }
        Banners.loaded.clear();
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
