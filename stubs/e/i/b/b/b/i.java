// Stand-in for the image compressor's listener (bundled image-compression library, e.i.b.b.b.*):
// start, the compressed file, or the error; all on the main thread.
package e.i.b.b.b;

import java.io.File;

public interface i {
    void a();

    void a(File file);

    void a(Throwable e);
}
