// Stand-in for kotlinx.coroutines' Job.
package yb;

public interface n1_2 {
    void z(pb.l_2 handler);
}
