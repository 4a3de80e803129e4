// Stand-in for CameraX's value observer.
package observable;

public interface ValueObserver {
    void onValue(Object value);
}
