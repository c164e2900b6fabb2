/*
 * Contract for a value holder that d_2 stores by key and forwards typed reads and writes to.
 */
package androidx.constraintlayout.core.state;

public interface e_2 {
    long getLong();

    String getFirstString();

    String getSecondString();

    void setString(String value);

    void setFloat(float value);

    void setFirstInt(int value);

    void setSecondInt(int value);

    void setIntPair(int first, int second);
}
