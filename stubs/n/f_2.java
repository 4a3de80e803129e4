// Stand-in for a minified registry entry.
package n;

public class f_2 {
}
