// Stand-in for CameraX's deferred action.
package actions;

public interface PendingAction {
    void run();
}
