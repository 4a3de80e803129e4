// Stand-in for ExoPlayer's audio session id callback.
package t2;

import e1.TrackState;

public class SessionIdCallback implements Runnable {
    public final TrackState track;
    public final Integer sessionId;

    public SessionIdCallback(TrackState track, Integer sessionId, int kind) {
        this.track = track;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        // Kind 0, the only one used: deliver the new session id.
        if (track.listener != null) {
            track.listener.accept(sessionId);
        }
    }
}
