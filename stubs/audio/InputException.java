// Stand-in for CameraX's audio source access error.
package audio;

public class InputException extends Exception {
    public InputException(String message) {
        super(message);
    }
}
