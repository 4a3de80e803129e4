// Stand-in for CameraX's video stabilization modes.
package stabilization;

public enum StabilizationSetting {
    OFF, ON, PREVIEW
}
