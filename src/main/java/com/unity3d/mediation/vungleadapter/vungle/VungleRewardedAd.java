/*
 * Every path first rejects a null or empty placement id through the given listener. load and
 * loadWithMarkup register the listener before asking the SDK. show and showWithMarkup ask
 * canPlayAd first and keep the listener only when a play starts. An ad loaded with markup has to
 * be shown through showWithMarkup with that same markup.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One instance per mediation ad, as VungleInterstitialAd: load results are routed by placement id
 * through a static map, and show events, the reward among them, go through this instance's
 * listener.
 */
public class VungleRewardedAd implements IVungleRewardedAd {

    private final String placementId;

    /**
     * Set only when a play starts, so a show that is refused leaves the previous listener
     * receiving events.
     */
    private IMediationRewardedShowListener showListener;

    // Only the newest load per placement id waits here; an older one is cancelled.
    private static final ConcurrentHashMap<String, IMediationRewardedLoadListener>
        pendingListeners = new ConcurrentHashMap<>();

    /**
     * Static, so one callback serves every instance. remove hands each waiting listener at most
     * one result. A result for a placement nobody waits on, such as one whose load was cancelled,
     * is dropped.
     */
    private static final LoadAdCallback loadCallback =
        new LoadAdCallback() {
            @Override
            public void onAdLoad(String placementId) {
                IMediationRewardedLoadListener pendingListener =
                    pendingListeners.remove(placementId);
                if (pendingListener != null) {
                    pendingListener.a();
                }
            }

            @Override
            public void onError(String placementId, VungleException vungleException) {
                IMediationRewardedLoadListener pendingListener =
                    pendingListeners.remove(placementId);
                if (pendingListener != null) {
                    pendingListener.a(
                        VungleErrorCode.toLoadError(vungleException),
                        VungleErrorCode.describe(vungleException));
                }
            }
        };

    /**
     * Per instance, unlike loadCallback, since it reads this instance's showListener and forwards
     * nothing until a show has been accepted. ShowRecorder in the tests logs the forwarded c() as
     * shown, d() as impression, a() as closed and b() as clicked.
     */
    private final PlayAdCallback playCallback =
        new PlayAdCallback() {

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
                if (showListener != null) {
                    // A new VungleReward per event; RewardedTest expects its b() to read 1.0.
                    showListener.a(new VungleReward());
                }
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

    public VungleRewardedAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void load(IMediationRewardedLoadListener loadListener) {
        // A null or empty placement id is reported synchronously, before the map or the SDK is
        // touched, so no pending load of another instance is cancelled.
        if (placementId == null || placementId.isEmpty()) {
            loadListener.a(
                AdapterLoadError.ADAPTER_PARAM_FAILURE,
                "Vungle experienced a load error: PlacementId is empty");
            return;
        }

        // Registered before loadAd, so the listener is in the map by the time the SDK can answer.
        this.registerLoadListener(loadListener);
        Vungle.loadAd(placementId, loadCallback);
    }

    @Override
    public void loadWithMarkup(String adm, IMediationRewardedLoadListener loadListener) {
        if (placementId == null || placementId.isEmpty()) {
            loadListener.a(
                AdapterLoadError.ADAPTER_PARAM_FAILURE,
                "Vungle experienced a load error: PlacementId is empty");
            return;
        }

        this.registerLoadListener(loadListener);
        // Afterwards canPlayAd finds the ad only when given this same markup, as InterstitialTest
        // checks, so the ad must be shown through showWithMarkup.
        Vungle.loadAd(placementId, adm, null, loadCallback);
    }

    /**
     * Keeps one waiting load per placement id across all instances. Example: two instances both
     * load "twice". The second call removes the first listener, tells it TOO_MANY_REQUESTS and
     * puts itself in, so the SDK's result reaches only the second.
     */
    private void registerLoadListener(IMediationRewardedLoadListener loadListener) {
        IMediationRewardedLoadListener pendingListener =
            pendingListeners.remove(placementId);
        if (pendingListener != null) {
            pendingListener.a(
                AdapterLoadError.TOO_MANY_REQUESTS,
                "Vungle experienced a load error: Load attempt for placementId: " + placementId + " has been cancelled due to new load started for the placementId " + placementId + ".");
        }

        pendingListeners.put(placementId, loadListener);
    }

    @Override
    public void show(IMediationRewardedShowListener showListener) {
        // A missing placement id is reported as AD_NOT_LOADED rather than as a parameter failure,
        // and no listener is stored.
        if (placementId == null || placementId.isEmpty()) {
            showListener.a(
                AdapterShowError.AD_NOT_LOADED,
                "Vungle experienced a show error: PlacementId is empty");
            return;
        }

        if (Vungle.canPlayAd(placementId)) {
            this.showListener = showListener;
            Vungle.playAd(placementId, null, playCallback);
        } else {
            // When canPlayAd is false the failure is reported synchronously, and showListener
            // keeps its earlier value.
            showListener.a(AdapterShowError.AD_NOT_LOADED, "Ad can't be played");
        }
    }

    @Override
    public void showWithMarkup(IMediationRewardedShowListener showListener, String adm) {
        if (placementId == null || placementId.isEmpty()) {
            showListener.a(
                AdapterShowError.AD_NOT_LOADED,
                "Vungle experienced a show error: PlacementId is empty");
            return;
        }

        if (Vungle.canPlayAd(placementId, adm)) {
            this.showListener = showListener;
            Vungle.playAd(placementId, adm, null, playCallback);
        } else {
            showListener.a(AdapterShowError.AD_NOT_LOADED, "Ad can't be played");
        }
    }
}
