// Stand-in for the Flutter channel library's message codec, under the instance manager's name.
package oa;

public interface MessageCodec extends messaging.Codec {
}
