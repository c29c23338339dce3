package com.unity3d.mediation.vungleadapter;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.vungleadapter.vungle.IVungleAds;
import com.unity3d.mediation.vungleadapter.vungle.IVungleInterstitialAd;
import com.unity3d.mediation.vungleadapter.vungle.InitializationRequestData;
import com.unity3d.mediation.vungleadapter.vungle.VungleAds;

/**
 * Interstitial implementation for Vungle
 *
 */
public class InterstitialAdapter implements IMediationInterstitialAdapter {

    /**
     * All ads created here initialize and load through this one IVungleAds instance.
     */
    final IVungleAds vungleAds;

    /**
     * Uses the process-wide VungleAds.INSTANCE, so adapters built this way share one
     * initialization state and one listener queue.
     */
    public InterstitialAdapter() {
        this(VungleAds.INSTANCE);
    }

    /**
     * Package-private; lets code in this package supply another IVungleAds.
     */
    InterstitialAdapter(IVungleAds vungleAds) {
        this.vungleAds = vungleAds;
    }

    /**
     * Creates an interstitial ad from the context and the ad configuration.
     *
     * @param context Context provided by the mediation SDK, used to initialize the ad network
     * @param mediationAdapterConfiguration Configuration containing custom parameters and values to
     * load the ad on ad networks.
     * @return IMediationInterstitialAd which loads and shows the ad.
     */
    public IMediationInterstitialAd createInterstitialAd(
        final Context context,
        final MediationAdapterConfiguration mediationAdapterConfiguration) {

        // Create a filled adData classed to fulfill pre-initialization information required to init the SDK
        InitializationRequestData initializationData = InitializationRequestData.fromConfiguration(mediationAdapterConfiguration);
        // Captured once: the returned ad uses these values for every load and show call it
        // receives.
        String placementId = mediationAdapterConfiguration.a("placementId");
        // A null adm selects the plain load and show path; any non-null value, even an empty one,
        // selects the markup path.
        String adm = mediationAdapterConfiguration.a("adm");
        // One IVungleInterstitialAd per created mediation ad; load and show both go through it.
        IVungleInterstitialAd ad = this.vungleAds.createInterstitialAd(placementId);

        // Define and return the adapter the mediation
        return new IMediationInterstitialAd() {

            /**
             * Loads the ad, using the ad markup when one is given.
             *
             * @param ad_markup ad markup, or null
             * @param loadListener listener notified of the load result
             */
            private void loadAd(String ad_markup, IMediationInterstitialLoadListener loadListener){
                // With no markup, the ad is loaded by placement id alone.
                if (ad_markup == null) {
                    ad.load(loadListener);
                    return;
                }
                ad.loadWithMarkup(ad_markup, loadListener);
            }

            /**
             * Method called by mediation for loading an ad. Initializes the SDK first when needed.
             * Initialization failures are reported through
             * {@link IMediationInterstitialLoadListener#a(AdapterLoadError, String)}
             *
             * @param loadListener listener notified of the load result
             */
            @Override
            public void a(final IMediationInterstitialLoadListener loadListener) {

                // Skip initialization when the SDK already reports ready; otherwise loading waits
                // for the init callback.
                if (vungleAds.isInitialized()) {
                    loadAd(adm, loadListener);
                    return;
                }

                // Loading is deferred until initialization finishes; on failure the listener gets
                // INITIALIZATION_ERROR and no load is attempted.
                vungleAds.initialize(context, initializationData, new IMediationInitializationListener() {
                    @Override
                    public void onInitialized() {
                        loadAd(adm, loadListener);
                    }

                    @Override
                    public void onInitializationFailed(AdapterInitializationError adapterInitializationError, String errorMessage) {
                        loadListener.a(
                            AdapterLoadError.INITIALIZATION_ERROR,
                            "Vungle experienced a load error: " + adapterInitializationError + " : " + errorMessage
                        );
                    }
                });
            }

            /**
             * Method called by mediation for showing a loaded ad, using the ad markup when one is given.
             *
             * @param showListener listener notified of the show events
             */
            @Override
            public void a(Context ctx, IMediationInterstitialShowListener showListener) {
                // Must make the same choice as loadAd: an ad loaded with markup is shown with that
                // same markup.
                if (adm == null) {
                    ad.show(showListener);
                    return;
                }

                ad.showWithMarkup(showListener, adm);

            }

            /**
             * Method called by mediation to get the ad unit.
             */
            @Override
            public String a() {
                // Never returns null: a missing placementId becomes an empty string.
                return (placementId == null) ? "" : placementId;
            }
        };
    }

    /**
     * Method called by mediation for creating an ad; delegates to
     * {@link #createInterstitialAd(Context, MediationAdapterConfiguration)}.
     *
     * @param context
     * @param mediationAdapterConfiguration
     * @return MediationInterstitial
     */
    @Override
    public IMediationAd b(Context context, MediationAdapterConfiguration mediationAdapterConfiguration) {
        return this.createInterstitialAd(context, mediationAdapterConfiguration);
    }
}
