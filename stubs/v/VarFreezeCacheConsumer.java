// Stand-in for a minified consumer holding a closeable stream.
package v;

import java.io.Closeable;

public class VarFreezeCacheConsumer {
    public Closeable stream;
}
