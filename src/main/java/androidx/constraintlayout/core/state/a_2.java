package androidx.constraintlayout.core.state;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import facade.ReferenceFacade;

import helperwidget.GroupingWidget;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Reference that wraps a GroupingWidget instead of a plain widget. Objects passed to addTags are
 * collected in tags, in call order.
 */
public class a_2 extends ConstraintReference implements ReferenceFacade {
    public GroupingWidget constraintWidget;
    public final State state;
    public final State.Helper helper;
    public final ArrayList<Object> tags = new ArrayList<>();

    public a_2(State state, State.Helper helper) {
        super(state);
        this.state = state;
        this.helper = helper;
    }

    public void setConstraintWidget(GroupingWidget constraintWidget) {
        this.constraintWidget = constraintWidget;
    }

    public GroupingWidget getConstraintWidget() {
        return this.constraintWidget;
    }

    public State.Helper getHelper() {
        return this.helper;
    }

    public a_2 addTags(Object... tags) {
        Collections.addAll(this.tags, tags);
        return this;
    }

    @Override
    public ConstraintWidget a() {
        return getConstraintWidget();
    }

    @Override
    public void apply() {
    }
}
