// Stand-in for the coroutine library's context element.
package contexts;

public interface ContextElement {
}
