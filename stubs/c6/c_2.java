// Stand-in for the geolocator plugin's error codes.
package c6;

public enum c_2 {
    locationServicesDisabled("Location services are off."),
    errorWhileAcquiringPosition("The position could not be acquired.");

    private final String d;

    c_2(String d) {
        this.d = d;
    }

    public String a() {
        return d;
    }
}
