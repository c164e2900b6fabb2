package jp.jaldavel.app.core.utils

// The error level of the tagged logs in LogUtils.
fun Any.logErrorTagged(TAG: String, msg: String, bool: Boolean = false) {}
