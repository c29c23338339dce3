/*
 * Initializes the Vungle SDK for mediation and fetches Vungle bid tokens. initialize validates
 * appId, skips work when the shared VungleAds instance is already initialized, and otherwise
 * passes the SDK result to the caller with a fallback error. Bid tokens come straight from the
 * Vungle SDK.
 */
package com.unity3d.mediation.vungleadapter

import android.content.Context
import com.unity3d.mediation.mediationadapter.AdUnitFormat
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError
import com.unity3d.mediation.mediationadapter.errors.HeaderBiddingTokenError
import com.unity3d.mediation.vungleadapter.vungle.IVungleAds
import com.unity3d.mediation.vungleadapter.vungle.InitializationRequestData
import com.unity3d.mediation.vungleadapter.vungle.VungleAds
import com.vungle.warren.Vungle

class VungleInitializationAdapter : IMediationInitializationAdapter
{
    companion object
    {
        private val TAG = VungleInitializationAdapter::class.simpleName
    }

    // The same singleton the banner adapter uses by default, so initialization here lets later
    // banner loads skip their own.
    private val vungleAds: IVungleAds = VungleAds.INSTANCE

    override fun initialize(context: Context,
                   initializationListener: IMediationInitializationListener,
                   adapterConfiguration: MediationAdapterConfiguration
    ) {
        // Built before the appId check and passed on only in the path that actually initializes.
        val initializationRequestData = InitializationRequestData.fromConfiguration(adapterConfiguration)

        val appId = adapterConfiguration.a("appId")
        // A null or empty appId fails with ADAPTER_PARAM_FAILURE before any SDK call.
        if (appId.isNullOrEmpty()) {
            initializationListener.onInitializationFailed(AdapterInitializationError.ADAPTER_PARAM_FAILURE,
                "${TAG}Initialization Failed, appKey is empty.")
            return
        }

        // If already initialized, report success at once rather than initializing again.
        if (vungleAds.isInitialized) {
            initializationListener.onInitialized()
            return
        }

        vungleAds.initialize(context, initializationRequestData,
            object : IMediationInitializationListener {
                override fun onInitialized() {
                    initializationListener.onInitialized()
                }

                // A null error becomes ADAPTER_AD_NETWORK_ERROR and a null message becomes
                // "Unknown", both prefixed with TAG.
                override fun onInitializationFailed(error: AdapterInitializationError?, errorMessage: String?) {
                    initializationListener.onInitializationFailed(error ?: AdapterInitializationError.ADAPTER_AD_NETWORK_ERROR,
                        "$TAG Initialization failed. ${errorMessage ?: "Unknown"}")
                }
            })
    }

    override fun fetchHeaderBiddingToken(context: Context,
                   adUnitFormat: AdUnitFormat,
                   headerBiddingTokenFetchListener: IHeaderBiddingTokenFetchListener) {
        // The token is read synchronously from the SDK and may be null.
        val token: String? = Vungle.getAvailableBidTokens(context)
        // Null and empty are both reported as NO_TOKEN, so onTokenFetched only receives a
        // non-empty string.
        if (token.isNullOrEmpty()) {
            headerBiddingTokenFetchListener.onTokenFetchFailed(HeaderBiddingTokenError.NO_TOKEN,
                "Vungle returned a null or empty token.")
            return
        }
        headerBiddingTokenFetchListener.onTokenFetched(token)
    }
}
