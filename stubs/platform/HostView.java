// Stand-in for the Flutter view that hosts the app.
package platform;

import android.content.Context;
import android.view.View;

public class HostView extends View {
    public HostView(Context context) {
        super(context);
    }
}
