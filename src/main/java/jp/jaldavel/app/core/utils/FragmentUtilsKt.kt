package jp.jaldavel.app.core.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.player.R

/**
 * Replaces the fragment in [viewId] with [frag], with reordering allowed. With [withAnimation] the
 * new screen slides in from the right, and slides back out on back. The fragment's full class name is
 * its tag and, with [addToBackStack], its back stack entry.
 */
fun FragmentActivity.replaceFragmentReordered(
    viewId: Int,
    frag: Fragment,
    addToBackStack: Boolean = true,
    withAnimation: Boolean = true
) {
    supportFragmentManager.replaceReordered(viewId, frag, addToBackStack, withAnimation)
}

/**
 * Same as [replaceFragmentReordered], from a fragment: the transaction runs on the activity's
 * fragment manager, which finds [viewId] in the activity or in any fragment's views.
 */
fun Fragment.replaceFragmentInFragment(
    viewId: Int,
    fragment: Fragment,
    addToBackStack: Boolean = true,
    withAnimation: Boolean = true,
    allowStateLoss: Boolean = false
) {
    requireActivity().supportFragmentManager.replaceReordered(
        viewId,
        fragment,
        addToBackStack,
        withAnimation,
        allowStateLoss
    )
}

/**
 * Adds [frag] over what [viewId] already shows, without animation.
 */
fun FragmentActivity.addFragment(viewId: Int, frag: Fragment, addToBackStack: Boolean = true) {
    val tag = frag.javaClass.name
    val transaction = supportFragmentManager.beginTransaction()
        .setReorderingAllowed(true)
        .add(viewId, frag, tag)
    if (addToBackStack) transaction.addToBackStack(tag)
    transaction.commit()
}

private fun FragmentManager.replaceReordered(
    viewId: Int,
    frag: Fragment,
    addToBackStack: Boolean,
    withAnimation: Boolean,
    allowStateLoss: Boolean = false
) {
    val tag = frag.javaClass.name
    val transaction = beginTransaction().setReorderingAllowed(true)
    if (withAnimation) {
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
    }
    transaction.replace(viewId, frag, tag)
    if (addToBackStack) transaction.addToBackStack(tag)
    if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}

/** Gives the fragment the arguments that [argsBuilder] writes, and returns it. */
fun <T : Fragment> T.applyArguments(argsBuilder: Bundle.() -> Unit): T = apply { arguments = Bundle().apply(argsBuilder) }

/** The same as [applyArguments]. */
fun <T : Fragment> T.putArguments(argsBuilder: Bundle.() -> Unit): T = applyArguments(argsBuilder)
