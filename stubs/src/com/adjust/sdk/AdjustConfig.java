// Stand-in for Adjust SDK v4's AdjustConfig: keeps the settings Adjust.onCreate is given.
package com.adjust.sdk;

import android.content.Context;

/**
 * Only four setters exist here, while Adjust's AdjustConfig also offers a default tracker, an
 * attribution listener and more.
 */
public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final Context context;
    final String appToken;
    final String environment;
    LogLevel logLevel = LogLevel.INFO;
    boolean sendInBackground;
    boolean eventBufferingEnabled;
    OnDeeplinkResponseListener onDeeplinkResponseListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setSendInBackground(boolean enabled) {
        this.sendInBackground = enabled;
    }

    public void setEventBufferingEnabled(Boolean enabled) {
        this.eventBufferingEnabled = enabled != null && enabled;
    }

    public void setOnDeeplinkResponseListener(OnDeeplinkResponseListener listener) {
        this.onDeeplinkResponseListener = listener;
    }
}
