// Stand-in for a dependency-injection instance factory.
package factory;

public interface InstanceFactory extends inject.ValueProvider {
}
