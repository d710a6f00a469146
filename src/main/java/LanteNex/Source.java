package LanteNex;

import java.io.Closeable;
import java.io.IOException;

/**
 * Supplies a stream of bytes.
 */
public interface Source extends Closeable {
    /**
     * Reads up to {@code byteCount} bytes into {@code sink} and returns the
     * number of bytes read.
     */
    long read(GalteVik_2 sink, long byteCount) throws IOException;

    /** Returns the timeout for this source. */
    iidDXck_archery_2 timeout();

    /**
     * Closes this source and releases the resources held by this source.
     */
    @Override
    void close() throws IOException;
}
