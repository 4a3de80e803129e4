// Stand-in for the camera pipe's request result.
package pipe;

public class RequestResult {
}
