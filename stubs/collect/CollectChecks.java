// Stand-in for the collections library's argument checks.
package collect;

public final class CollectChecks {
    public static int checkNonnegative(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }
}
