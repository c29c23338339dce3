// Stand-in for the host mediation SDK's adapter API (not served by any registry we reach).
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.privacy.AdapterConsentStatus;
import com.unity3d.mediation.mediationadapter.privacy.AdapterDataPrivacyLaw;

import java.util.Map;

/**
 * Made by the host for each adapter call: the ad unit's parameters and the privacy consents.
 */
public class MediationAdapterConfiguration {
    private final Map<String, String> parameters;
    private final Map<AdapterDataPrivacyLaw, AdapterConsentStatus> consents;

    public MediationAdapterConfiguration(Map<String, String> parameters,
                                         Map<AdapterDataPrivacyLaw, AdapterConsentStatus> consents) {
        this.parameters = parameters;
        this.consents = consents;
    }

    /** The parameter under key, or null when absent. */
    public String a(String key) {
        return parameters.get(key);
    }

    /** The consent status given for each privacy law. */
    public Map<AdapterDataPrivacyLaw, AdapterConsentStatus> a() {
        return consents;
    }
}
