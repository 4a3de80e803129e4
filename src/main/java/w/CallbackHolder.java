/*
 * Mutable box for one callback, shared by reference so other code can read it.
 */
package w;

public class CallbackHolder {
    public Object callback;
}
