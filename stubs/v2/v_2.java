// Stand-in for a minified holder of the share plugin.
package v2;

public class v_2 {
    public Object n;
}
