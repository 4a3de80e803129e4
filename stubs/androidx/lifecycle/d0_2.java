// Stand-in for a minified AndroidX merged-lambda runnable (kind 7: the encoder's codec-callback stop).
package androidx.lifecycle;

import encoding.CodecCallback;

public final class d0_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 7 stops the codec callback: later codec events count as after a reset. */
    @Override
    public void run() {
        if (kind != 7) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        ((CodecCallback) target).reset = true;
    }
}
