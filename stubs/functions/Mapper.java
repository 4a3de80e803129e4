// Stand-in for the Kotlin library's one-argument function.
package functions;

public interface Mapper {
    Object apply(Object obj);
}
