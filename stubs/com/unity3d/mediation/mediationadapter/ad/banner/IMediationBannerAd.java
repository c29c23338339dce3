// Stand-in for the host mediation SDK's adapter API (not served by any registry we reach).
package com.unity3d.mediation.mediationadapter.ad.banner;

import android.view.View;

public interface IMediationBannerAd {
    void load(IMediationBannerListener listener);

    String getPlacementId();

    void getBannerView(OnBannerViewReadyListener onBannerViewReadyListener);

    void destroy();

    interface OnBannerViewReadyListener {
        void onBannerViewReady(View bannerView);
    }
}
