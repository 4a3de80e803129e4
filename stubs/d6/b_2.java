// Stand-in for the geolocator plugin's pending location-services check.
package d6;

public class b_2 {
    public na.p_2 a;
}
