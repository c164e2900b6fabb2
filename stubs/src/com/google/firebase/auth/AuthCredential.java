// Stand-in for Firebase Auth's AuthCredential (firebase-auth is not served here): the provider and
// the token the app got from that provider's own sign-in.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    final String idToken;
    final String accessToken;

    AuthCredential(String provider, String idToken, String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public String getProvider() {
        return provider;
    }

    public String getSignInMethod() {
        return provider;
    }

    /** The provider's token this credential carries, or null when it carries none. */
    String token() {
        if (idToken != null && !idToken.isEmpty()) return idToken;
        if (accessToken != null && !accessToken.isEmpty()) return accessToken;
        return null;
    }
}
