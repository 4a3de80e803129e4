// Stand-in for datatransport's monotonic clock (the kind-5 TaskHandle).
package timing;

public class TimeSource extends scheduling.TaskHandle {
    public TimeSource(int kind) {
        super(kind);
    }
}
