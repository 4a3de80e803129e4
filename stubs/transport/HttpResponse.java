// Stand-in for datatransport's CCT HTTP response.
package transport;

import java.net.URL;

public class HttpResponse {
    public final int code;
    public final URL redirectUrl;
    public final long waitMillis;

    public HttpResponse(int code, URL redirectUrl, long waitMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.waitMillis = waitMillis;
    }
}
