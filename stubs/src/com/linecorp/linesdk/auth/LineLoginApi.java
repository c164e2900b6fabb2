// Stand-in for the LINE SDK's LineLoginApi (linesdk is not served here). There is no LINE app or
// web login to open: the login intent names an activity nothing here answers, so the result the
// app reads back is CANCEL, unless the result intent carries a LINE ID token under the extra
// "id_token" (a JWT whose payload holds sub, name, picture and email), which gives SUCCESS.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.Scope;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import org.json.JSONObject;

public class LineLoginApi {
    static final String ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : params.getScopes()) {
            scopes.add(scope.toString());
        }
        return new Intent(ACTION_LOGIN)
                .setPackage(context.getPackageName())
                .putExtra("channel_id", channelId)
                .putStringArrayListExtra("scopes", scopes);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        String raw = intent == null ? null : intent.getStringExtra("id_token");
        if (raw == null) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, new LineApiError("The login was canceled."));
        }
        try {
            String[] parts = raw.split("\\.");
            JSONObject payload = new JSONObject(new String(
                    Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP),
                    StandardCharsets.UTF_8));
            String subject = payload.getString("sub");
            LineIdToken token = new LineIdToken(raw, subject, payload.optString("name", null),
                    payload.optString("picture", null), payload.optString("email", null));
            return new LineLoginResult(LineApiResponseCode.SUCCESS, token, null);
        } catch (Exception e) {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null,
                    new LineApiError("The ID token could not be read: " + e.getMessage()));
        }
    }
}
