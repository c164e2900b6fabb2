// Stand-in for Firebase Auth's UserInfo: one provider entry of a FirebaseUser.
package com.google.firebase.auth;

public interface UserInfo {
    String getUid();

    String getProviderId();

    String getDisplayName();

    String getEmail();
}
