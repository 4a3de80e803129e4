// Stand-in for camera-pipe's graph configuration.
package pipe;

import java.util.function.Supplier;

public class GraphConfig {
    public final Supplier<?> graphProvider;

    public GraphConfig(Supplier<?> graphProvider) {
        this.graphProvider = graphProvider;
    }
}
