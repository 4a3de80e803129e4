// Stand-in for CameraX's ImageCaptureException.
package b0;

public class f1_2 extends Exception {
    public final int a;

    /**
     * CameraX's ImageCaptureException takes the error code first, then the message and cause; this
     * stub takes the message first.
     */
    public f1_2(String message, int code, Throwable cause) {
        super(message, cause);
        a = code;
    }
}
