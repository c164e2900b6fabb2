// Stand-in for Firebase In-App Messaging's display callbacks, only for the error reason that the
// display error listener (h_2) receives. No campaign is ever displayed here, so no reason is named.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
    enum InAppMessagingErrorReason {
    }
}
