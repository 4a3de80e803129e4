// Stand-in for the Flutter engine's binary messenger, under the geocoding plugin's name.
package oa;

public interface g_2 extends messaging.Messenger {
}
