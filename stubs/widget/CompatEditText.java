// Stand-in for the AndroidX AppCompat edit text.
package widget;

import android.content.Context;
import android.widget.EditText;

public class CompatEditText extends EditText {
    public CompatEditText(Context context) {
        super(context);
    }
}
