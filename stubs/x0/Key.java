// Stand-in for a minified store key.
package x0;

public class Key {
}
