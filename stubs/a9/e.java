// Stand-in for Play services' location-settings response.
package a9;

public class e {
    public Settings a;

    public static class Settings {
        public g_2 m;
    }
}
