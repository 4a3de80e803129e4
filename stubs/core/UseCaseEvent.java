// Stand-in for a CameraX use-case state event.
package core;

public class UseCaseEvent {
}
