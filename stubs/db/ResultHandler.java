// Stand-in for the sqflite plugin's operation result.
package db;

public interface ResultHandler {
    void success(Object result);

    void error(String message, Object details);
}
