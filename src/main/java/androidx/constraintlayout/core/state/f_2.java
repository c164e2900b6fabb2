/*
 * Small callback object carrying one event string and an integer kind, shared by four interfaces.
 * getInterpolation treats the string as a curve description, h records it in EventFilter when
 * enabled, test checks campaign content against it, and updateTopic uses kind to choose between
 * z_2.e and z_2.d. Only updateTopic reads kind.
 */
package androidx.constraintlayout.core.state;

import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;
import com.google.firebase.inappmessaging.CommonTypesProto$TriggeringCondition;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.c0_2;
import com.google.firebase.messaging.x_2;
import com.google.firebase.messaging.z_2;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import eventfilter.EventFilter;

import motionutils.EasingCurve;

import reactive.ItemPredicate;

import tasks.AsyncResult;
import tasks.ResultContinuation;

import triggers.TriggerEvents;
import triggers.TriggerLog;

public final class f_2 implements b_2, FeatureManager.a_2, ItemPredicate, ResultContinuation {
    public final int kind;
    public final String event;

    public f_2(String event, int kind) {
        this.kind = kind;
        this.event = event;
    }

    /**
     * A false flag does nothing; any exception from EventFilter.addEvent is swallowed, so a
     * failure leaves the event unrecorded without reaching the caller.
     */
    @Override
    public final void h(boolean enabled) {
        String eventName = this.event;
        FacebookException.a_2 companion = FacebookException.Companion;
        if (enabled) {
            try {
                EventFilter.addEvent(eventName);
            } catch (Exception exception) {
            }
        }
    }

    /**
     * When the event is a foreground trigger and content.m1() is true, returns true without
     * looking at conditions; otherwise true only if some condition's v1() text or H1() name equals
     * the event, so an empty condition list gives false.
     */
    @Override
    public final boolean test(Object obj) {
        CampaignProto$ThickContent content = (CampaignProto$ThickContent) obj;
        String eventName = this.event;
        boolean foregroundTrigger = TriggerEvents.isForegroundTrigger(eventName);
        boolean matched = true;
        if (!foregroundTrigger || !content.m1()) {
            for (CommonTypesProto$TriggeringCondition condition : content.Y1()) {
                if (!condition.v1().toString().equals(eventName) && !condition.H1().getName().equals(eventName)) {
                    continue;
                }
                TriggerLog.debug(String.format("The event %s is contained in the list of triggers", eventName));
                return matched;
            }
            matched = false;
        }
        return matched;
    }

    /**
     * Kind 3 passes z_2.e(event) to e and any other kind passes z_2.d(event); getClass() throws
     * NullPointerException for a null obj before e runs, and f is called after e in both branches.
     */
    @Override
    public final AsyncResult updateTopic(Object obj) {
        AsyncResult<Void> deviceGroupFromServer;
        int i = this.kind;
        String jobName = this.event;
        switch (i) {
            case 3:
                c0_2 subscriptionManager = (c0_2) obj;
                x_2 requestPojo = FirebaseMessaging.n;
                subscriptionManager.getClass();
                deviceGroupFromServer = subscriptionManager.e(z_2.e(jobName));
                subscriptionManager.f();
                break;
            default:
                c0_2 subscriptionManager2 = (c0_2) obj;
                x_2 requestPojo2 = FirebaseMessaging.n;
                subscriptionManager2.getClass();
                deviceGroupFromServer = subscriptionManager2.e(z_2.d(jobName));
                subscriptionManager2.f();
                break;
        }
        return deviceGroupFromServer;
    }

    /**
     * EasingCurve.forName runs on every call, so each evaluation looks the curve up again from the
     * string.
     */
    @Override
    public final float getInterpolation(float input) {
        // The stored string is the curve description
        return (float) EasingCurve.forName(this.event).valueAt(input);
    }
}
