// Stand-in for Glide's package-private ImageHeaderParserUtils.OrientationReader.
package codec;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface HeaderReader {
    int readImage(ImageHeaderParser parser) throws IOException;
}
