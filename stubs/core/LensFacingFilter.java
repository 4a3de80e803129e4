// Stand-in for CameraX's lens-facing camera filter.
package core;

public class LensFacingFilter {
    public final int lensFacing;

    public LensFacingFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
