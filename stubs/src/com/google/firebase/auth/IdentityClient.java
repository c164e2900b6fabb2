// Part of the Firebase Auth stand-in: the calls to the identity service behind it, the identity endpoints of the API
// stand-in (identity/v1/...) at the app's base-URL setting (the system property "api.base.url"). Each call posts a
// JSON body and gives back the JSON answer, or throws the FirebaseAuthException that Firebase gives for that answer.
package com.google.firebase.auth;

import android.util.Base64;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseNetworkException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

final class IdentityClient {
    static final String BASE_URL_PROPERTY = "api.base.url";

    private IdentityClient() {
    }

    static JSONObject post(String method, JSONObject body) throws FirebaseException {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            throw new FirebaseNetworkException("No identity service: the base URL setting is empty.");
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/")
                    + "identity/v1/" + method).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            String text = in == null ? "" : read(in);
            c.disconnect();
            if (code < 400) return new JSONObject(text);
            throw failure(message(text));
        } catch (IOException | JSONException e) {
            throw new FirebaseNetworkException("The identity service could not be reached: " + e.getMessage());
        }
    }

    /** Firebase's exception for the identity service's error message. */
    private static FirebaseAuthException failure(String message) {
        switch (message) {
            case "EMAIL_NOT_FOUND":
                return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                        "There is no user record corresponding to this identifier.");
            case "INVALID_PASSWORD":
                return new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                        "The password is invalid or the user does not have a password.");
            // Firebase Auth throws its subclass FirebaseAuthUserCollisionException for
            // ERROR_EMAIL_ALREADY_IN_USE, but here EMAIL_EXISTS gives a plain
            // FirebaseAuthException, so a catch for the collision class never matches.
            case "EMAIL_EXISTS":
                return new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account.");
            case "INVALID_CUSTOM_TOKEN":
                return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN",
                        "The custom token format is incorrect.");
            // Every other error message becomes an invalid-credentials exception with code
            // ERROR_INVALID_CREDENTIAL and the service's text as its message. Firebase Auth
            // instead picks a specific class and code per error; for example, USER_DISABLED gives
            // a FirebaseAuthInvalidUserException with ERROR_USER_DISABLED.
            default:
                return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", message);
        }
    }

    private static String message(String text) {
        try {
            JSONObject o = new JSONObject(text);
            Object error = o.opt("error");
            if (error instanceof JSONObject) return ((JSONObject) error).optString("message", text);
            if (error instanceof String) return (String) error;
            return o.optString("message", text);
        } catch (JSONException e) {
            return text;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        in.close();
        return buf.toString("UTF-8");
    }

    /** The claims of a JWT-shaped token (its middle part); empty when it has none. */
    static Map<String, Object> claims(String token) {
        Map<String, Object> claims = new LinkedHashMap<>();
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length < 2) return claims;
        try {
            JSONObject o = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING
                    | Base64.NO_WRAP), StandardCharsets.UTF_8));
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = o.get(key);
                claims.put(key, value == JSONObject.NULL ? null : value);
            }
        } catch (JSONException | IllegalArgumentException e) {
            claims.clear();
        }
        return claims;
    }
}
