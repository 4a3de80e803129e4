/*
 * Answers camera info queries synchronously, on the thread that delivers the message.
 */
package camerax;

import java.util.Collections;
import java.util.List;

/** Serves one CameraInfo channel: args[0] is the info; replies [result] at once. */
public final class CameraInfoHandler implements oa.MessageHandler {
    public final ProxyApi api;
    public final int index;

    public CameraInfoHandler(ProxyApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void onMessage(Object message, oa.c_2 reply) {
        Object info = ((List<?>) message).get(0);
        Object result;
        // Index 0 gives the camera state, 1 the zoom state and 2 whether zero shutter lag is
        // supported.
        switch (index) {
            case 0: result = api.getCameraState(info); break;
            case 1: result = api.getZoomState(info); break;
            case 2: result = api.isZslSupported(info); break;
            default: throw new IllegalStateException("Unknown CameraInfo method " + index);
        }
        // A failed cast or an unknown index throws before this line, so no reply is sent.
        reply.z(Collections.singletonList(result));
    }
}
