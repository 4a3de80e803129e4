// Stand-in for the Flutter channel library's method-call handler.
package oa;

public interface n_2 {
    void g(na.p_2 result, na.z_2 call);
}
