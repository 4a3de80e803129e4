// Stand-in for camera-pipe's graph holder.
package pipe;

public class CameraGraphHolder {
    public final Object lock = new Object();
    public boolean closed;
    public final GraphConfig config;

    public CameraGraphHolder(GraphConfig config) {
        this.config = config;
    }
}
