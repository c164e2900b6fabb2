package jp.jaldavel.app.shared

// Entry, exit and result marks of a call, with the same tag and message as the levels in LogKt.

fun logEnter(tag: String = "KMM-MODULE", message: String = "") {}

fun logExit(tag: String = "KMM-MODULE", message: String = "") {}

fun logSuccess(tag: String = "KMM-MODULE", message: String = "") {}

fun logError(tag: String = "KMM-MODULE", message: String? = "") {}
