// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is not served here). It keeps the
// signed-in user in memory and answers each sign-in with a user built from what it was given: the
// uid comes from the e-mail, the provider token or the custom token (a random id for anonymous
// sign-in). Empty or malformed input fails the way Firebase does, through the returned Task.
// Provider sign-in through a web page (Apple, Twitter) has no page to open here and ends as
// cancelled by the user.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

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
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""),
                "anonymous", null, null);
        return signedIn(user, null, new HashMap<>());
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || password == null || password.isEmpty() || !email.contains("@")) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_EMAIL", "The email address or password is empty or badly formatted."));
        }
        String normalized = email.trim().toLowerCase();
        FirebaseUser user = new FirebaseUser(idFrom("password", normalized), "password", null, normalized);
        Map<String, Object> profile = new HashMap<>();
        profile.put("email", normalized);
        return signedIn(user, null, profile);
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect."));
        }
        FirebaseUser user = new FirebaseUser(idFrom("custom", token), "custom", null, null);
        return signedIn(user, null, new HashMap<>());
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String token = credential == null ? null : credential.token();
        if (token == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."));
        }
        FirebaseUser user = new FirebaseUser(idFrom(credential.getProvider(), token),
                credential.getProvider(), null, null);
        return signedIn(user, credential, new HashMap<>());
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

    /** A stable 28-character id for the same provider and key, the length Firebase uids have. */
    private static String idFrom(String provider, String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((provider + ":" + key).getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
            for (int i = 0; i < 28; i++) {
                out.append(alphabet.charAt((digest[i] & 0xff) % alphabet.length()));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
