// Stand-in for a minified holder of a closeable resource.
package v;

import java.io.Closeable;

public class Handle {
    public Closeable resource;
}
