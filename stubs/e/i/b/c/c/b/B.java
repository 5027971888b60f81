// Stand-in for the image loader's load exception (bundled image-loading library, e.i.b.c.*).
package e.i.b.c.c.b;

public class B extends Exception {
    public B(String message, Throwable cause) {
        super(message, cause);
    }
}
