// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (firebase-dynamic-links is not served
// here). No server resolves short links: a long dynamic link (https://x.page.link/?link=<deep link>)
// gives its "link" parameter, any other link is taken as the deep link itself, and no link at
// all gives a null result, as Firebase does when there is no pending link.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    private FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return getDynamicLink(intent == null ? null : intent.getData());
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLink) {
        if (dynamicLink == null) {
            return Tasks.forResult(null);
        }
        Uri deepLink = dynamicLink;
        if (dynamicLink.isHierarchical()) {
            String link = dynamicLink.getQueryParameter("link");
            if (link != null && !link.isEmpty()) {
                deepLink = Uri.parse(link);
            }
        }
        return Tasks.forResult(new PendingDynamicLinkData(deepLink));
    }
}
