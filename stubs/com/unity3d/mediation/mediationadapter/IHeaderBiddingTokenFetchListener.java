// Stand-in for the host mediation SDK's adapter API (not served by any registry we reach).
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.errors.HeaderBiddingTokenError;

public interface IHeaderBiddingTokenFetchListener {
    void onTokenFetched(String token);

    void onTokenFetchFailed(HeaderBiddingTokenError error, String message);
}
