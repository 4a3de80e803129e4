// Stand-in for a library's success callback.
package callback;

public interface ResultCallback {
    void onResult(Object result);
}
