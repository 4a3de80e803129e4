// Stand-in for a minified failure event.
package yb;

public class Failure {
    public final int kind;

    public Failure(int kind) {
        this.kind = kind;
    }
}
