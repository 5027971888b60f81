// Stand-in for the engine's bundled okio: a Segment, one 8192-byte piece of a Buffer's circular list.
package org.cocos2dx.okio;

final class Segment {
    static final int SIZE = 8192;

    final byte[] data = new byte[SIZE];
    /** Next byte to read. */
    int pos;
    /** First byte free to write. */
    int limit;
    Segment next;
    Segment prev;

    /** Puts the given segment after this one and returns it. */
    Segment push(Segment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
