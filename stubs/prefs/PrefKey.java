// Stand-in for the data-store library's preference key.
package prefs;

public class PrefKey {
    public String name;
}
