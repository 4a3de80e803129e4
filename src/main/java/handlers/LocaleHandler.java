/*
 * Creates Locale instances for Dart and answers single-property queries on them: index 0 builds
 * and registers a Locale, and every other index reads one getter.
 */
package handlers;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import plugin.camera.PluginHolder;

/** Serves one Locale channel: the constructor (index 0) or the getter index selects on args[0]. */
public final class LocaleHandler implements oa.MessageHandler {
    public final PluginHolder holder;
    public final int index;

    public LocaleHandler(PluginHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onMessage(Object message, oa.c_2 reply) {
        List<?> args = (List<?>) message;
        Object result = null;
        if (index == 0) {
            // [identifier, language, country, variant]; a null country or variant means "".
            Locale locale = new Locale((String) args.get(1), text(args.get(2)), text(args.get(3)));
            // Registered under Dart's identifier. For example, [7, "es", "MX", null] registers
            // es_MX as 7, and later messages decode args[0] back to it.
            holder.plugin.registry.addDartCreatedInstance(locale, ((Number) args.get(0)).longValue());
        } else {
            Locale locale = (Locale) args.get(0);
            result = switch (index) {
                case 1 -> locale.getCountry();
                // getISO3Country and getISO3Language throw MissingResourceException when no
                // three-letter code exists; the exception propagates and no reply is sent.
                case 2 -> locale.getISO3Country();
                case 3 -> locale.getISO3Language();
                case 4 -> locale.getLanguage();
                case 5 -> locale.getScript();
                case 6 -> locale.getVariant();
                default -> throw new IllegalArgumentException("Unknown index " + index);
            };
        }
        // The constructor path replies [null].
        reply.z(Collections.singletonList(result));
    }

    /**
     * Maps null to the empty string, because the Locale constructor rejects null.
     */
    private static String text(Object value) {
        return value == null ? "" : (String) value;
    }
}
