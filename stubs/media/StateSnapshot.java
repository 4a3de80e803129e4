// Stand-in for a CameraX state snapshot handed to observers.
package media;

public class StateSnapshot {
}
