// Stand-in for a minified store entry.
package x0;

public class Entry {
    public boolean released;
}
