// Stand-in for CameraX's executors.
package platform.compat;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public class nb {
    public static Executor a() {
        return Runnable::run;
    }

    public static Executor d() {
        return ForkJoinPool.commonPool();
    }
}
