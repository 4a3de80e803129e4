// Stand-in for the recorder library's video setup request.
package b0;

public class Config {
}
