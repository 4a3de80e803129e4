// Stand-in for datatransport's CCT HTTP backend.
package backend;

public class HttpBackend {
    public int readTimeout;
    public Encoder encoder;

    public HttpBackend(int readTimeout, Encoder encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }

    public static class Encoder {
        public Object config;

        public Encoder(Object config) {
            this.config = config;
        }
    }
}
