// Stand-in for Firebase Auth's AdditionalUserInfo: the provider profile of a sign-in.
package com.google.firebase.auth;

import java.util.Collections;
import java.util.Map;

/**
 * Firebase's AdditionalUserInfo also offers isNewUser and getUsername. This one keeps only the
 * provider id and a read-only profile.
 */
public class AdditionalUserInfo {
    private final String providerId;
    private final Map<String, Object> profile;

    AdditionalUserInfo(String providerId, Map<String, Object> profile) {
        this.providerId = providerId;
        this.profile = Collections.unmodifiableMap(profile);
    }

    public String getProviderId() {
        return providerId;
    }

    public Map<String, Object> getProfile() {
        return profile;
    }
}
