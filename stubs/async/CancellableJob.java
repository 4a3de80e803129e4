// Stand-in for a coroutine job (kotlinx Job).
package async;

public interface CancellableJob extends Cancellable {
}
