/*
 * Wraps the static Banners calls of the Vungle SDK. load keeps nothing and only reports success or
 * a mapped failure. getBannerView fetches the banner at once, stores it and passes it on. destroy
 * therefore only reaches a banner obtained through getBannerView on this instance.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerAd;
import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerListener;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.error.VungleException;

/**
 * Loads through the SDK's Banners and keeps the banner it hands out, so that destroy can reach it.
 */
public class VungleBannerAd implements IVungleBannerAd {

    /**
     * Null until getBannerView runs; each call replaces it, so destroy reaches only the latest
     * banner.
     */
    private VungleBanner vungleBanner;

    @Override
    public void load(String placementId, AdConfig.AdSize adSize, IMediationBannerListener listener) {
        Banners.loadBanner(placementId, adSize, new LoadAdCallback() {
            @Override
            public void onAdLoad(String placementId) {
                listener.onLoaded();
            }

            @Override
            public void onError(String placementId, VungleException vungleException) {
                // VungleErrorCode turns the same exception into both the mediation error and its
                // text.
                listener.onFailedToLoad(
                    VungleErrorCode.toLoadError(vungleException),
                    VungleErrorCode.describe(vungleException));
            }
        });
    }

    @Override
    public void getBannerView(String placementId, AdConfig.AdSize adSize, IMediationBannerAd.OnBannerViewReadyListener listener) {
        vungleBanner = Banners.getBanner(placementId, adSize, null);
        listener.onBannerViewReady(vungleBanner);
    }

    @Override
    public void destroy() {
        if (vungleBanner != null) {
            vungleBanner.destroyAd();
        }
    }
}
