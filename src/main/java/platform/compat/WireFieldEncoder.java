/*
 * Serializes a BitstreamUnit's payload as one length-delimited field: a tag byte, the payload
 * length as a variable-length integer, then the payload bytes.
 */
package platform.compat;

import java.nio.ByteBuffer;

public abstract class WireFieldEncoder {
    public static ByteBuffer encodeField(media.BitstreamUnit field) {
        ByteBuffer fieldData = field.payload;
        ByteBuffer destination = ByteBuffer.allocate(fieldData.remaining() + 9);
        // Low three bits hold 2 and the unit type sits above them: type 3 gives 0x1A.
        byte tag = (byte) (field.type << 3 | 2);
        destination.put(tag);
        int lengthInt = fieldData.remaining();
        int numBytes = 0;
        boolean isPositive = lengthInt > 0;
        // An empty payload fails this check.
        Conditions.checkArgument(isPositive);
        int lengthBytes = lengthInt;
        // Counts 7-bit groups: length 300 needs 2 bytes, written as 0xAC 0x02.
        do {
            ++numBytes;
            lengthBytes >>= 7;
        } while (lengthBytes != 0);

        // The length is written in groups of 7 bits, lowest first, with the high bit marking continuation.
        ByteBuffer lengthByte = ByteBuffer.allocate(numBytes);
        boolean couldEncodeLength = numBytes < 8;
        Conditions.checkState(couldEncodeLength);
        for (int i = 0; i < numBytes; ++i) {
            byte b = (byte) (lengthInt & 127);
            lengthInt >>= 7;
            boolean hasMore = lengthInt != 0;
            if (hasMore) b = (byte) (b | 128);

            lengthByte.put(b);
        }

        lengthByte.flip();
        destination.put(lengthByte);
        // duplicate() leaves the payload buffer's position where it was.
        destination.put(fieldData.duplicate());
        // Flipped, the result reads from the tag through the payload end.
        destination.flip();
        return destination;
    }
}
