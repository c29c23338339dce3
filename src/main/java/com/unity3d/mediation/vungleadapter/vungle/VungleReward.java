/*
 * Reward with fixed values: a() always returns an empty string and b() always returns "1.0", with
 * no state.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationReward;

public class VungleReward implements IMediationReward {

    @Override
    public String a() {
        return "";
    }

    @Override
    public String b() {
        return "1.0";
    }
}
