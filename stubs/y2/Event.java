// Stand-in for ExoPlayer's per-listener analytics event.
package y2;

public class Event {
    public final int kind;

    public Event(int kind) {
        this.kind = kind;
    }
}
