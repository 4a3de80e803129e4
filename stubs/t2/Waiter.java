// Stand-in for ExoPlayer's listener set.
package t2;

import java.util.ArrayList;

public class Waiter {
    public interface Listener {
        void onEvent(int eventId, Object event);
    }

    public final ArrayList<Listener> listeners = new ArrayList<>();

    /**
     * A nested sendEvent runs at once in this stub, whereas ExoPlayer's ListenerSet queues it
     * until the current round ends.
     */
    public void sendEvent(int eventId, Object event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onEvent(eventId, event);
        }
    }

    public void release() {
        listeners.clear();
    }
}
