/*
 * Adapts a java.io.InputStream to the Source interface by copying bytes straight into the tail
 * segment of the sink Buffer. Each read moves at most one segment's free space, so callers loop to
 * get more. The timeout is checked only before the stream read, so it cannot end a read that is
 * already blocked in the stream.
 */
package org.cocos2dx.okio;

import java.io.IOException;
import java.io.InputStream;

final class InputStreamSource implements Source {
    /**
     * The source owns this stream: close closes it.
     */
    final InputStream in;
    final Timeout timeout;

    InputStreamSource(Timeout timeout, InputStream in) {
        this.timeout = timeout;
        this.in = in;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // Zero returns before the timeout check and leaves sink untouched.
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        } else if (byteCount == 0) {
            return 0;
        } else {
            try {
                // Checked before the sink is touched, so a reached timeout leaves the buffer as it
                // was.
                this.timeout.throwIfReached();
                // Asks for a tail segment with at least one free byte, so the read below can never
                // request zero bytes.
                Segment tail = sink.writableSegment(1);
                // Reads at most the tail's free space: limit 8000 with byteCount 1000 reads at
                // most 192.
                int bytesRead = this.in.read(tail.data, tail.limit, (int) Math.min(byteCount, Segment.SIZE - tail.limit));
                // At end of stream the sink stays unchanged.
                if (bytesRead == -1) {
                    return -1;
                }
                // limit and size must grow together or the buffer's size goes wrong.
                tail.limit += bytesRead;
                sink.size += bytesRead;
                return bytesRead;
            } catch (AssertionError e) {
                // Only this one AssertionError becomes an IOException; all others are rethrown.
                if (Okio.isAndroidGetsocknameError(e)) {
                    // Wrapped as an IOException, so callers that handle I/O failures see it as
                    // one.
                    throw new IOException(e);
                }
                throw e;
            }
        }
    }

    @Override
    public void close() throws IOException {
        this.in.close();
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public String toString() {
        return "source(" + this.in + ")";
    }
}
