// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging). The real library
// gets its token from Google Play services' Instance ID service on the device, which a host run
// does not have (its getToken fails with MISSING_INSTANCEID_SERVICE). This one issues the token
// itself, as FCM does for an app instance: the installation's Firebase ID joined to a random part,
// kept in the app's preferences until deleteToken.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import java.security.SecureRandom;

public class FirebaseMessaging {
    private static final String KEY_TOKEN = "token";
    private static final String KEY_AUTO_INIT = "auto_init";

    private final SharedPreferences prefs;

    private FirebaseMessaging(FirebaseApp app) {
        prefs = app.getApplicationContext()
                .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    /** The messaging instance of the default FirebaseApp (which must be initialised). */
    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging(FirebaseApp.getInstance());
    }

    /** This instance's token, issued on first request and the same until deleteToken. */
    public Task<String> getToken() {
        String token = prefs.getString(KEY_TOKEN, null);
        if (token != null) return Tasks.forResult(token);
        return FirebaseInstallations.getInstance().getId().onSuccessTask(fid -> {
            byte[] random = new byte[32];
            new SecureRandom().nextBytes(random);
            String issued = fid + ":" + Base64.encodeToString(random, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            prefs.edit().putString(KEY_TOKEN, issued).apply();
            return Tasks.forResult(issued);
        });
    }

    public void setAutoInitEnabled(boolean enable) {
        prefs.edit().putBoolean(KEY_AUTO_INIT, enable).apply();
    }

    /** Drops the token; the next getToken issues a new one. */
    public Task<Void> deleteToken() {
        prefs.edit().remove(KEY_TOKEN).apply();
        return Tasks.forResult(null);
    }
}
