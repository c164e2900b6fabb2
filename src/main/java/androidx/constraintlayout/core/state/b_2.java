/*
 * Maps an input fraction to an eased value; f_2 and g_2 implement it.
 */
package androidx.constraintlayout.core.state;

public interface b_2 {
    float getInterpolation(float input);
}
