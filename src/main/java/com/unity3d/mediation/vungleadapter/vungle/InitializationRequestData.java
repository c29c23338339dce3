/*
 * Immutable bundle of the values VungleAds needs before initializing the SDK: app id, GDPR and
 * CCPA consent in Vungle's form, and a consent version. fromConfiguration builds it from the
 * mediation configuration; VungleAds.applyConsents reads the consent getters and initialize reads
 * the app id.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.privacy.AdapterConsentStatus;
import com.unity3d.mediation.mediationadapter.privacy.AdapterDataPrivacyLaw;
import com.vungle.warren.Vungle;

import java.util.Map;

public class InitializationRequestData {
    private final String appId;
    private final Vungle.Consent gdprConsent;
    private final String version;
    private final Vungle.Consent ccpaConsent;
    private final String adMarkup;
    public InitializationRequestData(String appId, Vungle.Consent gdprConsent, String version, Vungle.Consent ccpaConsent, String adMarkup) {
        this.appId = appId;
        this.gdprConsent = gdprConsent;
        this.version = version;
        this.ccpaConsent = ccpaConsent;
        this.adMarkup = adMarkup;
    }

    public String getAppId() {
        return this.appId;
    }

    public Vungle.Consent getGdprConsent() {
        return this.gdprConsent;
    }

    public String getVersion() {
        return this.version;
    }

    public Vungle.Consent getCcpaConsent() {
        return this.ccpaConsent;
    }

    /**
     * A law missing from the consent map yields null consent, which VungleAds skips instead of
     * sending an update. The version is always the fixed string "1.0.0", sent along with the GDPR
     * status.
     */
    public static InitializationRequestData fromConfiguration(MediationAdapterConfiguration mediationAdapterConfiguration) {
        Map<AdapterDataPrivacyLaw, AdapterConsentStatus> consentMap = mediationAdapterConfiguration.a();

        String appId = mediationAdapterConfiguration.a("appId");
        Vungle.Consent gdprConsentStatus = toVungleConsent(consentMap.get(AdapterDataPrivacyLaw.GDPR));
        Vungle.Consent ccpaConsentStatus = toVungleConsent(consentMap.get(AdapterDataPrivacyLaw.CCPA));
        String adMarkup = mediationAdapterConfiguration.a("adm");

        return new InitializationRequestData(appId, gdprConsentStatus, "1.0.0", ccpaConsentStatus, adMarkup);
    }

    private static Vungle.Consent toVungleConsent(AdapterConsentStatus adapterConsentStatus) {
        // Returned before the switch because switching on a null enum throws NullPointerException.
        if (adapterConsentStatus == null) {
            return null;
        }

        switch (adapterConsentStatus) {
            case GIVEN:
                return Vungle.Consent.OPTED_IN;
            case DENIED:
                return Vungle.Consent.OPTED_OUT;
        }

        // Any status other than GIVEN or DENIED also maps to null, so no consent update is sent
        // for it.
        return null;
    }
}
