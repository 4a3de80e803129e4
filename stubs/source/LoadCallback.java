// Stand-in for ExoPlayer's sequenceable loader callback.
package source;

public interface LoadCallback<T> {
    void onComplete(T source);
}
