/*
 * Four level-named logging functions take a tag that defaults to "KMM-MODULE" and a message, and
 * their bodies are empty; callerInfo formats one stack frame as class#method:line.
 */
package jp.jaldavel.app.shared

fun logTrace(tag: String = "KMM-MODULE", message: String = "") {}

fun logDebug(tag: String = "KMM-MODULE", message: String = "") {}

fun logInfo(tag: String = "KMM-MODULE", message: String = "") {}

fun logWarn(tag: String = "KMM-MODULE", message: String = "") {}

// Returns "SimpleClassName#method:line" for a frame further up the call stack.
fun callerInfo(): String {
    val element = Thread.currentThread().stackTrace[5]
    val fullClassName = element.className
    // With no dot, lastIndexOf returns -1 and the +1 keeps the whole name; "a.b.Foo" becomes
    // "Foo".
    val className = fullClassName.substring(fullClassName.lastIndexOf('.') + 1)
    return "$className#${element.methodName}:${element.lineNumber}"
}
