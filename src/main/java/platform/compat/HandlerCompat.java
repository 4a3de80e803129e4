/*
 * Builds a Handler for the given looper: API 28 and up delegate to Api28Impl.createAsync, while
 * older versions reach Handler's (Looper, Callback, boolean) constructor by reflection with a null
 * callback and true.
 */
package platform.compat;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class HandlerCompat {
    public static Handler createHandler(Looper mainLooper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return apicompat.Api28Impl.createAsync(mainLooper);

        try {
            Class[] constructorArgsTypes = {Looper.class, Handler.Callback.class, boolean.class};
            Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(constructorArgsTypes);
            Object[] constructorArgs = {mainLooper, null, true};
            return constructor.newInstance(constructorArgs);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(mainLooper);
        } catch (InvocationTargetException e) {
            // Failures thrown by the constructor itself are unwrapped; runtime exceptions and
            // errors are rethrown unchanged, and other causes go to Errors.rethrow.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            else if (cause instanceof Error) throw (Error) cause;
            else {
                errors.Errors.rethrow(cause);
                return null;
            }
        }
    }

}
