// Stand-in for an image-header parser's byte reader.
package image;

import java.io.IOException;

public interface ByteReader {
    int read(byte[] byteArray, int length) throws IOException;

    short readUnsignedByte() throws IOException;

    int readUnsignedShort() throws IOException;

    long skip(long count) throws IOException;
}
