// Stand-in for a localization plugin's helper.
package localization;

import android.content.Context;
import java.util.Locale;

public class LocaleHelper {
    public Context context;

    public LocaleHelper(Context context) {
        this.context = context;
    }

    public static Locale parseLocale(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
