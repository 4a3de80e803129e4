// Stand-in for CameraX's observable with its observer map.
package encoding;

import java.util.HashMap;
import java.util.Map;

public class ObservableSource {
    public final Map<Object, Object> observers = new HashMap<>();
}
