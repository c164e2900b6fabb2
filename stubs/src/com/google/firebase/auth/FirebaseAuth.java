// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is not served here). It keeps the
// signed-in user in memory; each sign-in asks the identity service behind it (the API stand-in's
// identity endpoints at the app's base-URL setting, see IdentityClient), whose answer names the
// user and carries the ID token the API then accepts. Malformed input fails the way Firebase does,
// through the returned Task, and so does an answer the service refuses.
// Provider sign-in through a web page (Apple, Twitter) has no page to open here and ends as
// cancelled by the user.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Called once with the current state on registration, then after each sign-in and sign-out. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        mainHandler.post(() -> {
            if (listeners.contains(listener)) listener.onAuthStateChanged(this);
        });
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> signInAnonymously() {
        return signIn("accounts:signUp", new JSONObject(), "anonymous", null, new HashMap<>());
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || password == null || password.isEmpty() || !email.contains("@")) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_EMAIL", "The email address or password is empty or badly formatted."));
        }
        String normalized = email.trim().toLowerCase();
        Map<String, Object> profile = new HashMap<>();
        profile.put("email", normalized);
        return signIn("accounts:signInWithPassword", body("email", normalized, "password", password),
                "password", null, profile);
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect."));
        }
        return signIn("accounts:signInWithCustomToken", body("token", token), "custom", null, new HashMap<>());
    }

    /** The SNS account is the one the provider's token names (its "sub" claim, else the token itself). */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String token = credential == null ? null : credential.token();
        if (token == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."));
        }
        Object sub = IdentityClient.claims(token).get("sub");
        String snsId = sub == null ? token : sub.toString();
        return signIn("accounts:signInWithIdp", body("providerId", credential.getProvider(), "snsId", snsId),
                credential.getProvider(), credential, new HashMap<>());
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return Tasks.forException(new FirebaseAuthException("ERROR_WEB_CONTEXT_CANCELED",
                "The web operation was canceled by the user (" + provider.getProviderId() + ")."));
    }

    /** No provider sign-in is ever left pending here. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public void signOut() {
        if (currentUser != null) {
            currentUser = null;
            notifyListeners();
        }
    }

    private Task<AuthResult> signIn(String method, JSONObject body, String providerId, AuthCredential credential,
                                    Map<String, Object> profile) {
        JSONObject answer;
        try {
            answer = IdentityClient.post(method, body);
        } catch (FirebaseException e) {
            return Tasks.forException(e);
        }
        String email = answer.isNull("email") ? null : answer.optString("email", null);
        FirebaseUser user = new FirebaseUser(answer.optString("localId"), providerId, null, email,
                answer.optString("idToken"), answer.optString("refreshToken"));
        return signedIn(user, credential, profile);
    }

    private static JSONObject body(String... keysAndValues) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) o.put(keysAndValues[i], keysAndValues[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    private Task<AuthResult> signedIn(FirebaseUser user, AuthCredential credential, Map<String, Object> profile) {
        currentUser = user;
        notifyListeners();
        String providerId = credential == null ? null : credential.getProvider();
        return Tasks.forResult(new AuthResult(user, credential, new AdditionalUserInfo(providerId, profile)));
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            mainHandler.post(() -> {
                if (listeners.contains(listener)) listener.onAuthStateChanged(this);
            });
        }
    }
}
