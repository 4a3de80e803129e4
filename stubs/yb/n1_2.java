// Stand-in for kotlinx.coroutines' Job.
package yb;

import kotlin.jvm.functions.Function1;

public interface n1_2 {
    void z(Function1<Object, Object> handler);
}
