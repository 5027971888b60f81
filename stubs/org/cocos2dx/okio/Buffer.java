// Stand-in for the engine's bundled okio: Buffer, a circular list of segments holding size bytes,
// with what InputStreamSource writes through (writableSegment, size).
package org.cocos2dx.okio;

public final class Buffer {
    Segment head;
    long size;

    /** Returns the tail segment, or a new one when the tail has fewer than minimumCapacity free bytes. */
    Segment writableSegment(int minimumCapacity) {
        if (minimumCapacity < 1 || minimumCapacity > Segment.SIZE) {
            throw new IllegalArgumentException();
        }
        if (head == null) {
            head = new Segment();
            head.next = head;
            head.prev = head;
            return head;
        }
        Segment tail = head.prev;
        if (tail.limit + minimumCapacity > Segment.SIZE) {
            tail = tail.push(new Segment());
        }
        return tail;
    }
}
