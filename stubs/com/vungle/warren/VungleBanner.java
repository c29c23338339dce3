// Stand-in for the ad network's SDK (com.vungle.warren), which no registry we reach serves.
package com.vungle.warren;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A loaded banner's view; it shows nothing. */
public class VungleBanner extends FrameLayout {
    VungleBanner(Context context) {
        super(context);
    }

    /** Detaches the banner from its parent, if any. */
    public void destroyAd() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
