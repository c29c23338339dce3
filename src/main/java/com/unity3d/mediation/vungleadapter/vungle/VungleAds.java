package com.unity3d.mediation.vungleadapter.vungle;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Process-wide wrapper around the static SDK: it merges concurrent initialize calls into one
 * Vungle.init and tells every waiting listener the result.
 */
public class VungleAds implements IVungleAds {

    public static final VungleAds INSTANCE = new VungleAds();

    /**
     * Null until the first initialize call, then true while Vungle.init is in flight.
     */
    private final AtomicReference<Boolean> initializing = new AtomicReference<>();

    /**
     * Listeners waiting for the current init attempt; drained on success or on error.
     */
    private final ConcurrentLinkedQueue<IMediationInitializationListener> listeners = new ConcurrentLinkedQueue<>();

    @Override
    public void initialize(final Context context,
                              final InitializationRequestData initializationRequestData,
                              final IMediationInitializationListener mediationInitializationListener) {

        // Consent is applied on every call, before the initialized check, so consent updates still
        // reach an SDK that is already running.
        applyConsents(initializationRequestData);

        if (isInitialized()) {
            // Already running: notify at once without queuing.
            mediationInitializationListener.onInitialized();
            return;
        }

        // Queued before the in-progress check, so a caller arriving during init is notified along
        // with the others.
        this.listeners.add(mediationInitializationListener);

        // Checked and set in one step, so two concurrent callers cannot both start Vungle.init.
        if (Boolean.TRUE.equals(this.initializing.getAndSet(true))) {
            return;
        }

        // Initialize SDK
        Vungle.init(initializationRequestData.getAppId(), context.getApplicationContext(),
            new InitCallback() {
                @Override
                public void onSuccess() {
                    notifyInitSuccess();
                }

                @Override
                public void onAutoCacheAdAvailable(String message) {
                }

                @Override
                public void onError(VungleException vungleException) {
                    notifyInitError(vungleException);
                }
            });
    }

    private void notifyInitSuccess() {

        // The flag is cleared first, then the queue drained until empty: a listener added during
        // notification is either drained here or starts a fresh init, and none is left waiting.
        this.initializing.set(false);
        while(!listeners.isEmpty()) {
            IMediationInitializationListener l = listeners.poll();
            if (l != null) {
                l.onInitialized();
            }
        }
    }

    private void notifyInitError(VungleException vungleException) {
        // Cleared before the drain, so the next initialize call starts a fresh Vungle.init.
        this.initializing.set(false);
        while(!listeners.isEmpty()) {
            IMediationInitializationListener l = listeners.poll();
            if (l != null) {
                l.onInitializationFailed(
                    AdapterInitializationError.ADAPTER_AD_NETWORK_ERROR,
                    vungleException.getLocalizedMessage()
                );
            }
        }
    }

    /**
     * Null consents are skipped, and no update call is made for them.
     */
    private void applyConsents(InitializationRequestData initializationData) {
        // gdpr consent
        if (initializationData.getGdprConsent() != null) {
            Vungle.updateConsentStatus(initializationData.getGdprConsent(), initializationData.getVersion());
        }

        // ccpa consent
        if (initializationData.getCcpaConsent() != null) {
            Vungle.updateCCPAStatus(initializationData.getCcpaConsent());
        }
    }

    /*
      Initialization status should reflect the current state of the SDK. This method is
      used by external callers to determine if the underlying SDK is currently ready to be
      fired from within another callback.
     */
    @Override
    public boolean isInitialized() {
        return Vungle.isInitialized();
    }

    @Override
    public IVungleInterstitialAd createInterstitialAd(String placementId) {
        return new VungleInterstitialAd(placementId);
    }

    @Override
    public IVungleRewardedAd createRewardedAd(String placementId) {
        return new VungleRewardedAd(placementId);
    }

    @Override
    public IVungleBannerAd createBannerAd() {
        return new VungleBannerAd();
    }
}
