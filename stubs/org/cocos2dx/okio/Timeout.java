// Stand-in for the engine's bundled okio: Timeout without a deadline; it only stops a read on an
// interrupted thread.
package org.cocos2dx.okio;

import java.io.IOException;
import java.io.InterruptedIOException;

public class Timeout {
    public void throwIfReached() throws IOException {
        if (Thread.interrupted()) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
    }
}
