// Stand-in for a Play services task listener.
package d9;

public interface g_2 {
    void a(Object value);
}
