// Stand-in for datatransport's CCT server response.
package cct;

import android.util.JsonReader;
import java.io.BufferedReader;
import java.io.IOException;

public class ServerResponse {
    public long waitMillis;

    public static ServerResponse parse(BufferedReader reader) throws IOException {
        ServerResponse response = new ServerResponse();
        JsonReader json = new JsonReader(reader);
        json.beginObject();
        while (json.hasNext()) {
            // If nextRequestWaitMillis is absent, this returns waitMillis 0, where datatransport's
            // parser throws an IOException.
            if (json.nextName().equals("nextRequestWaitMillis")) {
                response.waitMillis = json.nextLong();
            } else {
                json.skipValue();
            }
        }
        json.endObject();
        return response;
    }
}
