// Stand-in for CameraX's audio source states.
package audio;

public enum InputState {
    CONFIGURED, STARTED, RELEASED
}
