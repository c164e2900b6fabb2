// Stand-in for Firebase Auth's FirebaseUser: a user built from what the sign-in call was given.
// getIdToken answers with an unsigned JWT-shaped token naming the uid, provider and e-mail.
package com.google.firebase.auth;

import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class FirebaseUser implements UserInfo {
    private final String uid;
    private final String providerId;
    private final String displayName;
    private final String email;
    private final List<UserInfo> providerData;
    private long issuedAtSeconds;

    FirebaseUser(String uid, String providerId, String displayName, String email) {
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
        this.issuedAtSeconds = System.currentTimeMillis() / 1000;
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

    /** A fresh token when forceRefresh is set, otherwise the one issued last. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (forceRefresh) {
            issuedAtSeconds = System.currentTimeMillis() / 1000;
        }
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", uid);
        claims.put("user_id", uid);
        claims.put("iat", issuedAtSeconds);
        claims.put("exp", issuedAtSeconds + 3600);
        if (email != null) claims.put("email", email);
        Map<String, Object> firebase = new LinkedHashMap<>();
        firebase.put("sign_in_provider", providerId);
        claims.put("firebase", firebase);
        return Tasks.forResult(new GetTokenResult(encode(claims), claims));
    }

    private static String encode(Map<String, Object> claims) {
        String header = base64("{\"alg\":\"none\",\"typ\":\"JWT\"}");
        String payload = base64(new JSONObject(claims).toString());
        return header + "." + payload + ".";
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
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
