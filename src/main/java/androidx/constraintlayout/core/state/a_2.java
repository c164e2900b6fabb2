/*
 * Holds a HelperWidget together with the State and State.Helper given at construction, and hands
 * the widget out both typed and, through a(), as a plain ConstraintWidget; constraintWidget starts
 * null until it is set.
 */
package androidx.constraintlayout.core.state;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import androidx.constraintlayout.core.state.helpers.Facade;
import androidx.constraintlayout.core.widgets.HelperWidget;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Reference that wraps a HelperWidget instead of a plain widget. Objects passed to addTags are
 * collected in tags, in call order.
 */
public class a_2 extends ConstraintReference implements Facade {
    public HelperWidget constraintWidget;
    public final State state;
    public final State.Helper helper;
    public final ArrayList<Object> tags = new ArrayList<>();

    public a_2(State state, State.Helper helper) {
        super(state);
        this.state = state;
        this.helper = helper;
    }

    public void setConstraintWidget(HelperWidget constraintWidget) {
        this.constraintWidget = constraintWidget;
    }

    public HelperWidget getConstraintWidget() {
        return this.constraintWidget;
    }

    public State.Helper getHelper() {
        return this.helper;
    }

    /**
     * Returns this so calls can chain, and duplicates are kept; a null varargs array makes
     * Collections.addAll throw NullPointerException.
     */
    public a_2 addTags(Object... tags) {
        Collections.addAll(this.tags, tags);
        return this;
    }

    /**
     * Returns the same object as getConstraintWidget, widened to ConstraintWidget, so it is null
     * until a widget is set.
     */
    public ConstraintWidget a() {
        return getConstraintWidget();
    }

    @Override
    public void apply() {
    }
}
