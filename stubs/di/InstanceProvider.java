// Stand-in for a dependency-injection provider.
package di;

public interface InstanceProvider<T> extends ScopedProvider {
    @Override
    T get();
}
