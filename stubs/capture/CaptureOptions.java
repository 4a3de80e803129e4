// Stand-in for CameraX's capture options.
package capture;

public class CaptureOptions {
}
