// Stand-in for ExoPlayer's analytics collector.
package y2;

import android.os.SystemClock;
import t2.Waiter;

public class AnalyticsCollector {
    public final Waiter listeners = new Waiter();
    public long lastEventTime;

    /**
     * A bare clock reading here; ExoPlayer returns a full EventTime.
     */
    public long generateEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventId, Object event) {
        lastEventTime = eventTime;
        listeners.sendEvent(eventId, event);
    }
}
