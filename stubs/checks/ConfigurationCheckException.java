// Stand-in for CameraX's configuration check failure.
package checks;

public class ConfigurationCheckException extends Exception {
    public ConfigurationCheckException(String message) {
        super(message);
    }
}
