// Stand-in for concurrent-futures' CallbackToFutureAdapter.
package platform.compat;

public class pb_2 {
    public static k9.c_2 a(l1.j_2 resolver) {
        l1.i_2 completer = new l1.i_2();
        try {
            // The resolver's returned tag is dropped here, while the library keeps it to label the
            // future.
            resolver.o(completer);
        } catch (RuntimeException e) {
            completer.c(e);
        }
        return completer;
    }
}
