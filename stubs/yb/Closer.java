// Stand-in for a minified Kotlin close helper.
package yb;

import java.io.Closeable;
import java.io.IOException;

public final class Closer {
    public static void close(Closeable closeable) throws IOException {
        closeable.close();
    }
}
