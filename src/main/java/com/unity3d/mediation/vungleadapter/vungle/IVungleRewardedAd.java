/*
 * Rewarded counterpart of the interstitial interface: plain and markup-carrying load and show,
 * each reporting through the rewarded load or show listener passed in.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedShowListener;

public interface IVungleRewardedAd {
    void load(IMediationRewardedLoadListener loadCallback);

    void loadWithMarkup(String adm, IMediationRewardedLoadListener loadCallback);

    void show(IMediationRewardedShowListener showCallback);

    void showWithMarkup(IMediationRewardedShowListener showCallback, String adm);
}
