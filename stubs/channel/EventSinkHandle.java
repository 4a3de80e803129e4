// Stand-in for the Flutter event channel's sink.
package channel;

public interface EventSinkHandle {
}
