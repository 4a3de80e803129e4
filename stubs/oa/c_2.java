// Stand-in for the Flutter channel library's decoded reply.
package oa;

public interface c_2 {
    void z(Object reply);
}
