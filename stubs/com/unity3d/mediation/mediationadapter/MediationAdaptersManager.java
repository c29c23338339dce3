// Stand-in for the host mediation SDK's adapter API (not served by any registry we reach).
package com.unity3d.mediation.mediationadapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Where adapter modules register their provider, and where the host looks it up by network.
 */
public final class MediationAdaptersManager {
    private static final Map<AdNetwork, MediationAdaptersProvider> providers = new ConcurrentHashMap<>();

    private MediationAdaptersManager() {}

    public static void registerAdNetwork(AdNetwork adNetwork, MediationAdaptersProvider provider) {
        providers.put(adNetwork, provider);
    }

    /** The provider registered for adNetwork, or null. */
    public static MediationAdaptersProvider getAdaptersProvider(AdNetwork adNetwork) {
        return providers.get(adNetwork);
    }
}
