/*
 * Bundles many small deferred tasks into one Runnable: the constructor stores a target object b
 * and a selector a, and run() casts b to the type that a picks and performs that case's work. Most
 * cases forward to a single method on the target. Others carry their logic inline, such as
 * relaunching an Activity, sending a Lottie result to its listeners, storing user data, scanning
 * views for text and trimming a file cache. Several cases first check CrashGuard.isCrashing for a
 * class and pass any throwable to CrashGuard.handleThrowable instead of letting it leave run().
 */
package androidx.compose.material.ripple

import android.app.Activity
import android.content.Context
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import action.Action

import capture.ViewCapturer
import capture.ViewScanner
import capture.ViewUtils

import com.airbnb.lottie.c0_2
import com.facebook.GraphRequest
import com.facebook.LoggingBehavior
import com.facebook.appevents.FlushReason
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.exoplayer2.drm.DefaultDrmSession
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.v0_2
import com.google.firebase.messaging.f0_2
import com.google.firebase.messaging.h0_2
import com.google.firebase.messaging.w_2

import dispatch.WorkDispatcher

import events.EventFlusher
import events.UserDataStorage

import filtering.ViewFilter

import guard.CrashGuard

import java.io.File
import java.util.PriorityQueue

import jp.jaldavel.app.player.databinding.FragmentReportCommentBinding
import jp.jaldavel.app.player.ui.authentication.AuthenticationActivity
import jp.jaldavel.app.player.ui.channel.storydetail.report.ReportCommentFragment

import kotlin.concurrent.withLock

import logging.WarningLog

import recreation.CallbacksCleanupTask
import recreation.CallbacksThreadTask
import recreation.RecreationHelper

import scheduling.ScheduledWorker

import state.ToggleState

import support.ConfigLoader
import support.FileCache
import support.LogWriter
import support.PendingAction
import support.Utils

import viewtools.RootViews

/**
 * Runs one of several deferred actions on [b], selected by [a].
 */
class h_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        // Selectors 0 to 27 have their own branch and any other value goes to the else branch; if
        // b is not the type the branch casts to, run() throws ClassCastException.
        when (a) {
            0 -> i_2.a(b as i_2)
            1 -> {
                (b as Activity).run {
                    // A finishing activity is left alone, so nothing is recreated for it.
                    if (!isFinishing) {
                        var recreated = true
                        if (Build.VERSION.SDK_INT >= 28) {
                            recreate()
                        } else {
                            recreated = false
                            // On API 26 and 27 the activity is relaunched through the reflected method
                            val isOAndHasTextureView =
                                Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                            val refMethod = RecreationHelper.relaunchMethod
                            // The reflective path needs the relaunch method on API 26 and 27, and
                            // one of the two lifecycle methods on every API level; if either is
                            // missing, recreated stays false and the plain recreate() below runs.
                            if ((!isOAndHasTextureView || refMethod != null) &&
                                (RecreationHelper.lifecycleMethod != null || RecreationHelper.lifecycleMethodLegacy != null)
                            ) {
                                try {
                                    // Both the activity thread and the token are read reflectively
                                    // from the activity, and the token is read only when the
                                    // thread is non-null; if either is null, nothing is registered
                                    // and the fallback recreate() runs.
                                    val activityThread: Any? = RecreationHelper.activityThreadField[this]
                                    val token: Any? =
                                        if (activityThread != null) RecreationHelper.tokenField[this] else null
                                    if (activityThread != null && token != null) {
                                        val appContext = application
                                        val callbacks = RecreationHelper.Callbacks(this)
                                        // The callbacks are registered before the relaunch so that
                                        // they are in place while the activity is torn down and
                                        // rebuilt, and the thread task is posted to the main
                                        // handler first.
                                        appContext.registerActivityLifecycleCallbacks(callbacks)
                                        RecreationHelper.mainHandler.post(
                                            CallbacksThreadTask(
                                                callbacks,
                                                activityThread
                                            )
                                        )
                                        try {
                                            if (isOAndHasTextureView) {
                                                // The token and the activity thread are passed along
                                                // with fixed null, zero and false arguments that the
                                                // reflected method expects.
                                                refMethod!!.invoke(
                                                    token, activityThread, null, null, 0, false, null,
                                                    null, false, false
                                                )
                                            } else {
                                                recreate()
                                            }
                                        } finally {
                                            // Because this is posted from finally, the cleanup
                                            // task receives the registered callbacks even when the
                                            // relaunch call throws.
                                            RecreationHelper.mainHandler.post(
                                                CallbacksCleanupTask(
                                                    appContext,
                                                    callbacks
                                                )
                                            )
                                        }
                                        // Reached only if nothing above threw, so any throwable
                                        // leaves recreated false.
                                        recreated = true
                                    }
                                } catch (e: Throwable) {
                                    // Falls back to a plain recreate() below
                                }
                            }
                        }
                        if (!recreated) {
                            recreate()
                        }
                    }
                }
            }
            2 -> {
                (b as Action).invoke()
            }
            3 -> {
                (b as View).run {
                    // If the system returns no InputMethodManager, the !! throws
                    // NullPointerException.
                    val imm = this.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm!!.showSoftInput(this, 0)
                }
            }
            4 -> {
                (b as c0_2).run {
                    val result = this.d

                    // With no result stored in d, neither kind of listener is called.
                    if (result != null) {
                        // A non-null value from b() takes the success path and is handed to every
                        // success listener; otherwise a() is treated as the error.
                        if (result.b() != null) {
                            val value = result.b()
                            synchronized(this) {
                                // Listeners are called on a copy of the list, so a listener that
                                // changes the original list does not break the loop.
                                for (l in ArrayList(this.a)) {
                                    l.onResult(value)
                                }
                            }
                        } else {
                            val error = result.a()
                            synchronized(this) {
                                val errorListeners =
                                    ArrayList(this.b)
                                // With no failure listener registered, the error is only logged as
                                // a warning and is not rethrown.
                                if (errorListeners.isEmpty()) {
                                    WarningLog.warn("Lottie encountered an error but no failure listener was added:", error)
                                } else {
                                    for (l in errorListeners) {
                                        l.onResult(error)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                val reason = b as FlushReason
                // Once CrashGuard marks EventFlusher as crashing, the flush is skipped entirely.
                if (CrashGuard.isCrashing(EventFlusher::class.java)) return
                try {
                    EventFlusher.flush(reason)
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(e, EventFlusher::class.java)
                }
            }
            6 -> {
                val forceFlush = b as Bundle
                if (CrashGuard.isCrashing(UserDataStorage::class.java)) return
                try {
                    val isAutoLogAppEventsEnabled = UserDataStorage.initialized.get()
                    // Storage is initialized on first use, so applyBundle always runs on
                    // initialized state.
                    if (!isAutoLogAppEventsEnabled) {
                        UserDataStorage.initialize()
                    }
                    // The bundle is merged before the two maps are written, so both saved JSON
                    // strings include its values.
                    UserDataStorage.applyBundle(forceFlush)
                    UserDataStorage.writeValue(
                        "com.facebook.appevents.UserDataStore.userData",
                        Utils.toJsonString(UserDataStorage.userData)
                    )
                    UserDataStorage.writeValue(
                        "com.facebook.appevents.UserDataStore.internalUserData",
                        Utils.toJsonString(UserDataStorage.internalUserData)
                    )
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(e, UserDataStorage::class.java)
                }
            }
            7 -> {
                com.facebook.appevents.cloudbridge.c.a(b as GraphRequest)
            }
            8 -> {
                val worker = b as ScheduledWorker
                // As in the other guarded branches, a class already marked as crashing is never
                // run again.
                if (CrashGuard.isCrashing(ScheduledWorker::class.java)) {
                    return
                }
                try {
                    worker.execute()
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(e, ScheduledWorker::class.java)
                }
            }
            9 -> {
                val scanner = b as ViewScanner
                if (CrashGuard.isCrashing(ViewScanner::class.java)) return
                try {
                    // The inner catch drops ordinary exceptions during the scan, while Errors
                    // reach the outer catch and CrashGuard.
                    try {
                        val rootView = RootViews.rootViewOf(scanner.activityRef.get())
                        val activity = scanner.activityRef.get()
                        // The activity is held by a reference that may already be cleared; if
                        // either the activity or its root view is gone, nothing is scanned.
                        if (rootView != null && activity != null) {
                            for (view in ViewUtils.childViews(rootView)) {
                                if (ViewFilter.isExcluded(view)) {
                                    continue
                                }
                                val text = ViewUtils.textOf(view)
                                // Only texts of 1 to 300 characters are captured, so a view with
                                // empty text or with 301 characters is skipped.
                                if (text.isNotEmpty() && text.length <= 300) {
                                    ViewCapturer.capture(
                                        view,
                                        rootView,
                                        activity.localClassName
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Failures while scanning views are ignored
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(e, ViewScanner::class.java)
                }
            }
            10 -> {
                PendingAction.perform(b as PendingAction)
            }
            11 -> {
                (b as ConfigLoader.Callback).onCompleted()
            }
            12 -> {
                (b as FetchedAppSettingsManager.a_2).a()
            }
            13 -> {
                (b as FileCache).run {
                    // Marking the trim as in progress under the lock lets code that waits on
                    // condition know a trim is running; the finally block always clears the flag.
                    lock.withLock {
                        isTrimPending = false
                        isTrimInProgress = true
                    }
                    try {
                        LogWriter.log(
                            LoggingBehavior.CACHE,
                            FileCache.TAG,
                            "trim started"
                        )
                        // The queue orders files by TimedFile's natural ordering, and remove()
                        // below always takes the head first.
                        val prioritizedFiles: PriorityQueue<FileCache.TimedFile> =
                            PriorityQueue()
                        var cacheSize: Long = 0
                        var cacheCount: Long = 0
                        // If listFiles returns null, size and count stay 0 and the trim loop below
                        // does not run.
                        val filesToTrim: Array<File>? = cacheDir.listFiles(FileCache.Filters.regularFiles())
                        if (filesToTrim != null) {
                            for (file: File in filesToTrim) {
                                val wrapper =
                                    FileCache.TimedFile(
                                        file
                                    )
                                prioritizedFiles.add(wrapper)
                                LogWriter.log(
                                    LoggingBehavior.CACHE,
                                    FileCache.TAG,
                                    "  trim considering time=" +
                                        wrapper.modified() +
                                        " name=" +
                                        wrapper.file().name
                                )
                                cacheSize += file.length()
                                cacheCount++
                            }
                        }
                        // Files are removed until both limits hold; for example, three 400-byte
                        // files against a 1000-byte limit give 1200 bytes, one removal leaves 800
                        // and the loop stops.
                        while (cacheSize > limits.byteCount() ||
                            cacheCount > limits.fileCount()
                        ) {
                            val leastRecentlyUsed: File = prioritizedFiles.remove().file()
                            LogWriter.log(
                                LoggingBehavior.CACHE,
                                FileCache.TAG,
                                "  trim removing " +
                                    leastRecentlyUsed.name
                            )
                            // The counters use the file's length before deletion, because length()
                            // on a deleted file gives no size.
                            cacheSize -= leastRecentlyUsed.length()
                            cacheCount--
                            leastRecentlyUsed.delete()
                        }
                    } finally {
                        lock.withLock {
                            isTrimInProgress = false
                            // signalAll wakes every thread waiting on condition once the
                            // in-progress flag is cleared.
                            condition.signalAll()
                        }
                    }
                }
            }
            // Every file in the array is deleted, one by one.
            14 -> { (b as Array<File>).forEach { it.delete() } }
            15 -> {
                (b as DeviceAuthDialog).J()
            }
            16 -> {
                val popup = b as ToolTipPopup
                if (CrashGuard.isCrashing(ToolTipPopup::class.java)) {
                    return
                }
                try {
                    popup.a()
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(e, ToolTipPopup::class.java)
                }
            }
            17 -> {
                (b as WorkDispatcher).run {
                    // The dispatcher itself and selector 13 go into a new f0_2, which the executor
                    // runs later.
                    executor.enqueue(
                        f0_2(this, 13),
                    )
                }
            }
            18 -> {
                (b as v0_2).l()
            }
            19 -> {
                (b as DefaultDrmSession).b(null)
            }
            20 -> {
                (b as MediaCodec).start()
            }
            21 -> {
                (b as DownloadService.b_2).e()
            }
            22 -> {
                (b as com.google.android.exoplayer2.source.hls.m.a_2).c()
            }
            23 -> {
                val toggle = b as ToggleState
                // The result is active && !suppressed: active true and suppressed false stays
                // true, active true and suppressed true becomes false, and an inactive toggle
                // stays false.
                toggle.active = !(toggle.active && toggle.suppressed || !toggle.active)
            }
            24 -> {
                (b as com.google.firebase.installations.a_2).d(false)
            }
            25 -> {
                (b as w_2).run {
                    synchronized(this.d) {
                        // The write is done while holding d, and commit() writes synchronously
                        // before returning.
                        this.a.edit().putString(this.b, i()).commit()
                    }
                }
            }
            26 -> {
                (b as h0_2.a_2).run {
                    this.a.action
                    this.b.e(null)
                }
            }
            27 -> {
                // Same pattern as the cases above: the cast target is handed to one static method.
                AuthenticationActivity.postEmailLogin(b as AuthenticationActivity)
            }
            else -> {
                ReportCommentFragment.scrollToBottom(b as FragmentReportCommentBinding)
            }
        }
    }
}
