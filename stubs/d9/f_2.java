// Stand-in for a Play services task listener.
package d9;

public interface f_2 {
    void onFailure(Exception e);
}
