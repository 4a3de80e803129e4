// Stand-in for CameraX's saved-file results.
package output;

public class SaveResult {
}
