/*
 * Process-wide registry that maps string keys to e_2 value holders and routes reads and writes to
 * whichever holder is registered under a key. Holders enter through register and leave through
 * unregister; every other method looks the key up and acts only when a holder is found. Reads on
 * an unknown key return null, or Long.MAX_VALUE for getLong, and writes on an unknown key do
 * nothing.
 */
package androidx.constraintlayout.core.state;

import java.util.HashMap;
import java.util.Set;

public final class d_2 {
    public final HashMap<String, e_2> values = new HashMap<>();
    /**
     * Created eagerly with the class, so getInstance returns this one object every time.
     */
    public static final d_2 instance = new d_2();

    public static d_2 getInstance() {
        return instance;
    }

    /**
     * Returns the HashMap's live key view, so removing a key through it also drops that holder.
     */
    public Set<String> getKeys() {
        return this.values.keySet();
    }

    public String getFirstString(String key) {
        e_2 valueHolder = this.values.get(key);
        return valueHolder != null ? valueHolder.getFirstString() : null;
    }

    public String getSecondString(String key) {
        e_2 valueHolder = this.values.get(key);
        return valueHolder != null ? valueHolder.getSecondString() : null;
    }

    public long getLong(String key) {
        e_2 valueHolder = this.values.get(key);
        if (valueHolder != null) {
            return valueHolder.getLong();
        }
        return Long.MAX_VALUE;
    }

    public void setString(String key, String value) {
        e_2 valueHolder = this.values.get(key);
        if (valueHolder != null) {
            valueHolder.setString(value);
        }
    }

    public void setFloat(String key, float value) {
        e_2 valueHolder = this.values.get(key);
        if (valueHolder != null) {
            valueHolder.setFloat(value);
        }
    }

    public void setFirstInt(String key, int value) {
        e_2 valueHolder = this.values.get(key);
        if (valueHolder != null) {
            valueHolder.setFirstInt(value);
        }
    }

    public void setSecondInt(String key, int value) {
        e_2 valueHolder = this.values.get(key);
        if (valueHolder != null) {
            valueHolder.setSecondInt(value);
        }
    }

    public void setIntPair(String key, int first, int second) {
        e_2 valueHolder = this.values.get(key);
        if (valueHolder != null) {
            valueHolder.setIntPair(first, second);
        }
    }

    /**
     * Registering a key that is already present replaces the earlier holder.
     */
    public void register(String key, e_2 valueHolder) {
        this.values.put(key, valueHolder);
    }

    /**
     * Removes whatever holder is stored under key; the holder argument is not compared.
     */
    public void unregister(String key, e_2 valueHolder) {
        this.values.remove(key);
    }
}
