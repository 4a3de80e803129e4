// Stand-in for datatransport's logging helper (java.util.logging, so it runs off Android too).
package support;

import java.util.logging.Logger;

public class Logging {
    public static void debug(String tag, String format, Object arg) {
        Logger.getLogger("TransportRuntime." + tag).fine(String.format(format, arg));
    }
}
