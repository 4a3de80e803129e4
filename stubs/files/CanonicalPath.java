// Stand-in for the data-store library's canonical file key.
package files;

public class CanonicalPath {
    public final String path;

    public CanonicalPath(String path) {
        this.path = path;
    }
}
