// Stand-in for a minified sink with an active flag.
package z9;

public class Sink {
    public boolean active;
}
