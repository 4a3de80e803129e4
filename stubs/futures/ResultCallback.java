// Stand-in for CameraX's future callback.
package futures;

public interface ResultCallback<V> {
    void onSuccess(V result);

    void onException(Throwable re);
}
