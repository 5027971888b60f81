// Stand-in for the image loader's data-source enum (bundled image-loading library, e.i.b.c.*):
// where a loaded image came from.
package e.i.b.c.c;

public enum a_2 {
    LOCAL,
    REMOTE
}
