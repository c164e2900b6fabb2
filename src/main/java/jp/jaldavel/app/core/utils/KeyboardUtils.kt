/*
 * Gives Activity, Fragment, Context and View helpers that show, hide or toggle the soft keyboard
 * through InputMethodManager. The keyboardVisible flag is shared with KeyboardVisibilityListener
 * and ViewActionRunnable: the listener sets it when the keyboard opens, and mode 0 of the runnable
 * clears it after reporting the close.
 */
package jp.jaldavel.app.core.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Read and written from the main thread by the layout listener and the delayed runnable. Callers
 * can also set it directly through setKeyboardVisible.
 */
@JvmField
var keyboardVisible = false

fun Context.hideKeyboardForView(view: View) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.hideKeyboardForFragment() {
    val view: View? = view
    view?.let {
        activity?.hideKeyboardForView(it)
    }
}

fun Activity.hideKeyboard() {
    // When nothing has focus, a new View stands in. It is not attached to a window, so its
    // windowToken is null.
    hideKeyboardForView(currentFocus ?: View(this))
}

fun Context.hideKeyboardForContext() {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // The cast throws ClassCastException when called on a Context that is not an Activity, such as
    // the application context.
    var view = (this as Activity).currentFocus
    if (view == null) {
        view = View(this)
    }
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun forceHideKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    var view = activity.currentFocus
    if (view == null) view = View(activity)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun showKeyboardForView(view: View) {
    val inputMethodManager =
        view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // requestFocus has no effect on a view that is not focusable, so focusability is set first.
    // SHOW_FORCED then asks for the keyboard even without an explicit user request.
    view.isFocusable = true
    view.isFocusableInTouchMode = true
    view.requestFocus()
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
}

/**
 * Each call adds a new global layout listener, and none is removed here. Calling it twice on the
 * same view reports every change twice.
 */
fun Context.observeKeyboardVisibility(view: View, action: (Boolean)->Unit) {
    view.viewTreeObserver.addOnGlobalLayoutListener(
        KeyboardVisibilityListener(
            this,
            view,
            action
        )
    )
}

fun Context.showKeyboard(view: View?) {
    if (view == null) return

    val inputMethodManager =
        getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT, unlike the SHOW_FORCED used elsewhere in this file, requests the keyboard
    // only as an implicit show.
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun toggleKeyboard(context: Context) {
    val inputMethodManager =
        context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flips the keyboard's current state, so the result depends on whether it is already open.
    inputMethodManager.toggleSoftInput(
        InputMethodManager.SHOW_FORCED,
        0
    )
}

fun hideKeyboardForOwnerView(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun showKeyboardForActivity(activity: Activity) {
    val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    var view =
        activity.currentFocus
    if (view == null) {
        view = View(activity)
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }
    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
}

fun isKeyboardVisible() = keyboardVisible

fun setKeyboardVisible(visible: Boolean) {
    keyboardVisible = visible
}
