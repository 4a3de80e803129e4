// Stand-in for the Flutter channel library's message codec, under the geocoding plugin's name.
package oa;

public interface m_2 extends messaging.Codec {
}
