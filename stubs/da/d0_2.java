// Stand-in for Flutter's key-event responder callback.
package da;

import java.util.function.Consumer;

public class d0_2 {
    public final Consumer<Boolean> a;

    public d0_2(Consumer<Boolean> a) {
        this.a = a;
    }

    public void e(boolean handled) {
        a.accept(handled);
    }
}
