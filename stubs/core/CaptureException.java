// Stand-in for CameraX's image capture error.
package core;

public class CaptureException extends Exception {
    public CaptureException(String message) {
        super(message);
    }
}
