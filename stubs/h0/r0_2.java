// Stand-in for CameraX's camera repository.
package h0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class r0_2 {
    public final Object a = new Object();
    public final Map<Object, i0_2> b = new LinkedHashMap<>();
    public final Collection<Object> c = new ArrayList<>();
    public k9.c_2 d;
    public l1.i_2 e;
}
