// Stand-in for CameraX's operation-cancelled exception.
package core;

public class CancelledOperationException extends RuntimeException {
}
