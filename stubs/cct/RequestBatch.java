// Stand-in for datatransport's CCT batch of log requests.
package cct;

public class RequestBatch {
    public Object requests;

    public RequestBatch(Object requests) {
        this.requests = requests;
    }
}
