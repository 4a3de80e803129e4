/*
 * toString delegates to getValue(), so a null value makes it throw NullPointerException.
 */
package platform.compat;

public abstract class ValueWrapper {

    @Override
    public final String toString() {
        return getValue().toString();
    }

    public abstract Object getValue();
}
