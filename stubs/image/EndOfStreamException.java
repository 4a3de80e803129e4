// Stand-in for an image-header parser's end-of-stream exception.
package image;

import java.io.IOException;

public class EndOfStreamException extends IOException {
}
