// Stand-in for CameraX's use-case state listener.
package core;

public interface UseCaseListener {
    void onEvent(UseCaseEvent event);
}
