// Stand-in for an event stream's state.
package stream;

import channel.EventSinkHandle;

public class StreamState {
    public EventSinkHandle sink;
}
