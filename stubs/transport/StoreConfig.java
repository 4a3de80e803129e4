// Stand-in for datatransport's event store settings.
package transport;

public class StoreConfig {
    /**
     * Datatransport's defaults also set timeouts, cleanup age and a blob size limit, which this
     * stub lacks.
     */
    public static final StoreConfig DEFAULT = new StoreConfig(10L * 1024 * 1024, 200);

    public final long maxStorageBytes;
    public final int loadBatchSize;

    public StoreConfig(long maxStorageBytes, int loadBatchSize) {
        this.maxStorageBytes = maxStorageBytes;
        this.loadBatchSize = loadBatchSize;
    }
}
