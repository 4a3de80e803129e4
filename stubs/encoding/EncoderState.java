// Stand-in for CameraX's encoder states (ordinals 1-6 handle codec callbacks).
package encoding;

public enum EncoderState {
    CONFIGURED, STARTED, PAUSED, STOPPING, PENDING_START, PENDING_START_PAUSED, PENDING_RELEASE, ERROR, RELEASED
}
