// Stand-in for the Flutter channel library's message codec, under the geocode callback's name.
package channel;

public interface Codec extends messaging.Codec {
}
