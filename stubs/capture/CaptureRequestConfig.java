// Stand-in for CameraX's capture request configuration.
package capture;

public class CaptureRequestConfig {
    public int templateType;
}
