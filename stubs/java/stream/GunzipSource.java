package stream;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.zip.GZIPInputStream;

/** Stand-in for Okio's GzipSource: the gunzipped bytes of a source. Only EOFException stays checked. */
public final class GunzipSource extends FilterInputStream {

    /**
     * The gzip header is read here, in the constructor, while Okio's GzipSource waits for the
     * first read.
     */
    public GunzipSource(InputStream source) throws EOFException {
        super(gunzip(source));
    }

    private static InputStream gunzip(InputStream source) throws EOFException {
        try {
            return new GZIPInputStream(source);
        } catch (EOFException e) {
            throw e;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
