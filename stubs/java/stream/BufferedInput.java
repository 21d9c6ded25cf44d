/*
 * Reads big-endian ints and byte arrays; non-EOF read failures become UncheckedIOException,
 * whereas Okio throws checked IOException.
 */
package stream;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Stand-in for Okio's BufferedSource: big-endian ints and whole byte arrays. Only EOFException stays checked. */
public final class BufferedInput implements Closeable {

    private final DataInputStream in;

    public BufferedInput(GunzipSource source) {
        in = new DataInputStream(source);
    }

    public int readInt() throws EOFException {
        try {
            return in.readInt();
        } catch (EOFException e) {
            throw e;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void readFully(byte[] bytes) throws EOFException {
        try {
            in.readFully(bytes);
        } catch (EOFException e) {
            throw e;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
