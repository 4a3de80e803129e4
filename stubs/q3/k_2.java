// Stand-in for ExoPlayer's track selector.
package q3;

public class k_2 {
}
