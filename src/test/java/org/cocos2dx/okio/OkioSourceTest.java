/*
 * Checks Okio.source over an InputStream. Each read fills at most the free part of the sink
 * Buffer's tail segment, end of stream gives -1, and a zero or negative count is handled before
 * any segment is taken. content() copies the Buffer's circular segment list into one array for
 * comparison.
 */
package org.cocos2dx.okio;

import static org.junit.Assert.*;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class OkioSourceTest {
    private static byte[] content(Buffer buffer) {
        byte[] out = new byte[(int) buffer.size];
        int offset = 0;
        // Walks from head around the circular list until it returns to head; a buffer with a null
        // head would throw here.
        Segment s = buffer.head;
        do {
            System.arraycopy(s.data, s.pos, out, offset, s.limit - s.pos);
            offset += s.limit - s.pos;
            s = s.next;
        } while (s != buffer.head);
        return out;
    }

    @Test
    public void readsStreamIntoBufferUntilEnd() throws IOException {
        byte[] data = new byte[10000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        Source source = Okio.source(new ByteArrayInputStream(data));
        Buffer sink = new Buffer();
        assertEquals(3, source.read(sink, 3));
        // Reads at most the free space of the tail segment: 8189 bytes, then a new segment.
        assertEquals(8189, source.read(sink, 9000));
        // 10000 - 3 - 8189 = 1808 bytes left, read into a new segment.
        assertEquals(1808, source.read(sink, 9000));
        assertEquals(-1, source.read(sink, 10));
        assertEquals(10000, sink.size);
        assertArrayEquals(data, content(sink));
    }

    @Test
    public void zeroAndNegativeByteCount() throws IOException {
        Source source = Okio.source(new ByteArrayInputStream(new byte[]{1, 2}));
        Buffer sink = new Buffer();
        assertEquals(0, source.read(sink, 0));
        // A zero count returns before a segment is taken, so the buffer still has no head.
        assertNull(sink.head);
        try {
            source.read(sink, -1);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("byteCount < 0: -1", expected.getMessage());
        }
        assertEquals(0, sink.size);
    }
}
