// Stand-in for a dependency-injection value provider.
package inject;

public interface ValueProvider {
    Object get();
}
