// Stand-in for CameraX's observable subscriber.
package observable;

import handlers.ChangeEvent;

public interface Subscriber {
    void onChange(ChangeEvent event);
}
