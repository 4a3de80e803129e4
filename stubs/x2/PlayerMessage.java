// Stand-in for ExoPlayer's player message.
package x2;

public class PlayerMessage {
    public interface Target {
        void handleMessage(int type, Object payload) throws PlaybackException;
    }

    public Target target;
    public int type;
    public Object payload;
    public boolean delivered;
    public boolean processed;

    /** Marks the message processed and wakes threads waiting on it. */
    public synchronized void markProcessed(boolean delivered) {
        this.delivered |= delivered;
        processed = true;
        notifyAll();
    }
}
