// Stand-in for the coroutine library's dispatcher context element.
package async;

public interface DispatcherElement extends contexts.ContextElement {
}
