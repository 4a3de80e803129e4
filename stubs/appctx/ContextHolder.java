// Stand-in for the datatransport holder of the application Context.
package appctx;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
