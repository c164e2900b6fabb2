/*
 * Extension and top-level helpers for Android views: click handlers that play short scale, alpha
 * or bounce animations around callbacks, visibility and enabled-state setters, measuring, tab text
 * styling, list scrolling, unit conversion, bitmap scaling and list copying. The click helpers
 * hand their callbacks to the four listener classes, which flip isSelected or isEnabled at
 * animation start or end, so the order in which callbacks see state depends on which listener a
 * helper attaches. postDelayedRun and the view post helpers schedule work on the main thread.
 */
package jp.jaldavel.app.core.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.jaldavel.app.player.R
import java.util.Collections

/**
 * A tap is ignored while ClickGuard.isThrottled() is true; otherwise the whole animation runs
 * inside the block given to handleFunctionWhenNeedNetwork. The view shrinks to 0.7 over 100 ms,
 * onClick runs, then it scales back over 100 ms and EnableOnEndListener sets it enabled and calls
 * handleDoneAnimation. The end action runs only if the shrink is not canceled.
 */
fun ImageView.runAnimationPlayClickListener(onClick: ((View) -> Unit)? = null, handleDoneAnimation: (() -> Unit)? = null) {
    setOnClickListener { clickedView ->
        if (!ClickGuard.isThrottled()) {
            context?.handleFunctionWhenNeedNetwork {
                clickedView.animate().scaleX(0.7f).scaleY(0.7f).setDuration(100)
                    .withEndAction {
                        onClick?.invoke(clickedView)
                        clickedView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100)
                            .setListener(EnableOnEndListener(this, handleDoneAnimation))
                            .start()
                    }
                    .setInterpolator(AccelerateInterpolator())
                    .start()
            }
        }
    }
}

/**
 * Here only handleSpamClick goes through handleFunctionWhenNeedNetwork; onClick and the 1.2x pulse
 * (100 ms out, 100 ms back) run regardless. handleDoneAnimation runs after both halves, about 200
 * ms after the tap, and nothing here touches isEnabled or isSelected.
 */
fun ImageView.runAnimationZoomInZoomOutClickListener(
    onClick: ((View) -> Unit)? = null,
    handleDoneAnimation: (() -> Unit)? = null,
    handleSpamClick: (() -> Unit)? = null
) {
    setOnClickListener { clickedView ->
        if (!ClickGuard.isThrottled()) {
            context?.handleFunctionWhenNeedNetwork {
                handleSpamClick?.invoke()
            }
            onClick?.invoke(clickedView)
            clickedView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100)
                .withEndAction {
                    clickedView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100)
                        .withEndAction {
                            handleDoneAnimation?.invoke()
                        }
                        .start()
                }
                .start()
        }
    }
}

/**
 * Fades to half alpha over 100 ms; ClickAnimationListener disables the view and calls onClick when
 * the fade starts, then calls endAction at its end and schedules re-enabling. There is no
 * ClickGuard check, so repeat taps are dropped by the disabled state.
 */
fun View.setViewClickListener(onClick: ((View) -> Unit)? = null, endAction: (() -> Unit)? = null) {
    setOnClickListener {
        animate().alpha(0.5f).setDuration(100)
            .setListener(ClickAnimationListener(this, onClick, endAction))
            .withEndAction {
                alpha = 1.0f
            }
            .start()
    }
}

/**
 * ToggleSelectedListener calls onClick as the 100 ms shrink starts and flips isSelected when it
 * ends; the scale-back then attaches EnableOnEndListener, which enables the view and runs
 * handleDoneAnimation. The listener must be replaced for the second step because a
 * ViewPropertyAnimator keeps its listener for later animations, so the first one would flip
 * isSelected again.
 */
fun View.runAnimationFollowClickListener(
    onClick: ((View) -> Unit)? = null,
    handleDoneAnimation: (() -> Unit)? = null,
    handleSpamClick: (() -> Unit)? = null
) {
    setOnClickListener {
        if (!ClickGuard.isThrottled()) {
            context?.handleFunctionWhenNeedNetwork {
                handleSpamClick?.invoke()
            }
            animate().scaleX(0.7f).scaleY(0.7f).setDuration(100)
                .setListener(ToggleSelectedListener(this, onClick))
                .withEndAction {
                    animate().scaleX(1.0f).scaleY(1.0f).setDuration(100)
                        .setListener(EnableOnEndListener(this, handleDoneAnimation))
                        .start()
                }
                .start()
        }
    }
}

/**
 * For toggle buttons that call the API (like, clip): the pulse of
 * runAnimationZoomInZoomOutClickListener, with handleSpamClick (the request) run after
 * handleDoneAnimation (the toggle), so the request reads the state the toggle set.
 */
fun ImageView.setOnLikeClickListener(
    onClick: ((View) -> Unit)? = null,
    handleDoneAnimation: (() -> Unit)? = null,
    handleSpamClick: (() -> Unit)? = null
) = runAnimationZoomInZoomOutClickListener(onClick, toggleThenRequest(handleDoneAnimation, handleSpamClick))

/** The same order (toggle, then request) with the shrink of runAnimationFollowClickListener (follow, story clip). */
fun View.setToggleClickListener(
    onClick: ((View) -> Unit)? = null,
    handleDoneAnimation: (() -> Unit)? = null,
    handleSpamClick: (() -> Unit)? = null
) = runAnimationFollowClickListener(onClick, toggleThenRequest(handleDoneAnimation, handleSpamClick))

/**
 * Returns a new lambda; nothing runs until an animation helper calls it as handleDoneAnimation.
 * toggle runs outside handleFunctionWhenNeedNetwork and request inside it, so the toggle does not
 * depend on that wrapper.
 */
private fun View.toggleThenRequest(toggle: (() -> Unit)?, request: (() -> Unit)?): () -> Unit = {
    toggle?.invoke()
    context?.handleFunctionWhenNeedNetwork {
        request?.invoke()
    }
}

/**
 * A main-looper Handler is made per call, so runnable executes on the main thread after delay ms
 * whichever thread calls this; nothing is returned that could cancel it.
 */
fun postDelayedRun(delay: Long, runnable: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ runnable.invoke() }, delay)
}

/**
 * Clears any running view Animation on target before calling onSelected; a null target or null
 * onSelected is skipped.
 */
fun View.setViewClickListenerWithTarget(onSelected: ((View) -> Unit)? = null, target: View?) {
    this.setOnClickListener {
        target?.clearAnimation()
        if (onSelected != null) onSelected.invoke(this)
    }
}

/**
 * As in the other toggles, only handleSpamClick is wrapped. ToggleSelectAnimationListener flips
 * isSelected and then calls onClick when bounce_anim starts, and runs handleDoneAnimation when it
 * ends, so onClick already sees the new selection.
 */
fun TextView.runLikeAnimationClickListener(
    onClick: ((View) -> Unit)? = null,
    handleDoneAnimation: (() -> Unit)? = null,
    handleSpamClick: (() -> Unit)? = null
) {
    setOnClickListener { clickedView ->
        if (!ClickGuard.isThrottled()) {
            context?.handleFunctionWhenNeedNetwork {
                handleSpamClick?.invoke()
            }
            val animation = AnimationUtils.loadAnimation(context, R.anim.bounce_anim)
            // The trailing lambda is the onStart argument; handleDoneAnimation is passed first as
            // onEnd.
            animation.setAnimationListener(ToggleSelectAnimationListener(handleDoneAnimation, clickedView) {
                onClick?.invoke(clickedView)
            })
            clickedView.startAnimation(animation)
        }
    }
}

/**
 * Touches direct children only, not grandchildren, and leaves the group's own isEnabled as is; the
 * dimming is applied once to the whole group rather than to each child.
 */
fun ViewGroup.setChildrenEnabled(enabled: Boolean) {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        child.isEnabled = enabled
        child.isClickable = enabled
    }
    alpha = if (enabled) 1.0f else 0.5f
}

/**
 * Each of these three setters writes visibility only when it differs from the target value.
 */
fun View.setGone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.setVisible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.setInvisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

/**
 * Returns the left edge in absolute screen pixels, including any window or status bar offset; the
 * y value is discarded.
 */
fun getScreenX(view: View): Int {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    return location[0]
}

/**
 * Requires a ViewGroup parent: a detached view or any other parent type makes the cast throw.
 */
fun View.removeFromParent() {
    (parent as ViewGroup).removeView(this)
}

fun getViewWidth(view: View): Int {
    return measureView(view)[0]
}

fun getViewHeight(view: View): Int {
    return measureView(view)[1]
}

/**
 * Measures with no parent constraint. Width: a fixed layout width gives an EXACTLY spec of that
 * size, while MATCH_PARENT or WRAP_CONTENT become UNSPECIFIED. Height: only a value above 0 is
 * exact; 0, MATCH_PARENT and WRAP_CONTENT become UNSPECIFIED (mode 0). Example: width WRAP_CONTENT
 * and height 120 give the content's natural width and exactly 120. Default params used when none
 * are set are not stored on the view.
 */
fun measureView(view: View): IntArray {
    val view2 = view
    var layoutParams = view2.layoutParams
    if (layoutParams == null) {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    val childMeasureSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width)
    val i = layoutParams.height
    val lpHeight = if (i > 0) {
        View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.EXACTLY)
    } else {
        View.MeasureSpec.makeMeasureSpec(0, 0)
    }
    view2.measure(childMeasureSpec, lpHeight)
    return intArrayOf(view2.measuredWidth, view2.measuredHeight)
}

/**
 * Also forces the view visible; isEnabled is left unchanged, unlike setViewInteractive.
 */
fun View.setViewEnabledState(enabled: Boolean = true) {
    setVisible()
    isClickable = enabled
    isFocusable = enabled
    alpha = if (enabled) 1.0f else 0.3f

}

/**
 * Same as setViewEnabledState plus a text color swap, but here the default is disabled.
 */
fun TextView.setTextViewEnabledState(enabled: Boolean = false) {
    setVisible()
    isClickable = enabled
    isFocusable = enabled
    alpha = if (enabled) 1.0f else 0.3f

    if (enabled) {
        this.setTextColor(context.getColor(R.color.jaldavelOrange))
    } else {
        this.setTextColor(context.getColor(R.color.textPrimary))
    }
}

/**
 * Same as setViewEnabledState without a color change; enabled has no default.
 */
fun TextView.setTextEnabledState(enabled: Boolean) {
    setVisible()
    isClickable = enabled
    isFocusable = enabled
    alpha = if (enabled) 1.0f else 0.3f
}

// Hides the keyboard when a view other than an edit field or an excluded view is tapped
infix fun View.attachTapListener(views: List<View>) {
    // One GestureDetector is built per view in the tree, even where no touch listener is attached;
    // the hide call receives the view the tap landed on.
    val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (isKeyboardVisible() && context is Activity) {
                (context as Activity).hideKeyboardForView(this@attachTapListener)
            }
            return super.onSingleTapUp(e)
        }
    })

    // EditTexts and listed views get no listener, so taps on them keep the keyboard. Returning
    // false leaves the event unconsumed, so the view's own click and scroll handling still run;
    // any touch listener set earlier is replaced.
    if (this !is EditText && !views.contains(this)) {
        setOnTouchListener { _, motionEvent ->
            gestureDetector.onTouchEvent(motionEvent)
            false
        }
    }
    // Recursion covers the whole current subtree; views added later are covered only if this is
    // called again.
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).attachTapListener(views)
        }
    }
}

/**
 * The form that takes the view as its first argument.
 */
@JvmName("attachTapListenerOf")
fun attachTapListener(view: View, views: List<View> = arrayListOf()) = view.attachTapListener(views)

/**
 * onClick runs right away in the same click while the fade is only starting; endAction runs after
 * both halves, 2 x delay (140 ms by default).
 */
fun View.setDebouncedClickListener(delay: Long = 70L, onClick: (() -> Unit)? = null, endAction: (() -> Unit)? = null) {
    this.setOnClickListener {
        // Clears any view Animation and resets alpha so each fade starts from full opacity.
        clearAnimation()
        alpha = 1.0f
        animate()
            .alpha(0.2f)
            .setDuration(delay)
            .withEndAction {
                animate()
                    .alpha(1.0f)
                    .setDuration(delay)
                    .withEndAction {
                        endAction?.invoke()
                    }
                    .start()
            }
            .start()
        onClick?.invoke()
    }
}

fun View.setViewOnClick(onClick: () -> Unit) {
    setOnClickListener {
        onClick.invoke()
    }
}

/**
 * A non-null listener is wrapped in DebouncedClickListener; null removes the click listener.
 */
fun View.setClickListenerOrClear(onClick: View.OnClickListener?) {
    onClick?.let {
        this.setOnClickListener(DebouncedClickListener(clickListener = it))
    } ?: this.setOnClickListener(null)
}

/**
 * 4 columns when ScreenUtils.isTablet is true, otherwise 2; any existing layout manager is
 * replaced.
 */
fun RecyclerView.setGridLayoutByWidth() {
    val columnCount = if (ScreenUtils.isTablet(context)) 4 else 2
    this.layoutManager = GridLayoutManager(context, columnCount)
}

/**
 * Unlike setViewEnabledState, this also toggles isEnabled and leaves visibility alone; the
 * disabled alpha is 0.4.
 */
fun View.setViewInteractive(interactive: Boolean) {
    if (interactive) {
        this.alpha = 1.0f
        this.isClickable = true
        this.isFocusable = true
        this.isEnabled = true
    } else {
        this.alpha = 0.4f
        this.isClickable = false
        this.isFocusable = false
        this.isEnabled = false
    }
}

/**
 * Overwrites all four margins, setting left, right and bottom to 0, and passes the value to
 * setMargins as is. Requires MarginLayoutParams or the cast throws; reassigning layoutParams makes
 * the change take effect.
 */
fun View.setTopMargin(newTopMarginDp: Int) {
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(0, newTopMarginDp, 0, 0)
    this.layoutParams = layoutParams

}

/**
 * Each call gives every tab a new TextView. The bold or regular face reflects selection at call
 * time only; nothing here updates it when selection changes.
 */
fun TabLayout.styleTabTexts() {
    val tabs = this

    for (i in 0 until tabs.tabCount) {
        tabs.getTabAt(i)?.let { tab ->
            val tabTextView = TextView(context).also { tab.setCustomView(it); }
            // A new TextView has no layout params, so they are written only after setCustomView
            // has placed it in the tab.
            tabTextView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            tabTextView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            tabTextView.text = tab.text
            tabTextView.setTextColor(context.getColor(R.color.textPrimary))
            tabTextView.typeface =
                if (tab.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}

/**
 * Same as styleTabTexts, but the later setTextColor decides the color: colorAccent for the
 * selected tab, textPrimary for the rest.
 */
fun TabLayout.styleTabTextsWithColors() {
    val tabs = this

    for (i in 0 until tabs.tabCount) {
        tabs.getTabAt(i)?.let { tab ->
            val tabTextView = TextView(context).also { tab.setCustomView(it); }
            tabTextView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            tabTextView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            tabTextView.text = tab.text
            tabTextView.setTextColor(context.getColor(R.color.textPrimary))
            tabTextView.typeface =
                if (tab.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            tabTextView.setTextColor(
                if (tab.isSelected) ContextCompat.getColor(
                    this.context,
                    R.color.colorAccent
                ) else ContextCompat.getColor(this.context, R.color.textPrimary)
            )
        }
    }
}

/**
 * Single-tab form of styleTabTextsWithColors, resolving colors from the given context instead of
 * the TabLayout's.
 */
fun TabLayout.Tab.bindTabTextView(context: Context) {
    val tab = this

    val tabTextView = TextView(context)
    tab.setCustomView(tabTextView)
    tabTextView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
    tabTextView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    tabTextView.text = tab.text
    tabTextView.setTextColor(context.getColor(R.color.textPrimary))
    tabTextView.typeface = if (tab.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    tabTextView.setTextColor(
            if (tab.isSelected) ContextCompat.getColor(context, R.color.colorAccent)
            else ContextCompat.getColor(context, R.color.textPrimary)
    )
}



fun TabLayout.adjustTabPadding() {
    val tabLayout = this.getChildAt(0)
    // Child 0 must be the ViewGroup holding one view per tab; if it is not a ViewGroup nothing
    // changes.
    if (tabLayout is ViewGroup) {
        val tabs = this.tabCount
        for (i in 0 until tabs) {
            val tab = tabLayout.getChildAt(i)
            // Dropping the minimum width and horizontal padding lets each tab shrink to its text.
            tab.minimumWidth = 0
            tab.setPadding(0, tab.paddingTop, 0, tab.paddingBottom)
            if (tab.layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
                // Only the outer edges get the _10dp margin: the first tab a start margin, the
                // last a right margin. With a single tab the else-if means it gets only the start
                // margin. getDimension is truncated by toInt.
                if (i == 0) {
                    layoutParams.marginStart = this.resources.getDimension(R.dimen._10dp).toInt()
                } else if (i == this.tabCount - 1) {
                    layoutParams.rightMargin = this.resources.getDimension(R.dimen._10dp).toInt()
                }
                tab.layoutParams = layoutParams
            }
        }
        this.requestLayout()
    }
}

/**
 * Shallow copy: elements are shared, but later changes to this list do not appear in the result.
 */
fun <T> List<T>.copyList(): List<T> {
    val copiedList = mutableListOf<T>()
    copiedList.addAll(this)
    return copiedList
}

/**
 * Same shallow copy, typed as MutableList.
 */
fun <T> List<T>.cloneList(): MutableList<T> {
    val clonedList = mutableListOf<T>()
    clonedList.addAll(this)
    return clonedList
}

/**
 * Shuffles a copy, so the receiver keeps its order. Example: 5 items with size 3 give 3 distinct
 * random items; 2 items with size 3 give both, shuffled. Above the size the result is a subList
 * view of the shuffled copy; a negative size makes subList throw.
 */
fun <T> List<T>.takeRandomSubset(takeRandomSize: Int): List<T> {
    val clonedList = this.cloneList()
    Collections.shuffle(clonedList)
    if (clonedList.size > takeRandomSize) {
        return clonedList.subList(0, takeRandomSize)
    }
    return clonedList
}

/**
 * Above 40 items it jumps to itemCount - 10 and smooth-scrolls after 100 ms, so only the last
 * stretch animates: 100 items jump to 90, then glide to 99. itemCount is read again when the
 * delayed scroll runs, so items added meanwhile count. Without an adapter nothing happens.
 */
fun RecyclerView.smoothScrollToBottom() {
    adapter?.apply {
        if (itemCount > 40) {
            scrollToPosition(itemCount - 10) // go to near bottom
            postDelayedRun(100) {
                smoothScrollToPosition(itemCount - 1) // smooth slide to bottom
            }
        } else {
            smoothScrollToPosition(itemCount - 1)
        }
    }
}

fun RecyclerView.smoothScrollToTop(onBeforeScrollToPosition: (() -> Unit)? = null) {
    // currentScrollPosition holds the layout manager's item count; with no layout manager this
    // returns. The next cast requires a LinearLayoutManager or a subclass such as
    // GridLayoutManager.
    val currentScrollPosition = layoutManager?.itemCount ?: return
    val currentFirstPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    // At the top already, it returns before the callback. findFirstVisibleItemPosition gives -1
    // when nothing is visible, which goes on to scroll.
    if (currentFirstPosition == 0) return
    onBeforeScrollToPosition?.invoke()

    // Same two steps as smoothScrollToBottom: above 40 items, jump to 10, then glide to 0 after
    // 100 ms.
    if (currentScrollPosition > 40) {
        scrollToPosition(10) // go to near top
        postDelayedRun(100) {
            smoothScrollToPosition(0) // smooth slide to top
        }
    } else {
        smoothScrollToPosition(0)
    }
}

/**
 * Uses the system display density, not the app's configuration. Adding 0.5 before truncation
 * rounds to nearest for positive input: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
fun dpToPx(dp: Float): Int {
    return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

fun dpToFloat(dp: Int): Float {
    return dp * Resources.getSystem().displayMetrics.density
}

/**
 * scaledDensity includes the user's font scale, so sp and dp results differ when that scale is not
 * 1; pxToSp rounds the same way.
 */
fun spToPx(sp: Float): Int {
    return (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
}

fun pxToDp(px: Float): Float {
    return px / Resources.getSystem().displayMetrics.density
}

fun pxToSp(px: Float): Int {
    return (px / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
}

/**
 * Fades in from 0 to 1 over 600 ms while translationY runs three steps in parallel: to 50 in 30
 * ms, to -120 in 150 ms, back to 0 in 50 ms (230 ms in all). Each single-value ObjectAnimator
 * starts from the property's current value, so the first step begins wherever translationY already
 * is.
 */
fun ImageView.playBounceAnimation() {
    ObjectAnimator
        .ofFloat(this, "alpha", 0f, 1f)
        .apply {
            duration = 600
        }
        .also {
            val objectAnimator1 = ObjectAnimator
                .ofFloat(this, "translationY", 50f)
                .apply {
                    duration = 30
                }
            val objectAnimator2 = ObjectAnimator
                .ofFloat(this, "translationY", -120f)
                .apply {
                    duration = 150
                }
            val objectAnimator3 = ObjectAnimator
                .ofFloat(this, "translationY", 0f)
                .apply {
                    duration = 50
                }
            val animatorSet1 = AnimatorSet()
            animatorSet1.play(objectAnimator1).before(objectAnimator2)
            animatorSet1.play(objectAnimator2).before(objectAnimator3)

            val animatorSet2 = AnimatorSet()
            // it is the alpha animator; with() runs it alongside the chained translation set.
            animatorSet2.play(it).with(animatorSet1)

            animatorSet2.start()
        }
}

/**
 * With one value, ObjectAnimator animates scrollY from its current value to targetY through
 * setScrollY.
 */
fun NestedScrollView.smoothScrollToY(targetY: Int, duration: Long = 300) {
    ObjectAnimator.ofInt(
        this,
        "scrollY",
        targetY
    ).setDuration(duration).start()
}

fun View.setViewClickCallback(onClick: (View) -> Unit) {
    setOnClickListener { onClick.invoke(it) }
}

/**
 * The image is swapped on every tap before the callback runs, so the callback sees the new image.
 */
fun ImageView.setImageClickAdapter(imageResId: Int, onClick: (View) -> Unit) {
    setOnClickListener {
        setImageResource(imageResId)
        onClick.invoke(it)
    }
}

/**
 * Starts at once rather than on a click: dims to 0.2 over 100 ms, returns to 1 over 100 ms, then
 * calls onClick with the view; end actions do not run if the animation is canceled.
 */
fun View.runAlphaPulseAnimation(onClick: (View) -> Unit) {
    this
        .animate()
        .alphaBy(1f)
        .alpha(0.2f)
        .setDuration(100)
        .withEndAction {
            animate()
                .alpha(1f)
                .setDuration(100)
                .withEndAction {
                    onClick.invoke(this)
                }
                .start()
        }
        .start()
}

/**
 * Keeps the aspect ratio by scaling height by the same factor, truncated: 400x300 to width 200
 * gives factor 0.5 and height 150. Filtering is on.
 */
fun Bitmap.scaleBitmapToWidth(targetWidth: Int): Bitmap {
    val aspectRatio = targetWidth.toFloat() / this.width
    val targetHeight = (this.height * aspectRatio).toInt()
    return Bitmap.createScaledBitmap(this, targetWidth, targetHeight, true)
}

/**
 * Mirror of scaleBitmapToWidth: 400x300 to height 150 gives factor 0.5 and width 200.
 */
fun Bitmap.scaleBitmapToHeight(targetHeight: Int): Bitmap {
    val aspectRatio = targetHeight.toFloat() / this.height
    val targetWidth = (this.width * aspectRatio).toInt()
    return Bitmap.createScaledBitmap(this, targetWidth, targetHeight, true)
}

/**
 * Read-modify-write of the flags: on ORs the bits in, off clears only those bits, e.g. flags
 * 0b0110 with bits 0b0010 off give 0b0100. The attributes must be assigned back for the window to
 * apply them.
 */
fun Window.setWindowFlag(bits: Int, on: Boolean) {
    val winParams = attributes
    if (on) winParams.flags = winParams.flags or bits
    else winParams.flags = winParams.flags and bits.inv()
    attributes = winParams
}

/**
 * Stops any running view Animation and switches between VISIBLE and GONE at once; no animation is
 * played here.
 */
fun View.setVisibleAnimated(
    toVisible: Boolean
) {
    clearAnimation()

    if (toVisible) {
        this.setVisible()
    } else {
        this.setGone()
    }
}

/**
 * The listener runs later on the UI thread through the view's queue, after the current work, and
 * receives the view itself.
 */
fun View.postWithView(listener: (View) -> Unit) {
    this.post {
        listener.invoke(this)
    }
}

/**
 * performClick runs the view's click listener as if tapped, 40 ms after the view is made visible.
 */
fun View.showThenPostDelayedClick() {
    this.setVisible()
    this.postDelayed({
        this.performClick()
    }, 40)
}

/**
 * Measures a throwaway TextView: width capped at width (AT_MOST), height unconstrained, textSize
 * in sp, padding on all four sides. The result includes top and bottom padding, and lines wrap
 * within width minus both side paddings.
 */
fun measureTextHeight(context: Context, text: CharSequence, textSize: Int, width: Int, typeface: Typeface, padding: Int): Int {
    val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    val layout = TextView(context)
    layout.setPadding(padding, padding, padding, padding)
    layout.typeface = typeface
    layout.text = text
    layout.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
    layout.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    layout.measure(widthSpec, heightSpec)

    return layout.measuredHeight
}

// Scales the given view while pressed and runs the callback on a short tap without movement
fun View.attachPressAnimation(view: View, isSendAction: Boolean = true, onCLick: () -> Unit) {
    // With isSendAction false no touch listener is set, so any earlier one stays.
    if (!isSendAction) return
    // Down position and time live in this closure and are shared across the events of one gesture.
    var touchX = 0
    var touchY = 0
    var clickTimer = 0L

    // The receiver takes the touches while view is the one scaled; the two may differ.
    this.setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = event.x.toInt()
                touchY = event.y.toInt()
                clickTimer = System.currentTimeMillis()
                view.animate().scaleX(0.7f).scaleY(0.7f).setDuration(100).start()
            }
            MotionEvent.ACTION_UP -> {
                val now = System.currentTimeMillis()
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start()
                val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                // A tap counts only if both axes moved no more than the touch slop and the press
                // was shorter than the long-press timeout. Example with a slop of 24: down at
                // (10,10), up at (30,12) differs by 20 and 2, so it passes.
                if (Math.abs(event.x.toInt() - touchX) <= touchSlop && Math.abs(event.y.toInt() - touchY) <= touchSlop) {
                    if (now - clickTimer < ViewConfiguration.getLongPressTimeout()) {
                        onCLick.invoke()
                    }
                }
            }
            else -> {
                // Every other action, MOVE and CANCEL included, restores the scale, so the first
                // move event ends the shrink.
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start()
            }
        }
        // Returning false leaves the event to the view's own handling; ACTION_UP only arrives if
        // that handling, for example through being clickable, consumes ACTION_DOWN.
        false
    }
}

fun View.runOnceOnGlobalLayout(f: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before calling f, so f runs once even if it triggers
            // another layout pass.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            f()
        }
    })
}

/**
 * Makes the view visible and restarts bounce_anim from the beginning, dropping any running view
 * Animation.
 */
fun View.runBounceAnimation() {
    this.clearAnimation()
    this.setVisible()
    this.startAnimation(
        AnimationUtils.loadAnimation(
            this.context,
            R.anim.bounce_anim
        )
    )
}

/**
 * Does nothing unless the view is VISIBLE; the view stays visible while fade_out runs and becomes
 * GONE only when it ends.
 */
fun View.fadeOutAndHide() {
    if (this.visibility != View.VISIBLE) return
    this.clearAnimation()
    val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
    fadeOut.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            this@fadeOutAndHide.setGone()
        }
    })
    this.startAnimation(fadeOut)
}

/**
 * Caps the longer side at maxLength while keeping the aspect ratio; square images take the height
 * branch. 4000x3000 with 1000 gives 1000x750. A bitmap already within bounds is returned as is,
 * and scaling runs without filtering.
 */
fun downscaleBitmap(source: Bitmap, maxLength: Int): Bitmap {
    return try {
        when {
            source.height >= source.width -> {
                if (source.height <= maxLength) {
                    source
                } else {
                    val aspectRatio = source.width
                        .toDouble() / source.height.toDouble()
                    val targetWidth = (maxLength * aspectRatio).toInt()
                    Bitmap.createScaledBitmap(source, targetWidth, maxLength, false)
                }
            }
            else -> {
                if (source.width <= maxLength) {
                    source
                } else {
                    val aspectRatio = source.height
                        .toDouble() / source.width.toDouble()
                    val targetHeight = (maxLength * aspectRatio).toInt()
                    Bitmap.createScaledBitmap(source, maxLength, targetHeight, false)
                }
            }
        }
    } catch (e: Exception) {
        // Any failure returns the source: 5000x1 with 1000 scales the short side to 0.2, truncated
        // to 0, which createScaledBitmap rejects.
        source
    }
}

/**
 * Tap handling for toggle buttons that call the API: each tap runs [click] and
 * [enabledActionSpamGuard] at once (sound and the shown state), and [longClick] runs once, after
 * taps have stopped for [delay] ms, so repeated taps send only the final state.
 */
fun View.setImageButtonClickListenerWithSpamGuard(
    click: () -> Unit,
    enabledActionSpamGuard: () -> Unit,
    longClick: () -> Unit,
    delay: Long = 500L
) {
    // One Runnable per call lets removeCallbacks find the pending one. Taps at 0, 200 and 400 ms
    // with delay 500 run longClick once, at 900 ms.
    val settled = Runnable { longClick() }
    setOnClickListener {
        click()
        enabledActionSpamGuard()
        removeCallbacks(settled)
        postDelayed(settled, delay)
    }
}
