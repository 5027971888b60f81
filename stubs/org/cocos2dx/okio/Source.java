// Stand-in for the engine's bundled okio: Source, as far as InputStreamSource implements it.
package org.cocos2dx.okio;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount) throws IOException;

    Timeout timeout();

    @Override
    void close() throws IOException;
}
