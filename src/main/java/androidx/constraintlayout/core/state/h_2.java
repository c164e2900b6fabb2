/*
 * Tracks motion for widgets by name: each record holds start, end and mid states with a
 * WidgetMotion controller, and a separate table keeps keyframe positions by frame, then by name.
 * Every add method and getStartState, getMidState and getEndState go through getOrCreateMotion, so
 * records appear lazily and each new controller receives keyStore. interpolate eases the fraction
 * with interpolatorCurve when one is set and then has every record compute its mid state. Of the
 * attribute setters only setStringAttribute changes anything, and createInterpolator turns an
 * integer type into one of the b_2 easing implementations.
 */
package androidx.constraintlayout.core.state;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;
import java.util.HashMap;

import keys.CustomKey;
import keys.EndKey;
import keys.StartKey;

import motion.MotionTarget;
import motion.WidgetMotion;

import motionutils.AttributeBundle;
import motionutils.AttributeSetter;
import motionutils.EasingCurve;
import motionutils.InterpolationCache;

public final class h_2 implements AttributeSetter {
    /**
     * Keyframe position entry; only frame and the x and y values are kept, and the name and mode
     * arguments are not stored.
     */
    public static final class a_2 {
        public final int frame;
        public final float xValue;
        public final float yValue;

        public a_2(String name, int frame, int mode, float xValue, float yValue) {
            this.frame = frame;
            this.xValue = xValue;
            this.yValue = yValue;
        }
    }

    public static final class b_2 {
        public final WidgetMotion controller;
        public final MotionTarget endSetup;
        public final i_2 endState;
        public final MotionTarget midSetup;
        public final i_2 midState;
        public final InterpolationCache progress = new InterpolationCache();
        public final MotionTarget startSetup;
        public final i_2 startState;

        /**
         * The controller is constructed on startSetup and then given startSetup and endSetup as
         * its endpoints; midSetup is used only as the target in interpolateInto.
         */
        public b_2() {
            final i_2 startState = new i_2();
            this.startState = startState;
            final i_2 endState = new i_2();
            this.endState = endState;
            final i_2 midState = new i_2();
            this.midState = midState;
            final MotionTarget setup = new MotionTarget(startState);
            this.startSetup = setup;
            final MotionTarget setup2 = new MotionTarget(endState);
            this.endSetup = setup2;
            final MotionTarget setup3 = new MotionTarget(midState);
            this.midSetup = setup3;
            final WidgetMotion controller = new WidgetMotion(setup);
            this.controller = controller;
            controller.setStart(setup);
            controller.setEnd(setup2);
        }

        /**
         * 0 gives the start state, 1 the end state, and any other value, such as 2 or -1, the mid
         * state.
         */
        public i_2 getState(final int type) {
            if (type == 0) {
                return this.startState;
            }
            if (type == 1) {
                return this.endState;
            }
            return this.midState;
        }

        /**
         * The controller is set up for the current width and height before i_2.n is called with
         * the mid, start and end states; only then is the fraction stored in midState.q and the
         * controller interpolated into midSetup. System.nanoTime is read separately for each of
         * the two calls.
         */
        public void interpolateInto(final int width, final int height, final float fraction, final h_2 transition) {
            this.controller.setup(width, height, 1.0f, System.nanoTime());
            i_2.n(width, height, this.midState, this.startState, this.endState, transition, fraction);
            this.midState.q = fraction;
            this.controller.interpolate(this.midSetup, fraction, System.nanoTime(), this.progress);
        }

        /**
         * Each add*Keys method builds a fresh key of its kind, copies the bundle into it and hands
         * it to the controller, so repeated calls add more keys.
         */
        public void addCustomKeys(final AttributeBundle bundle) {
            final CustomKey key = new CustomKey();
            bundle.applyTo(key);
            this.controller.addKey(key);
        }

        public void addEndKeys(final AttributeBundle bundle) {
            final EndKey key = new EndKey();
            bundle.applyTo(key);
            this.controller.addKey(key);
        }

        public void addStartKeys(final AttributeBundle bundle) {
            final StartKey key = new StartKey();
            bundle.applyTo(key);
            this.controller.addKey(key);
        }

        /**
         * Types 0 and 1 copy the widget into that state and re-register the matching target on the
         * controller; any other type, such as 2, changes nothing.
         */
        public void updateWidget(final ConstraintWidget constraintWidget, final int type) {
            final WidgetMotion controller = this.controller;
            if (type == 0) {
                this.startState.y(constraintWidget);
                controller.setStart(this.startSetup);
            } else if (type == 1) {
                this.endState.y(constraintWidget);
                controller.setEnd(this.endSetup);
            }
        }
    }

    /**
     * Maps frame number to widget name to keyframe; countKeyFrames and getKeyFramePositions visit
     * only frames 0 through 100, and findKeyFrameForward stops at 100.
     */
    public final HashMap<Integer, HashMap<String, a_2>> keyframes;
    public String defaultStateName;
    public EasingCurve interpolatorCurve;
    /**
     * Shared bundle applied to each newly created record's controller and merged into bundles
     * passed to applyKeysTo.
     */
    public final AttributeBundle keyStore;
    public final HashMap<String, b_2> motions;

    public h_2() {
        this.keyframes = new HashMap<Integer, HashMap<String, a_2>>();
        this.motions = new HashMap<String, b_2>();
        this.keyStore = new AttributeBundle();
        this.defaultStateName = null;
        this.interpolatorCurve = null;
    }

    // -1 builds the curve from the given description, other values pick a predefined curve
    public static androidx.constraintlayout.core.state.b_2 createInterpolator(final int type, final String curveName) {
        // Type 4 returns g_2(6), which resolves to g_2's spline, while type 6 returns g_2(4), the
        // anticipate curve; any type outside -1 to 6 yields null, and curveName is read only for
        // -1.
        switch (type) {
            default: {
                return null;
            }
            case -1: {
                return new f_2(curveName, 0);
            }
            case 0: {
                return new g_2(0);
            }
            case 1: {
                return new g_2(1);
            }
            case 2: {
                return new g_2(2);
            }
            case 3: {
                return new g_2(3);
            }
            case 4: {
                return new g_2(6);
            }
            case 5: {
                return new g_2(5);
            }
            case 6: {
                return new g_2(4);
            }
        }
    }

    /**
     * type is not consulted: the first call for a name creates a record, applies keyStore to its
     * controller and stores it, and every later call returns that same record.
     */
    public final b_2 getOrCreateMotion(final String name, final int type) {
        HashMap<String, b_2> motions = this.motions;
        b_2 entry = motions.get(name);
        if (entry == null) {
            entry = new b_2();
            this.keyStore.applyTo(entry.controller);
            motions.put(name, entry);
        }
        return entry;
    }

    public void addCustomKeys(final String name, final AttributeBundle bundle) {
        this.getOrCreateMotion(name, 0).addCustomKeys(bundle);
    }

    public void addEndKeys(final String name, final AttributeBundle bundle) {
        this.getOrCreateMotion(name, 0).addEndKeys(bundle);
    }

    public void addFloatKeyframe(final int type, final String name, final String key, final float value) {
        this.getOrCreateMotion(name, type).getState(type).d(key, value);
    }

    public void addIntKeyframe(final int type, final String name, final String key, final int value) {
        this.getOrCreateMotion(name, type).getState(type).c(key, value);
    }

    /**
     * Stores the keyframe twice: as a custom key on the widget's controller, built from the bundle
     * ids set here, and in keyframes under frame, then name. Repeating a name and frame replaces
     * the keyframes entry but still adds another custom key.
     */
    public void addKeyFrame(final String name, final int frame, final int mode, final float x, final float y) {
        final AttributeBundle bundle = new AttributeBundle();
        bundle.putInt(510, 2);
        bundle.putInt(100, frame);
        bundle.putFloat(506, x);
        bundle.putFloat(507, y);
        this.getOrCreateMotion(name, 0).addCustomKeys(bundle);
        final a_2 keyFrameData = new a_2(name, frame, mode, x, y);
        HashMap<Integer, HashMap<String, a_2>> keyframes = this.keyframes;
        HashMap<String, a_2> frames = keyframes.get(frame);
        if (frames == null) {
            frames = new HashMap<>();
            keyframes.put(frame, frames);
        }
        frames.put(name, keyFrameData);
    }

    public void addStartKeys(final String name, final AttributeBundle bundle) {
        this.getOrCreateMotion(name, 0).addStartKeys(bundle);
    }

    /**
     * Children are read from e2() by index, and each gets the record named by its l field, created
     * if needed, before updateWidget copies it into the state for type.
     */
    public void addWidgetsToMotion(final androidx.constraintlayout.core.widgets.d_2 container, final int type) {
        final ArrayList<ConstraintWidget> children = container.e2();
        for (int size = children.size(), i = 0; i < size; ++i) {
            final ConstraintWidget constraintWidget = children.get(i);
            this.getOrCreateMotion(constraintWidget.l, type).updateWidget(constraintWidget, type);
        }
    }

    public void applyKeysTo(final AttributeBundle bundle) {
        bundle.combineWith(this.keyStore);
        bundle.applyTo(this);
    }

    /**
     * Only motions are dropped; keyframes and keyStore remain, so hasKeyFrames and the keyframe
     * searches still see earlier keyframes.
     */
    public void clearMotions() {
        this.motions.clear();
    }

    /**
     * Always type 0, so the result is g_2(0), the standard curve; defaultStateName is passed, but
     * createInterpolator ignores it for that type.
     */
    public androidx.constraintlayout.core.state.b_2 createDefaultInterpolator() {
        return createInterpolator(0, this.defaultStateName);
    }

    /**
     * Counts frames 0 through 100 that hold an entry under the name at state.a.l; this is the
     * minimum length the arrays given to getKeyFramePositions need.
     */
    public int countKeyFrames(final i_2 state) {
        int count = 0;
        for (int i = 0; i <= 100; ++i) {
            final HashMap<String, a_2> frames = this.keyframes.get(i);
            if (frames != null && frames.get(state.a.l) != null) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Scans from frame i down to 0 inclusive and returns the first entry for name, or null. With
     * keyframes at 20 and 60, a backward search from 50 returns 20 and a forward search from 50
     * returns 60; from 60 both return 60.
     */
    public a_2 findKeyFrameBackward(final String name, int i) {
        while (i >= 0) {
            final HashMap<String, a_2> frames = this.keyframes.get(i);
            if (frames != null) {
                final a_2 keyFrameData = frames.get(name);
                if (keyFrameData != null) {
                    return keyFrameData;
                }
            }
            --i;
        }
        return null;
    }

    public a_2 findKeyFrameForward(final String name, int i) {
        while (i <= 100) {
            final HashMap<String, a_2> frames = this.keyframes.get(i);
            if (frames != null) {
                final a_2 keyFrameData = frames.get(name);
                if (keyFrameData != null) {
                    return keyFrameData;
                }
            }
            ++i;
        }
        return null;
    }

    public int getDefaultIndex() {
        return 0;
    }

    /**
     * getStartState, getMidState and getEndState create the widget's record when missing, whereas
     * the ByName variants return null instead.
     */
    public i_2 getEndState(final ConstraintWidget constraintWidget) {
        return this.getOrCreateMotion(constraintWidget.l, 1).endState;
    }

    public i_2 getEndStateByName(String name) {
        final b_2 entry = this.motions.get(name);
        if (entry == null) {
            return null;
        }
        return entry.endState;
    }

    /**
     * Writes matches in ascending frame order starting at index 0, storing the frame number as a
     * float; arrays shorter than countKeyFrames(state) cause ArrayIndexOutOfBoundsException.
     */
    public void getKeyFramePositions(final i_2 state, final float[] xValues, final float[] yValues, final float[] frames) {
        int n = 0;
        for (int i = 0; i <= 100; ++i) {
            final HashMap<String, a_2> frameMap = this.keyframes.get(i);
            if (frameMap != null) {
                final a_2 keyFrameData = frameMap.get(state.a.l);
                if (keyFrameData != null) {
                    xValues[n] = keyFrameData.xValue;
                    yValues[n] = keyFrameData.yValue;
                    frames[n] = keyFrameData.frame;
                    ++n;
                }
            }
        }
    }

    public i_2 getMidState(final ConstraintWidget constraintWidget) {
        return this.getOrCreateMotion(constraintWidget.l, 2).midState;
    }

    public i_2 getMidStateByName(String name) {
        final b_2 entry = this.motions.get(name);
        if (entry == null) {
            return null;
        }
        return entry.midState;
    }

    public WidgetMotion getMotionController(final String name) {
        return this.getOrCreateMotion(name, 0).controller;
    }

    /**
     * Unlike getOrCreateMotion this creates no record, so name must already have a motion or a
     * NullPointerException is thrown; the return value is the count buildKeyFrames reports.
     */
    public int getPathValues(final String name, final float[] values, final int[] types, final int[] positions) {
        return this.motions.get(name).controller.buildKeyFrames(values, types, positions);
    }

    public float[] getPathPoints(String name) {
        final b_2 entry = this.motions.get(name);
        // 62 points stored as x/y pairs
        final float[] points = new float[124];
        entry.controller.buildPath(points, 62);
        return points;
    }

    public i_2 getStartState(final ConstraintWidget constraintWidget) {
        return this.getOrCreateMotion(constraintWidget.l, 0).startState;
    }

    public i_2 getStartStateByName(String name) {
        final b_2 entry = this.motions.get(name);
        if (entry == null) {
            return null;
        }
        return entry.startState;
    }

    public boolean hasKeyFrames() {
        return this.keyframes.size() > 0;
    }

    public boolean hasMotion(final String name) {
        return this.motions.containsKey(name);
    }

    public boolean hasNoMotions() {
        return this.motions.isEmpty();
    }

    /**
     * The fraction is eased once and the same value goes to every record; with no curve, for
     * example, 0.5 reaches each interpolateInto unchanged. Records are visited in HashMap order.
     */
    public void interpolate(final int width, final int height, float fraction) {
        final EasingCurve curve = this.interpolatorCurve;
        if (curve != null) {
            fraction = (float) curve.valueAt(fraction);
        }
        final HashMap<String, b_2> motions = this.motions;
        for (final String name : motions.keySet()) {
            motions.get(name).interpolateInto(width, height, fraction, this);
        }
    }

    @Override
    public int getAttributeId(final String name) {
        return 0;
    }

    @Override
    public boolean setFloatAttribute(final int type, final float value) {
        return false;
    }

    @Override
    public boolean setBooleanAttribute(final int type, final boolean value) {
        return false;
    }

    /**
     * Only id 705 is acted on, storing the name and looking up its curve; the method returns false
     * in every case, like the other setters here.
     */
    @Override
    public boolean setStringAttribute(int type, String value) {
        if (type == 705) {
            this.defaultStateName = value;
            this.interpolatorCurve = EasingCurve.forName(value);
        }
        return false;
    }

    @Override
    public boolean setValue(final int type, final int value) {
        return false;
    }
}
