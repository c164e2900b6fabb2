// Stand-in for Firebase Auth's FirebaseUser: the user the identity service answered a sign-in with.
// getIdToken answers with the ID token that service issued (a new one from it when forced), and the
// claims that token carries.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.firebase.FirebaseException;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseUser implements UserInfo {
    private final String uid;
    private final String providerId;
    private final String displayName;
    private final String email;
    private final List<UserInfo> providerData;
    private String idToken;
    private final String refreshToken;

    FirebaseUser(String uid, String providerId, String displayName, String email, String idToken,
                 String refreshToken) {
        this.uid = uid;
        this.providerId = providerId;
        this.displayName = displayName;
        this.email = email;
        List<UserInfo> data = new ArrayList<>();
        // As with Firebase, the first entry is the Firebase account itself, then the linked provider.
        data.add(this);
        if (!"anonymous".equals(providerId)) {
            data.add(new ProviderEntry(uid, providerId, displayName, email));
        }
        this.providerData = Collections.unmodifiableList(data);
        this.idToken = idToken;
        this.refreshToken = refreshToken;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getProviderId() {
        return "firebase";
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    public boolean isAnonymous() {
        return "anonymous".equals(providerId);
    }

    public List<? extends UserInfo> getProviderData() {
        return providerData;
    }

    /** A fresh token from the identity service when forceRefresh is set, otherwise the one issued last. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (forceRefresh) {
            try {
                JSONObject body = new JSONObject();
                body.put("refresh_token", refreshToken);
                idToken = IdentityClient.post("token", body).optString("id_token");
            } catch (FirebaseException e) {
                return Tasks.forException(e);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return Tasks.forResult(new GetTokenResult(idToken, IdentityClient.claims(idToken)));
    }

    private static final class ProviderEntry implements UserInfo {
        private final String uid;
        private final String providerId;
        private final String displayName;
        private final String email;

        ProviderEntry(String uid, String providerId, String displayName, String email) {
            this.uid = uid;
            this.providerId = providerId;
            this.displayName = displayName;
            this.email = email;
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getProviderId() {
            return providerId;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public String getEmail() {
            return email;
        }
    }
}
