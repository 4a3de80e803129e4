// Stand-in for a minified host that can be flagged for refresh.
package z2;

public class Host {
    public boolean needsRefresh;
}
