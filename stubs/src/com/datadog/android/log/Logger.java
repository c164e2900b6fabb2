// Stand-in for Datadog SDK v1's Logger: keeps tags and attributes like the real one and writes
// each entry, with them, to the Android log instead of sending it. Safe to use from several
// threads at once (the app logs from OkHttp's threads), as the real one is.
package com.datadog.android.log;

import android.util.Log;
import com.datadog.android.Datadog;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Entries go to the Android log under the tag "Datadog" and are dropped while Datadog is not
 * initialized. The network-info flag is stored but never read, whereas the SDK's Logger adds
 * network information to each entry when the flag is on.
 */
public class Logger {
    private final boolean networkInfoEnabled;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private final Set<String> tags = new LinkedHashSet<>();

    Logger(boolean networkInfoEnabled) {
        this.networkInfoEnabled = networkInfoEnabled;
    }

    public void v(String message) {
        log(Log.VERBOSE, message, null);
    }

    public void d(String message) {
        log(Log.DEBUG, message, null);
    }

    public void i(String message) {
        log(Log.INFO, message, null);
    }

    public void w(String message) {
        log(Log.WARN, message, null);
    }

    public void w(String message, Throwable throwable) {
        log(Log.WARN, message, throwable);
    }

    public void e(String message) {
        log(Log.ERROR, message, null);
    }

    public void e(String message, Throwable throwable) {
        log(Log.ERROR, message, throwable);
    }

    public synchronized void addAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public synchronized void addAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public synchronized void removeAttribute(String key) {
        attributes.remove(key);
    }

    public synchronized void addTag(String tag) {
        tags.add(tag);
    }

    public synchronized void addTag(String key, String value) {
        tags.add(key + ":" + value);
    }

    public synchronized void removeTag(String tag) {
        tags.remove(tag);
    }

    private synchronized void log(int priority, String message, Throwable throwable) {
        if (!Datadog.isInitialized()) return;
        String line = message + " tags=" + tags + " attributes=" + attributes;
        String tag = "Datadog";
        if (throwable != null) {
            line = line + "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(priority, tag, line);
    }

    public static class Builder {
        private boolean networkInfoEnabled;

        public Builder() {
        }

        public Builder setNetworkInfoEnabled(boolean enabled) {
            this.networkInfoEnabled = enabled;
            return this;
        }

        public Logger build() {
            return new Logger(networkInfoEnabled);
        }
    }
}
