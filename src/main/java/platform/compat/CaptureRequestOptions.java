/*
 * Maps between camera2 capture-request keys and a generic option bundle: toOption wraps a key as
 * an Object-typed option named from it, and toCaptureRequestMap turns a bundle back into a
 * key-to-value map.
 */
package platform.compat;

import android.hardware.camera2.CaptureRequest;

import java.util.LinkedHashMap;
import java.util.Set;

public abstract class CaptureRequestOptions {
    public static final cameraconfig.ConfigOption toOption(CaptureRequest.Key requestKey) {
        requestKey.getClass();
        // A key named android.control.aeMode becomes the option
        // camera2.captureRequest.option.android.control.aeMode.
        String optionName = "camera2.captureRequest.option." + requestKey.getName();
        return new cameraconfig.ConfigOption(optionName, Object.class, requestKey);
    }

    public static final LinkedHashMap toCaptureRequestMap(cameraconfig.OptionBundle config) {
        LinkedHashMap captureRequestMap = new LinkedHashMap();

        for (cameraconfig.ConfigOption option : (Set<cameraconfig.ConfigOption>) config.listOptions()) {
            CaptureRequest.Key key;
            // Options whose token is not a CaptureRequest.Key, and those with a null stored value,
            // are skipped; entries keep the order listOptions yields.
            if (option.token instanceof CaptureRequest.Key) key = (CaptureRequest.Key) option.token;
            else key = null;

            if (key == null) continue;

            Object value = config.retrieveOption(option);
            if (value == null) continue;

            captureRequestMap.put(key, value);
        }

        return captureRequestMap;
    }

}
