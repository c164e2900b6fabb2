// Part of the stand-in for the app's REST API: the ID tokens it issues (what the app sends as
// "Authorization: Bearer <token>") and their check. A token is header.payload.signature (HMAC-SHA256 with a key made
// at start-up); the payload carries user_id/sub (the identity's uid), jaldavel_user_id when the uid is linked to a
// user, email, iat and exp, so the sign-in stand-in can read the claims the app reads.
package apistub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Auth {
    static final long TOKEN_SECONDS = 3600;

    /** A checked token: the identity's uid and, when linked, the user's id. */
    static final class Session {
        final String uid;
        final Integer userId;
        final String token;

        Session(String uid, Integer userId, String token) {
            this.uid = uid;
            this.userId = userId;
            this.token = token;
        }
    }

    private final Store store;
    private final byte[] key = new byte[32];
    private final Set<String> revoked = new HashSet<>();
    private final Map<String, String> refreshTokens = new HashMap<>(); // refresh token -> uid
    private final Map<String, String> providers = new HashMap<>();      // uid -> sign-in provider

    Auth(Store store) {
        this.store = store;
        new SecureRandom().nextBytes(key);
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }

    /** Issues an ID token for the uid (linked user read now). */
    String issue(String uid, String provider) {
        if (provider != null) providers.put(uid, provider);
        Store.User u = store.userByUid(uid);
        long now = System.currentTimeMillis() / 1000;
        JsonObject p = new JsonObject();
        p.addProperty("iss", "apistub");
        p.addProperty("sub", uid);
        p.addProperty("user_id", uid);
        if (u != null) {
            p.addProperty("jaldavel_user_id", u.id);
            if (u.email != null) p.addProperty("email", u.email);
        }
        JsonObject fb = new JsonObject();
        fb.addProperty("sign_in_provider", providers.getOrDefault(uid, u == null ? "anonymous" : "password"));
        p.add("firebase", fb);
        p.addProperty("iat", now);
        p.addProperty("exp", now + TOKEN_SECONDS);
        p.addProperty("jti", newUid());
        String head = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = head + "." + b64(p.toString().getBytes(StandardCharsets.UTF_8));
        return body + "." + b64(sign(body));
    }

    String providerOf(String uid) {
        return providers.get(uid);
    }

    String refreshTokenFor(String uid) {
        String r = newUid() + newUid();
        refreshTokens.put(r, uid);
        return r;
    }

    String uidOfRefresh(String refresh) {
        return refresh == null ? null : refreshTokens.get(refresh);
    }

    /** A one-use custom token (LINE sign-in) that the identity service exchanges for an ID token. */
    String customToken(String uid) {
        // a fresh nonce each time: a custom token is used once, and the same account signs in again later
        String body = b64(("custom:" + uid + "|" + newUid()).getBytes(StandardCharsets.UTF_8));
        return body + "." + b64(sign(body));
    }

    String uidOfCustomToken(String token) {
        int dot = token == null ? -1 : token.indexOf('.');
        if (dot < 0) return null;
        String body = token.substring(0, dot);
        if (!MessageDigest.isEqual(b64(sign(body)).getBytes(StandardCharsets.UTF_8), token.substring(dot + 1).getBytes(StandardCharsets.UTF_8))) return null;
        String s = new String(Base64.getUrlDecoder().decode(body), StandardCharsets.UTF_8);
        if (!s.startsWith("custom:") || !revoked.add("custom:" + token)) return null;
        return s.substring(7, s.lastIndexOf('|'));
    }

    void revoke(String token) {
        if (token != null) revoked.add(token);
    }

    /** Checks the Authorization header ("Bearer x" or just x); null when missing, forged, expired or revoked. */
    Session sessionOf(String authorization) {
        if (authorization == null) return null;
        String t = authorization.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        String[] parts = t.split("\\.");
        if (parts.length != 3 || revoked.contains(t)) return null;
        String body = parts[0] + "." + parts[1];
        if (!MessageDigest.isEqual(b64(sign(body)).getBytes(StandardCharsets.UTF_8), parts[2].getBytes(StandardCharsets.UTF_8))) return null;
        JsonObject p;
        try {
            p = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        if (p.get("exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
        String uid = p.get("user_id").getAsString();
        Store.User u = store.userByUid(uid);
        return new Session(uid, u == null ? null : u.id, t);
    }
}
