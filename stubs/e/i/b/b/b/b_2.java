// Stand-in for the image compressor's filter (bundled image-compression library, e.i.b.b.b.*):
// false keeps the file out of compression; it is then handed back as it is.
package e.i.b.b.b;

public interface b_2 {
    boolean a(String path);
}
