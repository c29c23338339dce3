/*
 * Both load and getBannerView take the same placement id and AdSize, so a caller passes one pair
 * to both; results arrive through listeners rather than return values.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerAd;
import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerListener;
import com.vungle.warren.AdConfig;

/**
 * One banner per mediation banner ad: load it, hand its view over, destroy it.
 */
public interface IVungleBannerAd {
    void load(String placementId, AdConfig.AdSize adSize, IMediationBannerListener listener);

    void getBannerView(String placementId, AdConfig.AdSize adSize, IMediationBannerAd.OnBannerViewReadyListener listener);

    void destroy();
}
