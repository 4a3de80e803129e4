// Stand-in for the Flutter engine's task-queue handle.
package scheduling;

public class TaskHandle {
    public final int kind;

    public TaskHandle(int kind) {
        this.kind = kind;
    }

    /** Kind 5 is a monotonic clock: the uptime in microseconds. */
    public long uptimeMicros() {
        return android.os.SystemClock.uptimeMillis() * 1000L;
    }
}
