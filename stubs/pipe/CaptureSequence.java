// Stand-in for the camera pipe's capture sequence.
package pipe;

public class CaptureSequence {
}
