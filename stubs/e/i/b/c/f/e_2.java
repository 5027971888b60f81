// Stand-in for the image loader's request listener (bundled image-loading library, e.i.b.c.*).
// Both methods run on the main thread; true means the listener has set the target itself.
package e.i.b.c.f;

import e.i.b.c.c.a_2;
import e.i.b.c.c.b.B;
import e.i.b.c.f.a.h;

public interface e_2<R> {
    /** The load failed. */
    boolean a(B e, Object model, h<R> target, boolean isFirstResource);

    /** The resource is ready. */
    boolean a(R resource, Object model, h<R> target, a_2 dataSource, boolean isFirstResource);
}
