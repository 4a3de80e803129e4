// Stand-in for datatransport's SQLite event store.
package transport;

import clock.WallTime;
import scheduling.TaskHandle;

/**
 * Holds the clocks, config and schema store only; unlike datatransport's SQLite store, it opens no
 * database.
 */
public class EventDatabase {
    public final WallTime wallTime;
    public final TaskHandle monotonicClock;
    public final StoreConfig config;
    public final SchemaStore schemaStore;

    public EventDatabase(WallTime wallTime, TaskHandle monotonicClock, StoreConfig config, SchemaStore schemaStore) {
        this.wallTime = wallTime;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.schemaStore = schemaStore;
    }
}
