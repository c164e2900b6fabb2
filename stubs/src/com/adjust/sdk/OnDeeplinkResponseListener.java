// Stand-in for Adjust SDK v4's OnDeeplinkResponseListener: asked whether a deferred deep link
// should be opened.
package com.adjust.sdk;

import android.net.Uri;

public interface OnDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
