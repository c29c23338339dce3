/*
 * Builds Vungle banner ads for the mediation layer. createBannerAd reads the placement and picks a
 * Vungle size once, then returns an ad whose load initializes Vungle only when needed and loads
 * the placement afterwards. One vungleBannerAd does the load, view retrieval and destroy, while
 * pickAdSize maps a requested size to the largest supported Vungle size that fits.
 */
package com.unity3d.mediation.vungleadapter

import android.content.Context
import android.util.Size
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration
import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerAd
import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerAdapter
import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerListener
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError
import com.unity3d.mediation.vungleadapter.vungle.IVungleAds
import com.unity3d.mediation.vungleadapter.vungle.InitializationRequestData
import com.unity3d.mediation.vungleadapter.vungle.VungleAds
import com.vungle.warren.AdConfig

class BannerAdapter(private val vungleAds: IVungleAds) : IMediationBannerAdapter {

    /**
     * This no-argument constructor, used by VungleAdaptersProvider, binds the shared
     * VungleAds.INSTANCE; the primary constructor accepts any IVungleAds.
     */
    constructor() : this(VungleAds.INSTANCE)

    override fun createBannerAd(context: Context, adSize: Size, adapterConfiguration: MediationAdapterConfiguration)
    : IMediationBannerAd {
        // Computed here so that a later lazy initialization in load uses this configuration's
        // data.
        val initializationRequestData = InitializationRequestData.fromConfiguration(adapterConfiguration)

        // May be null; load then fails with ADAPTER_PARAM_FAILURE instead of initializing.
        val bannerPlacement = adapterConfiguration.a("placementId")
        // Null when no supported size fits; that failure is reported only once load reaches
        // loadPlacement.
        val vungleAdSize = pickAdSize(adSize)

        // Created eagerly, before load, and shared by load, getBannerView and destroy of the
        // returned ad.
        val vungleBannerAd = vungleAds.createBannerAd()

        return object : IMediationBannerAd {
            private var listener: IMediationBannerListener? = null

            private fun setListener(listener: IMediationBannerListener) {
                this.listener = listener
            }

            private fun loadPlacement(placementId: String,
                                      listener: IMediationBannerListener) {
                // Rejects both a null size and any size AdConfig does not classify as a banner
                // size, reporting the requested width and height.
                if (vungleAdSize == null || !AdConfig.AdSize.isBannerAdSize(vungleAdSize)) {
                    listener.onFailedToLoad(AdapterLoadError.ADAPTER_PARAM_FAILURE,
                        "Vungle banners doesn't support the passed banner size(w:${adSize.width}, h:${adSize.height})")
                    return
                }

                vungleBannerAd.load(placementId, vungleAdSize, listener)
            }

            // The order matters: placement check first, then an immediate load if Vungle is
            // already initialized, otherwise initialize and load from the success callback.
            override fun load(listener: IMediationBannerListener) {
                setListener(listener)

                if(bannerPlacement == null) {
                    listener.onFailedToLoad(AdapterLoadError.ADAPTER_PARAM_FAILURE, "Empty placement.")
                    return
                }

                if (vungleAds.isInitialized) {
                    loadPlacement(bannerPlacement, listener)
                    return
                }

                vungleAds.initialize(context, initializationRequestData,
                    object : IMediationInitializationListener {
                        override fun onInitialized() {
                            loadPlacement(bannerPlacement, listener)
                        }

                        // A null error or message falls back to UNKNOWN and "-", so the listener
                        // always gets a non-null description.
                        override fun onInitializationFailed(error: AdapterInitializationError?, error_message: String?) {
                            listener.onFailedToLoad(AdapterLoadError.INITIALIZATION_ERROR,
                                "Vungle experienced a load error: ${(error ?:
                                AdapterInitializationError.UNKNOWN)} : ${(error_message ?: "-")}")
                        }
                    })
            }

            override fun getPlacementId() : String {
                // Throws NullPointerException when the configuration had no placementId.
                return bannerPlacement!!
            }

            override fun getBannerView(onBannerReadyListener: IMediationBannerAd.OnBannerViewReadyListener) {
                // The non-null assertions throw if either the placement or the picked size was
                // null, so call this only when both were resolved, as after a successful load.
                vungleBannerAd.getBannerView(bannerPlacement!!, vungleAdSize!!, onBannerReadyListener)
            }

            override fun destroy() {
                vungleBannerAd.destroy()
            }
        }
    }

    companion object {
        /**
         * Tries MREC, leaderboard, banner, then short banner, and each candidate needs both width
         * and height at least its own. For example, a size that meets the leaderboard's dimensions
         * but is shorter than MREC yields BANNER_LEADERBOARD, and one smaller than the short
         * banner yields null.
         */
        internal fun pickAdSize(adSize: Size): AdConfig.AdSize? {
            // An exact MREC request always passes the inner check and returns VUNGLE_MREC.
            return if (isMrecSize(adSize)) {
                if (adSize.width >= AdConfig.AdSize.VUNGLE_MREC.width && adSize.height >= AdConfig.AdSize.VUNGLE_MREC.height) {
                    AdConfig.AdSize.VUNGLE_MREC
                } else {
                    return null
                }
            } else {
                if (adSize.width >= AdConfig.AdSize.VUNGLE_MREC.width && adSize.height >= AdConfig.AdSize.VUNGLE_MREC.height) {
                    AdConfig.AdSize.VUNGLE_MREC
                } else if (adSize.width >= AdConfig.AdSize.BANNER_LEADERBOARD.width && adSize.height >= AdConfig.AdSize.BANNER_LEADERBOARD.height) {
                    AdConfig.AdSize.BANNER_LEADERBOARD
                } else if (adSize.width >= AdConfig.AdSize.BANNER.width && adSize.height >= AdConfig.AdSize.BANNER.height) {
                    AdConfig.AdSize.BANNER
                } else if (adSize.width >= AdConfig.AdSize.BANNER_SHORT.width && adSize.height >= AdConfig.AdSize.BANNER_SHORT.height) {
                    AdConfig.AdSize.BANNER_SHORT
                } else {
                    return null
                }
            }
        }

        /**
         * True only when both dimensions match exactly.
         */
        internal fun isMrecSize(adSize: Size) : Boolean {
            return adSize.width == AdConfig.AdSize.VUNGLE_MREC.width && adSize.height == AdConfig.AdSize.VUNGLE_MREC.height
        }
    }
}
