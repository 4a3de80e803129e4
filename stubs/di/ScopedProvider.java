// Stand-in for a dependency-injection scoped provider.
package di;

public interface ScopedProvider extends inject.ValueProvider {
}
