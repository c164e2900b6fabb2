/*
 * Single class implementing ten unrelated callback interfaces, where the index field selects
 * behaviour only inside getInterpolation, h and call. getInterpolation maps 0 to 5 to named
 * EasingCurve presets and every other index to one spline; h enables one feature or flag per index
 * when given true; call forwards its argument to a static handler on a screen class. The remaining
 * methods ignore index, among them building graph requests, clearing two event tables, forwarding
 * startup failures, testing for null and resolving redirects. The same number means unrelated
 * things in each switch, so index 8, for example, enables InstrumentFeature in h but forwards a
 * seek error in call.
 */
package androidx.constraintlayout.core.state;

import android.database.sqlite.SQLiteDatabase;

import androidx.core.util.l_2;

import cct.CctBackend;

import cctmodel.LogBatch;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.appevents.integrity.ProtectedModeManager;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.facebook.login.widget.LoginButton;

import crashreport.CrashReportFeature;

import crashshield.CrashShieldFeature;
import crashshield.InstrumentFeature;

import errorreport.ErrorReportFeature;

import eventfilter.EventFilter;

import eventlogging.EventLoggingFeature;

import fbcore.ActivityResults;
import fbcore.SdkSettings;

import java.net.URL;
import java.util.Objects;

import jp.jaldavel.app.player.ui.channel.stories.adapter.SeriesChannelStoryItemView;
import jp.jaldavel.app.player.ui.channel.stories.adapter.StoryItemView;
import jp.jaldavel.app.player.ui.channel.stories.taball.TabAllSeriesChannelStoryListFragment;
import jp.jaldavel.app.player.ui.channel.stories.tabunlisten.TabUnListenSeriesChannelStoryListFragment;
import jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailFragment;
import jp.jaldavel.app.player.ui.main.follow.pugctaball.PugcTabAllFollowListFragment;
import jp.jaldavel.app.player.ui.main.follow.pugctabunlisten.PugcTabUnListenFollowListFragment;
import jp.jaldavel.app.player.ui.main.library.taball.TabAllClippedFragment;
import jp.jaldavel.app.player.ui.main.library.tabhistory.TabHistoryFragment;
import jp.jaldavel.app.player.ui.main.library.tablike.TabLikeFragment;
import jp.jaldavel.app.player.ui.main.library.tabunlistener.TabUnListenerClippedFragment;
import jp.jaldavel.app.player.ui.player.PlayerBottomSheetFragment;
import jp.jaldavel.app.player.ui.player.adapter.ChapterItemView;
import jp.jaldavel.app.player.ui.splash.SplashActivity;

import logging.TransportLog;

import matching.MatchingFeature;

import motionutils.EasingCurve;

import ondevice.OnDeviceFeature;

import org.json.JSONObject;

import persistence.EventStore;

import purchases.PurchaseFeature;

import reporting.ReportingManager;

import retries.RetryPolicy;

import settings.SettingsHolder;

import suppression.SuppressionFeature;

import tasks.FailureListener;

import threadcheck.ThreadCheckFeature;

import tracking.TrackingSwitch;

import transport.PayloadEncoding;
import transport.ScheduleCallback;

// One shared callback class; index selects which behaviour an instance performs
public final class g_2 implements b_2, l_2, FeatureManager.a_2, SdkSettings.GraphRequestFactory,
        androidx.activity.result.a_2, RetryPolicy, ScheduleCallback, EventStore.DatabaseFunction,
        rx.functions.b_2, FailureListener {
    /**
     * Fixed at construction; read only by getInterpolation, h and call, each with its own meaning.
     */
    public final int index;

    public g_2(int index) {
        this.index = index;
    }

    /**
     * Looks the curve up by name on each call and narrows the double result to float; index 3, for
     * example, returns the linear curve's value at f, while index 6, any index above 5 and any
     * negative index use the spline below.
     */
    @Override
    public float getInterpolation(float f) {
        double curveAt;
        int i = this.index;

        switch (i) {
            case 0:
                curveAt = EasingCurve.forName("standard").valueAt(f);
                break;
            case 1:
                curveAt = EasingCurve.forName("accelerate").valueAt(f);
                break;
            case 2:
                curveAt = EasingCurve.forName("decelerate").valueAt(f);
                break;
            case 3:
                curveAt = EasingCurve.forName("linear").valueAt(f);
                break;
            case 4:
                curveAt = EasingCurve.forName("anticipate").valueAt(f);
                break;
            case 5:
                curveAt = EasingCurve.forName("overshoot").valueAt(f);
                break;
            default:
                // This spline is what h_2.createInterpolator type 4 yields, since that type passes
                // index 6.
                curveAt = EasingCurve.forName("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").valueAt(f);
                break;
        }

        return (float) curveAt;
    }

    /**
     * For every case except 22 a false flag changes nothing; only 22 acts on both values, enabling
     * or disabling TrackingSwitch.
     */
    @Override
    public void h(boolean z) {
        switch (this.index) {
            case 8:
                {
                    // The SdkSettings.INSTANCE read discards its value but, being a static field
                    // access, initializes SdkSettings if needed before InstrumentFeature.enable
                    // runs.
                    SdkSettings settings = SdkSettings.INSTANCE;
                    if (z) {
                        InstrumentFeature.enable();
                    }
                    return;
                }
            case 9:
                {
                    SdkSettings settings = SdkSettings.INSTANCE;
                    if (z) {
                        EventLoggingFeature.enable();
                    }
                    return;
                }
            // Indices 10, 11 and 12 each set a different static flag on SdkSettings to true; false
            // leaves the flag as it was rather than clearing it.
            case 10:
                if (z) {
                    SdkSettings.firstGatedFlag = true;
                } else {
                    SdkSettings settings = SdkSettings.INSTANCE;
                }
                return;
            case 11:
                if (z) {
                    SdkSettings.secondGatedFlag = true;
                } else {
                    SdkSettings settings = SdkSettings.INSTANCE;
                }
                return;
            case 12:
                if (z) {
                    SdkSettings.thirdGatedFlag = true;
                } else {
                    SdkSettings settings = SdkSettings.INSTANCE;
                }
                return;
            case 14:
                if (z) {
                    SuppressionFeature.enable();
                }
                return;
            case 15:
                if (z) {
                    OnDeviceFeature.enable();
                }
                return;
            case 16:
                if (z) {
                    ModelManager.c();
                }
                return;
            case 17:
                if (z) {
                    MatchingFeature.enable();
                }
                return;
            case 18:
                if (z) {
                    PurchaseFeature.enable();
                }
                return;
            case 19:
                if (z) {
                    ProtectedModeManager.b();
                }
                return;
            case 20:
                if (z) {
                    com.facebook.appevents.integrity.b_2.a();
                }
                return;
            case 21:
                if (z) {
                    com.facebook.appevents.cloudbridge.b_2.a();
                }
                return;
            // SettingsHolder.INSTANCE is read first, initializing SettingsHolder if needed, before
            // the switch is flipped.
            case 22:
                {
                    SettingsHolder holder = SettingsHolder.INSTANCE;
                    if (z) {
                        TrackingSwitch.enable();
                    } else {
                        TrackingSwitch.disable();
                    }
                    return;
                }
            // ReportingManager starts before the checks; the CrashShield feature gates both
            // CrashShieldFeature and ErrorReportFeature, while ThreadCheck is tested on its own,
            // so either group can be enabled without the other.
            case 23:
                if (z) {
                    ReportingManager.INSTANCE.start();
                    FeatureManager featureManager = FeatureManager.a;
                    if (FeatureManager.e(FeatureManager.Feature.CrashShield)) {
                        CrashShieldFeature.enable();
                        ErrorReportFeature.enable();
                    }
                    if (FeatureManager.e(FeatureManager.Feature.ThreadCheck)) {
                        ThreadCheckFeature.enable();
                    }
                }
                return;
            // Enables the same EventFilter that f_2.h adds event names to.
            case 24:
                if (z) {
                    EventFilter.enable();
                }
                return;
            // Index 13, indices 0 to 7, anything above 24 and any negative index reach this case
            // and enable CrashReportFeature when the flag is true.
            default:
                if (z) {
                    CrashReportFeature.enable();
                }
                return;
        }
    }

    /**
     * Passes all four arguments unchanged to GraphRequest.n.A; index plays no part.
     */
    @Override
    public GraphRequest newGraphRequest(
            AccessToken accessToken,
            String graphPath,
            JSONObject jsonObject,
            GraphRequest.b_2 callback) {
        SdkSettings settings = SdkSettings.INSTANCE;
        return GraphRequest.n.A(accessToken, graphPath, jsonObject, callback);
    }

    /**
     * The cast throws ClassCastException for a non-null argument that is not an
     * ActivityResults.Outcome; a null argument passes.
     */
    @Override
    public void d(Object obj) {
        ActivityResults.Outcome outcome = (ActivityResults.Outcome) obj;
        int code = LoginButton.b1;
    }

    /**
     * A null where clause makes each delete remove every row, and the empty argument array matches
     * the absence of placeholders; events is emptied before transport_contexts, and null is the
     * function's result.
     */
    @Override
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        database.delete("events", null, new String[0]);
        database.delete("transport_contexts", null, new String[0]);
        return null;
    }

    /**
     * Every index forwards the failure to SplashActivity.onCreateFailure.
     */
    @Override
    public void onError(Exception exception) {
        SplashActivity.onCreateFailure(exception);
    }

    @Override
    public void onScheduled(Exception exception) {
    }

    /**
     * Indices 1 and 3 hand obj on uncast; every other index casts it to Throwable first, so a
     * non-Throwable value there throws ClassCastException before the handler runs. Index 9, for
     * example, forwards to TabAllSeriesChannelStoryListFragment.forwardCompletedError.
     */
    @Override
    public void call(Object obj) {
        switch (this.index) {
            case 0:
                SeriesChannelStoryItemView.ignoreErrorOne((Throwable) obj);
                return;
            case 1:
                SeriesChannelStoryItemView.ignoreNextOne(obj);
                return;
            case 2:
                SeriesChannelStoryItemView.ignoreErrorThree((Throwable) obj);
                return;
            case 3:
                SeriesChannelStoryItemView.ignoreNextThree(obj);
                return;
            case 4:
                StoryItemView.ignoreActiveStoryError((Throwable) obj);
                return;
            case 5:
                StoryItemView.ignorePlaybackStateError((Throwable) obj);
                return;
            case 6:
                StoryItemView.ignoreSeekProgressError((Throwable) obj);
                return;
            case 7:
                StoryItemView.ignorePlayWhenReadyError((Throwable) obj);
                return;
            case 8:
                TabAllSeriesChannelStoryListFragment.forwardSeekError((Throwable) obj);
                return;
            case 9:
                TabAllSeriesChannelStoryListFragment.forwardCompletedError((Throwable) obj);
                return;
            case 10:
                TabUnListenSeriesChannelStoryListFragment.ignoreSeekBarError((Throwable) obj);
                return;
            case 11:
                TabUnListenSeriesChannelStoryListFragment.ignoreMultiplePurchaseError((Throwable) obj);
                return;
            case 12:
                StoryDetailFragment.handleSubscriptionError((Throwable) obj);
                return;
            case 13:
                PugcTabAllFollowListFragment.ignoreError((Throwable) obj);
                return;
            case 14:
                PugcTabUnListenFollowListFragment.ignoreObserverError((Throwable) obj);
                return;
            case 15:
                TabAllClippedFragment.ignoreError((Throwable) obj);
                return;
            case 16:
                TabHistoryFragment.ignoreError((Throwable) obj);
                return;
            case 17:
                TabLikeFragment.ignoreError((Throwable) obj);
                return;
            case 18:
                TabUnListenerClippedFragment.ignoreError((Throwable) obj);
                return;
            case 19:
                PlayerBottomSheetFragment.ignoreSheetError((Throwable) obj);
                return;
            case 20:
                PlayerBottomSheetFragment.ignoreSheetErrorTwo((Throwable) obj);
                return;
            case 21:
                PlayerBottomSheetFragment.ignoreSheetErrorThree((Throwable) obj);
                return;
            case 22:
                ChapterItemView.ignoreChapterError((Throwable) obj);
                return;
            // Index 23, any larger index and any negative index land here.
            default:
                ChapterItemView.ignoreChapterErrorTwo((Throwable) obj);
                return;
        }
    }

    /**
     * True only for null, via Objects.isNull; index is ignored.
     */
    @Override
    public boolean test(Object obj) {
        return Objects.isNull(obj);
    }

    /**
     * Returns a new request only when the response has a redirect URL, carrying over the original
     * body and credential with that URL as the new location; without one it returns null.
     */
    @Override
    public Object resolveRedirect(Object obj, Object obj2) {
        CctBackend.BackendRequest request = (CctBackend.BackendRequest) obj;
        CctBackend.BackendResponse response = (CctBackend.BackendResponse) obj2;
        URL redirectUrl = response.redirectUrl;
        CctBackend.BackendRequest redirected;
        // The redirect is logged before the new request is built, and the original request is left
        // as it was.
        if (redirectUrl != null) {
            TransportLog.debug("CctTransportBackend", "Following redirect to: %s", redirectUrl);
            LogBatch body = request.body;
            String credential = request.credential;
            URL location = response.redirectUrl;
            redirected = new CctBackend.BackendRequest(location, body, credential);
        } else {
            redirected = null;
        }
        return redirected;
    }
}
