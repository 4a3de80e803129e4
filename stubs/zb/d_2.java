// Stand-in for a minified dispatcher posting on a Handler.
package zb;

public class d_2 {
    public android.os.Handler n;
}
