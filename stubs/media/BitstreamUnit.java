// Stand-in for the media library's typed bitstream unit.
package media;

import java.nio.ByteBuffer;

public class BitstreamUnit {
    public final int type;
    public final ByteBuffer payload;

    public BitstreamUnit(int type, ByteBuffer payload) {
        this.type = type;
        this.payload = payload;
    }
}
