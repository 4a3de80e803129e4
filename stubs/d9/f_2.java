// Stand-in for a Play services task listener, under a minified name.
package d9;

public interface f_2 extends com.google.android.gms.tasks.OnFailureListener {
}
