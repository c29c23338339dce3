/*
 * Wraps one Vungle placement for interstitial load and show. Loads go through a single static
 * LoadAdCallback and a static map from placement id to the waiting load listener, so results are
 * routed by placement id rather than by object, and at most one load listener waits per placement
 * across all instances. Shows store the caller's listener in the instance and use a per-instance
 * PlayAdCallback that forwards playback events to it. Each entry point first rejects a null or
 * empty placement id, reporting through the given listener without calling Vungle.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import java.util.concurrent.ConcurrentHashMap;

public class VungleInterstitialAd implements IVungleInterstitialAd {

    private final String placementId;

    /**
     * Set only when a show passes the canPlayAd check; it is null before that, so the play
     * callbacks test it, and a later successful show replaces it.
     */
    private IMediationInterstitialShowListener showListener;

    // Listeners for async load operation. The global static scope is required for handling the case
    // when a new load request comes while the previous Ad hasn't loaded yet.
    private static final ConcurrentHashMap<String, IMediationInterstitialLoadListener>
        pendingListeners = new ConcurrentHashMap<>();

    /**
     * Static and shared by every instance: it looks up the listener by the placement id Vungle
     * reports and removes it, so each registered listener is answered at most once; a result for a
     * placement with no waiting listener, such as one already cancelled by a newer load, is
     * dropped.
     */
    private static final LoadAdCallback loadCallback =
        new LoadAdCallback() {
            @Override
            public void onAdLoad(String placementId) {
                IMediationInterstitialLoadListener pendingListener =
                    pendingListeners.remove(placementId);
                if (pendingListener != null) {
                    pendingListener.a();
                }
            }

            @Override
            public void onError(String placementId, VungleException vungleException) {
                IMediationInterstitialLoadListener pendingListener =
                    pendingListeners.remove(placementId);
                if (pendingListener != null) {
                    // Example: an exception with code 1 reaches this listener as NO_FILL, with the
                    // describe text as the message.
                    pendingListener.a(
                        VungleErrorCode.toLoadError(vungleException),
                        VungleErrorCode.describe(vungleException));
                }
            }
        };

    /**
     * Per instance, unlike loadCallback, so playback events reach the listener stored by this
     * object's last successful show.
     */
    private final PlayAdCallback playCallback =
        new PlayAdCallback() {

            // Each override forwards to a differently named method of the stored show listener; d,
            // f, g and onAdEnd forward nothing.
            @Override
            public void a(String placementId) {
                if (showListener != null) {
                    showListener.c();
                }
            }

            @Override
            public void onAdEnd(String placementId, boolean viewTimeExceeded, boolean didDownload) {}

            @Override
            public void onError(String placementId, VungleException vungleException) {
                if (showListener != null) {
                    showListener.a(
                        VungleErrorCode.toShowError(vungleException),
                        VungleErrorCode.describe(vungleException));
                }
            }

            @Override
            public void b(String placementId) {
                if (showListener != null) {
                    showListener.b();
                }
            }

            @Override
            public void c(String placementId) {
                if (showListener != null) {
                    showListener.a();
                }
            }

            @Override
            public void d(String placementId) {
            }

            @Override
            public void e(String placementId) {
                if (showListener != null) {
                    showListener.d();
                }
            }

            @Override
            public void f(String placementId) {
            }

            @Override
            public void g(String placementId) {
            }
        };

    public VungleInterstitialAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void load(IMediationInterstitialLoadListener loadListener) {
        // Besides reporting the error, this check keeps a null key away from pendingListeners,
        // since ConcurrentHashMap rejects null keys.
        if (placementId == null || placementId.isEmpty()) {
            loadListener.a(
                AdapterLoadError.ADAPTER_PARAM_FAILURE,
                "Vungle experienced a load error: PlacementId is empty");
            return;
        }

        // Registered before Vungle.loadAd so that a result delivered during that call already
        // finds the listener.
        this.registerLoadListener(loadListener);
        Vungle.loadAd(placementId, loadCallback);
    }

    @Override
    public void loadWithMarkup(String adm, IMediationInterstitialLoadListener loadListener) {
        if (placementId == null || placementId.isEmpty()) {
            loadListener.a(
                AdapterLoadError.ADAPTER_PARAM_FAILURE,
                "Vungle experienced a load error: PlacementId is empty");
            return;
        }

        this.registerLoadListener(loadListener);
        Vungle.loadAd(placementId, adm, null, loadCallback);
    }

    private void registerLoadListener(IMediationInterstitialLoadListener loadListener) {
        // Registering a listener for async load operation. When a new load for same placement
        // id comes while the previous ad hasn't been loaded we will fail the previous load.
        IMediationInterstitialLoadListener pendingListener =
            pendingListeners.remove(placementId);
        // Example: one instance loads placement "p" and, before Vungle answers, any instance loads
        // "p" again; the first listener is removed and told TOO_MANY_REQUESTS, the new one takes
        // the slot, and the later onAdLoad("p") reaches only the new one.
        if (pendingListener != null) {
            pendingListener.a(
                AdapterLoadError.TOO_MANY_REQUESTS,
                "Vungle experienced a load error: Load attempt for placementId: " + placementId + " has been cancelled due to new load started for the placementId " + placementId + ".");
        }

        pendingListeners.put(placementId, loadListener);
    }

    @Override
    public void show(IMediationInterstitialShowListener showListener) {
        // An empty placement is reported here as AD_NOT_LOADED, not as the parameter failure that
        // load uses.
        if (placementId == null || placementId.isEmpty()) {
            showListener.a(
                AdapterShowError.AD_NOT_LOADED,
                "Vungle experienced a show error: PlacementId is empty");
            return;
        }

        // The listener is stored only when playback is possible; otherwise the failure goes
        // straight to the caller's listener and any previously stored listener stays in place.
        if (Vungle.canPlayAd(placementId)) {
            this.showListener = showListener;
            Vungle.playAd(placementId, null, playCallback);
        } else {
            showListener.a(AdapterShowError.AD_NOT_LOADED, "Ad can't be played");
        }
    }

    @Override
    public void showWithMarkup(IMediationInterstitialShowListener showListener, String adm) {
        if (placementId == null || placementId.isEmpty()) {
            showListener.a(
                AdapterShowError.AD_NOT_LOADED,
                "Vungle experienced a show error: PlacementId is empty");
            return;
        }

        // Same flow as show, but both the playability check and the play call carry the markup.
        if (Vungle.canPlayAd(placementId, adm)) {
            this.showListener = showListener;
            Vungle.playAd(placementId, adm, null, playCallback);
        } else {
            showListener.a(AdapterShowError.AD_NOT_LOADED, "Ad can't be played");
        }
    }
}
