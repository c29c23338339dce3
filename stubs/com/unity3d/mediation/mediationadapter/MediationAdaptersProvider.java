// Stand-in for the host mediation SDK's adapter API (not served by any registry we reach).
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerAdapter;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedAdapter;

public abstract class MediationAdaptersProvider {
    public abstract IMediationInitializationAdapter getInitializationAdapter();

    public abstract IMediationInterstitialAdapter getInterstitialAdapter();

    public abstract IMediationRewardedAdapter getRewardedAdapter();

    public abstract IMediationBannerAdapter getBannerAdapter();

    public abstract String getAdapterVersion();

    public abstract String getNetworkSdkVersion();
}
