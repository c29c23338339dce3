/*
 * Checks that App Startup alone registers the Vungle provider with MediationAdaptersManager, wired
 * to the four adapter types. The version strings are asserted literally, so changing either
 * version must change this test too.
 */
package com.unity3d.mediation.vungleadapter

import androidx.startup.InitializationProvider
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupTest {

    @Test
    fun appStartupRegistersTheProviderWithItsAdaptersAndVersions() {
        // Robolectric runs the startup provider as Android would at app start; the test makes no
        // registration call itself.
        Robolectric.setupContentProvider(InitializationProvider::class.java)

        val provider = MediationAdaptersManager.getAdaptersProvider(AdNetwork.VUNGLE)
        assertTrue(provider is VungleAdaptersProvider)
        assertTrue(provider.initializationAdapter is VungleInitializationAdapter)
        assertTrue(provider.interstitialAdapter is InterstitialAdapter)
        assertTrue(provider.rewardedAdapter is RewardedAdapter)
        assertTrue(provider.bannerAdapter is BannerAdapter)
        assertEquals("1.0.1", provider.adapterVersion)
        assertEquals("6.12.0", provider.networkSdkVersion)
    }
}
