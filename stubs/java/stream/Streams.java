package stream;

import java.io.BufferedInputStream;
import java.io.InputStream;

/** Stand-in for Okio's Okio.source: a buffered source over an InputStream. */
public final class Streams {

    public static InputStream source(InputStream in) {
        return new BufferedInputStream(in);
    }
}
