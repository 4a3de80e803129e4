package ta;

import android.os.Handler;
import android.os.Looper;
import app.vsync.DispatchRunnable;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;
import z5.Ref;

/** A plugin's instance manager: identifiers to instances, held weakly, and strongly until released. */
public class Registry {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final HashMap<Ref, Long> identifiers = new HashMap<>();
    public final HashMap<Long, Object> strongInstances = new HashMap<>();
    public final HashMap<Long, Ref> weakInstances = new HashMap<>();
    public final Object apiHolder;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable cleanupRunnable = new DispatchRunnable(20, this);
    public final long cleanupInterval = 3000;
    public volatile boolean stopped;
    private long nextIdentifier = 65536;

    public Registry(Object apiHolder) {
        this.apiHolder = apiHolder;
    }

    /** Adds an instance under the identifier the Dart side chose. */
    public void addDartCreatedInstance(Object instance, long identifier) {
        Ref ref = new Ref(instance, referenceQueue);
        identifiers.put(ref, identifier);
        weakInstances.put(identifier, ref);
        strongInstances.put(identifier, instance);
    }

    /** Adds an instance the host created and answers its new identifier. */
    public long addHostCreatedInstance(Object instance) {
        long identifier = nextIdentifier++;
        addDartCreatedInstance(instance, identifier);
        return identifier;
    }

    /** The identifier of instance, or null when it is not known. */
    public Long getIdentifier(Object instance) {
        for (Map.Entry<Long, Ref> entry : weakInstances.entrySet()) {
            if (entry.getValue().get() == instance) return entry.getKey();
        }
        return null;
    }

    public Object getInstance(long identifier) {
        Ref ref = weakInstances.get(identifier);
        return ref == null ? null : ref.get();
    }

    /** Stops the cleanup passes and forgets every instance. */
    public void release() {
        stopped = true;
        handler.removeCallbacks(cleanupRunnable);
        identifiers.clear();
        strongInstances.clear();
        weakInstances.clear();
    }
}
