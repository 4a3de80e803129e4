// Stand-in for Play services' location-settings states.
package a9;

public class g_2 {
    public boolean l, m;
}
