/*
 * Interface whose implementers expose a key through getKey, take a ConstraintWidget, return a
 * Facade and can be told to apply.
 */
package androidx.constraintlayout.core.state;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import androidx.constraintlayout.core.state.helpers.Facade;

public interface c {
    ConstraintWidget a();

    void apply();

    void b(Object key);

    void c(ConstraintWidget constraintWidget);

    Facade d();

    Object getKey();
}
