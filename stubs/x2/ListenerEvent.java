// Stand-in for ExoPlayer's per-listener player event.
package x2;

public class ListenerEvent {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
