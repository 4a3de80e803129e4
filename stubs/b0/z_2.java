// Stand-in for CameraX's CameraX instance.
package b0;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class z_2 {
    public h0.r0_2 a;
    public Executor d;
    public Step n;
    public Once o;

    public interface Step {
        void f();
    }

    // A value created on first use.
    public static class Once {
        private final Supplier<Object> f;
        private Object v;
        private boolean made;

        public Once(Supplier<Object> f) {
            this.f = f;
        }

        public synchronized boolean a() {
            return made;
        }

        public synchronized Object getValue() {
            if (!made) {
                v = f.get();
                made = true;
            }
            return v;
        }
    }
}
