/*
 * Adapts a Kotlin Function1 to a java.util.function.Predicate by invoking the function on the
 * tested object.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.commentlist;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class CommentPredicate implements Predicate {
    // Selects which predicate is evaluated.
    public final int type;
    public final Function1 function;

    public CommentPredicate(Function1 function, int i) {
        this.type = i;
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        // Both branches make the same call, so type does not matter. A null result throws
        // NullPointerException on unboxing, and a non-Boolean result throws ClassCastException.
        switch (type) {
            case 0:
                return (Boolean) function.invoke(obj);
            default:
                return (Boolean) function.invoke(obj);
        }
    }
}
