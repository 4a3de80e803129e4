// Stand-in for a dependency-injection lazy value.
package inject;

public interface LazyValue<T> {
    T get();
}
