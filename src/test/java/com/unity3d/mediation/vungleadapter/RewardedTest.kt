/*
 * Runs a rewarded placement from load to show and expects the reward between impression and close.
 */
package com.unity3d.mediation.vungleadapter

import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedAd
import com.vungle.warren.Vungle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardedTest {

    @Test
    fun loadThenShowHandsTheRewardOver() {
        Vungle.reset()
        val ad = VungleAdaptersProvider().rewardedAdapter
            .b(context, config("appId" to "app", "placementId" to "reward")) as IMediationRewardedAd
        val load = Recorder()
        ad.a(load)
        idle()
        assertEquals(listOf("loaded"), load.events)

        val show = ShowRecorder()
        ad.a(context, show)
        idle()
        // "reward 1.0" comes from the b() of the reward handed to the show listener.
        assertEquals(listOf("shown", "impression", "reward 1.0", "closed"), show.events)
    }
}
