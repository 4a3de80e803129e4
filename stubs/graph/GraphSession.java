// Stand-in for camera-pipe's camera graph session.
package graph;

public interface GraphSession {
    void close();
}
