// Stand-in for a minified CameraX runnable.
package g3;

public class c_2 implements Runnable {
    public final int kind;
    public final Object a, b;

    public c_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override public void run() {
        if (kind == 5) {
            // One camera is released; the last one completes the repository deinit.
            h0.r0_2 repository = (h0.r0_2) a;
            synchronized (repository.a) {
                repository.c.remove(b);
                if (repository.c.isEmpty() && repository.e != null) {
                    repository.e.a(null);
                    repository.e = null;
                    repository.d = null;
                }
            }
        } else {
            // Kind 9: fetch the source and complete the completer with the outcome.
            l1.i_2 completer = (l1.i_2) b;
            try {
                completer.a(((a0.i_2) a).a.call());
            } catch (Exception e) {
                completer.c(e);
            }
        }
    }
}
