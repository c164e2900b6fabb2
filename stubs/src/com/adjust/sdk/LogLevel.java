// Stand-in for Adjust SDK v4's LogLevel (adjust-android is not served here).
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS
}
