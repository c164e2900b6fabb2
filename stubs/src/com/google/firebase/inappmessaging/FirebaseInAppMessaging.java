// Stand-in for Firebase In-App Messaging's FirebaseInAppMessaging (firebase-inappmessaging is not
// served here). No campaigns are fetched, so no message is ever shown; it keeps the listeners the
// screens register, each once however often it is added, as Firebase does, until it is removed.
package com.google.firebase.inappmessaging;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FirebaseInAppMessaging {
    private static FirebaseInAppMessaging instance;

    private final Set<FirebaseInAppMessagingImpressionListener> impressionListeners = new CopyOnWriteArraySet<>();
    private final Set<FirebaseInAppMessagingClickListener> clickListeners = new CopyOnWriteArraySet<>();

    private FirebaseInAppMessaging() {
    }

    public static synchronized FirebaseInAppMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseInAppMessaging();
        }
        return instance;
    }

    public void addImpressionListener(FirebaseInAppMessagingImpressionListener listener) {
        impressionListeners.add(listener);
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }

    public void removeImpressionListener(FirebaseInAppMessagingImpressionListener listener) {
        impressionListeners.remove(listener);
    }

    public void removeClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.remove(listener);
    }
}
