// Stand-in for CameraX's recording audio statistics.
package meter;

public class AudioStats {
    public double amplitude;
}
