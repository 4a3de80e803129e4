// Stand-in for kotlinx.coroutines' Deferred.
package yb;

public interface f0_2 {
    Object e();
}
