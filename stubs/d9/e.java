// Stand-in for a Play services task listener.
package d9;

public interface e {
    void onComplete(j_2 task);
}
