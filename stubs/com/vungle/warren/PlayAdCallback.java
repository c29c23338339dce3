// Stand-in for the ad network's SDK (com.vungle.warren), which no registry we reach serves.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {
    /** Ad started. */
    void a(String placementId);

    /** Ad clicked. */
    void b(String placementId);

    /** Ad ended. */
    void c(String placementId);

    /** Reward earned. */
    void d(String placementId);

    /** Ad viewed (impression). */
    void e(String placementId);

    /** User left the app. */
    void f(String placementId);

    /** Creative id. */
    void g(String creativeId);

    void onAdEnd(String placementId, boolean completed, boolean clicked);

    void onError(String placementId, VungleException exception);
}
