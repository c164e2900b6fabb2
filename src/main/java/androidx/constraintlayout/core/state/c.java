package androidx.constraintlayout.core.state;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import facade.ReferenceFacade;

public interface c {
    ConstraintWidget a();

    void apply();

    void b(Object key);

    void c(ConstraintWidget constraintWidget);

    ReferenceFacade d();

    Object getKey();
}
