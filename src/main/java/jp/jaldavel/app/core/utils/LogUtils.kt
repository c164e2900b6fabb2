package jp.jaldavel.app.core.utils

// Logging is switched off in this build: these calls write nothing.

fun Any.logInfoTagged(TAG: String, msg: String, bool: Boolean = false) {}

/**
 * Callers still evaluate their arguments, so building msg costs work even though nothing is
 * written.
 */
fun Any.logDebug(msg: String, bool: Boolean = false) {}

fun Any.logInfo(msg: String, bool: Boolean = false) {}

fun Any.logWarn(msg: String, bool: Boolean = false) {}

fun logWarn(obj: Any, msg: String) {}

fun Any.logError(msg: String, bool: Boolean = false) {}

fun Any.logDebugTagged(TAG: String, msg: String, bool: Boolean = false) {}

fun Any.logWarnTagged(TAG: String, msg: String, bool: Boolean = false) {}
