// Stand-in for the sqflite plugin's operation result.
package operation;

public interface OperationResult {
    void success(Object result);

    void error(String message, Object details);
}
