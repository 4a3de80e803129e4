// Stand-in for CameraX's incorrect-JPEG-metadata quirk (a marker).
package androidx.camera.core.internal.compat.quirk;

public class IncorrectJpegMetadataQuirk {
}
