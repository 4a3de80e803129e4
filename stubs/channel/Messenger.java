// Stand-in for the Flutter engine's binary messenger, under the geocode callback's name.
package channel;

public interface Messenger extends messaging.Messenger {
}
