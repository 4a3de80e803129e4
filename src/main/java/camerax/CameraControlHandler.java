/*
 * Runs one camera control call on a CameraControl sent from Dart and replies only when the
 * returned stage settles, so the answer can come after onMessage has returned.
 */
package camerax;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletionException;
import java.util.concurrent.CompletionStage;

/** Serves one CameraControl channel: args[0] is the control; replies [result] or the error once the camera is done. */
public final class CameraControlHandler implements oa.MessageHandler {
    public final ProxyApi api;
    public final int index;

    public CameraControlHandler(ProxyApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void onMessage(Object message, oa.c_2 reply) {
        List<?> args = (List<?>) message;
        Object control = args.get(0);
        CompletionStage<?> stage;
        // index picks the call, and args[1] is converted to the type that call needs. For example,
        // index 1 turns a Dart double 2.5 into the float zoom ratio 2.5.
        switch (index) {
            case 0: stage = api.enableTorch(control, (Boolean) args.get(1)); break;
            case 1: stage = api.setZoomRatio(control, ((Number) args.get(1)).floatValue()); break;
            case 2: stage = api.startFocusAndMetering(control, args.get(1)); break;
            case 3: stage = api.cancelFocusAndMetering(control); break;
            case 4: stage = api.setExposureCompensationIndex(control, ((Number) args.get(1)).intValue()); break;
            default: throw new IllegalStateException("Unknown CameraControl method " + index);
        }
        // The reply is sent from whichever thread completes the stage; a success with a null
        // result still replies [null].
        stage.whenComplete((result, error) -> {
            // Failures passed through dependent stages arrive wrapped in CompletionException, so
            // the cause is unwrapped to send the camera's own error type and message.
            if (error instanceof CompletionException && error.getCause() != null) error = error.getCause();
            reply.z(error == null ? Collections.singletonList(result) : errors.ChannelError.wrap(error));
        });
    }
}
