package jp.jaldavel.app.core.utils

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Gives fragment the arguments that argsBuilder writes, and returns it. */
fun <T : Fragment> newInstance(fragment: T, argsBuilder: Bundle.() -> Unit): T =
    fragment.apply { arguments = Bundle().apply(argsBuilder) }

/** The same, called on the fragment. */
fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T = newInstance(this, argsBuilder)
