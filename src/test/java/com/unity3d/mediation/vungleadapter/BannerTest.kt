/*
 * Exercises the Vungle banner adapter under Robolectric, with the SDK reset before each test: a
 * load and view hand-over, the size table of pickAdSize, and the load failures.
 */
package com.unity3d.mediation.vungleadapter

import android.util.Size
import android.view.View
import android.widget.FrameLayout
import com.vungle.warren.AdConfig.AdSize
import com.vungle.warren.Vungle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerTest {
    private val adapter = VungleAdaptersProvider().bannerAdapter

    @Before
    fun resetSdk() = Vungle.reset()

    @Test
    fun loadHandsTheViewOverAndDestroyRemovesIt() {
        val ad = adapter.createBannerAd(context, Size(320, 50), config("appId" to "app", "placementId" to "banner"))
        val listener = Recorder()
        ad.load(listener)
        idle()
        assertEquals(listOf("loaded"), listener.events)

        var view: View? = null
        // The view is used on the next line, so getBannerView must call back before returning.
        ad.getBannerView { view = it }
        val parent = FrameLayout(context)
        parent.addView(view)
        ad.destroy()
        // destroy must take the view off whatever parent the host attached it to.
        assertNull(view!!.parent)
        assertEquals("banner", ad.placementId)
    }

    @Test
    fun pickAdSizeTakesTheFirstSizeThatFits() {
        // Together these asserts fix the order sizes are tried in. 800x300 fits everything yet
        // gets MREC. 728x249 is too short for MREC. 320x89 is too narrow for leaderboard, 319x50
        // too narrow for BANNER, and 299x250 fits none.
        assertEquals(AdSize.VUNGLE_MREC, BannerAdapter.pickAdSize(Size(300, 250)))
        assertEquals(AdSize.VUNGLE_MREC, BannerAdapter.pickAdSize(Size(800, 300)))
        assertEquals(AdSize.BANNER_LEADERBOARD, BannerAdapter.pickAdSize(Size(728, 249)))
        assertEquals(AdSize.BANNER, BannerAdapter.pickAdSize(Size(320, 89)))
        assertEquals(AdSize.BANNER_SHORT, BannerAdapter.pickAdSize(Size(319, 50)))
        assertNull(BannerAdapter.pickAdSize(Size(299, 250)))
    }

    @Test
    fun loadErrors() {
        val noPlacement = Recorder()
        adapter.createBannerAd(context, Size(320, 50), config("appId" to "app")).load(noPlacement)
        // Asserted without idle, so a missing placement fails at once.
        assertEquals(listOf("failed ADAPTER_PARAM_FAILURE: Empty placement."), noPlacement.events)

        val noSize = Recorder()
        adapter.createBannerAd(context, Size(200, 40), config("appId" to "app", "placementId" to "banner")).load(noSize)
        idle()
        assertEquals(listOf("failed ADAPTER_PARAM_FAILURE: Vungle banners doesn't support the passed banner size(w:200, h:40)"),
            noSize.events)

        // The earlier loads may have started the SDK; reset makes this load initialize again,
        // where the missing app id fails.
        Vungle.reset()
        val initFailure = Recorder()
        adapter.createBannerAd(context, Size(320, 50), config("placementId" to "banner")).load(initFailure)
        idle()
        assertEquals(listOf("failed INITIALIZATION_ERROR: Vungle experienced a load error: ADAPTER_AD_NETWORK_ERROR : Invalid app id"),
            initFailure.events)
    }
}
