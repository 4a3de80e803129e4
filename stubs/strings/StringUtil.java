// Stand-in for a minified string-concatenation helper.
package strings;

public class StringUtil {
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
