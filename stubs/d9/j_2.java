// Stand-in for a completed Play services task.
package d9;

public class j_2 {
    private final boolean s;
    private final Object r;

    public j_2(boolean success, Object result) {
        s = success;
        r = result;
    }

    public boolean g() {
        return s;
    }

    public Object f() {
        return r;
    }
}
