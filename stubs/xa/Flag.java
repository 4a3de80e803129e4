// Stand-in for a minified one-shot request flag.
package xa;

public class Flag {
    public boolean released;
    public boolean requested;
    public Runnable request;

    public void apply() {
        request.run();
    }
}
