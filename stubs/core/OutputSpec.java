// Stand-in for the camera library's output specification.
package core;

public class OutputSpec {
    public String name;
}
