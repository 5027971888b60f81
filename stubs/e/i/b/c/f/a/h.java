// Stand-in for the image loader's target (bundled image-loading library, e.i.b.c.*): what receives
// a loaded resource.
package e.i.b.c.f.a;

public interface h<R> {
    void a(R resource);
}
