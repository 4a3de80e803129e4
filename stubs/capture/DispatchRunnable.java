// Stand-in for CameraX's take-picture result dispatch (kind 0: postview bitmap, kind 2: final image).
package capture;

import outcome.Outcome;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /** Hands the bitmap or image to the dispatcher's callback, which then owns it. */
    @Override
    public void run() {
        if (kind != 0 && kind != 2) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        Outcome.deliver(argument, ((CallbackDispatcher) target).callback.outcomeCallback);
    }
}
