// Stand-in for CameraX's camera-action result.
package core;

public class ActionResult {
}
