// Stand-in for the Flutter channel library's method-call result.
package na;

public interface p_2 {
    void b(Object result);

    void c();

    void d(String code, String message, Object details);
}
