// Stand-in for the anti-addiction library's limit notice: whether the game must exit (d), the
// minutes of play left (e), the error number and its message.
package e.i.b.g.j.f;

public class a_2 {
    public final boolean d;
    public final int e;
    private final int errno;
    private final String errorMsg;

    public a_2(boolean exit, int remainingMinutes, int errno, String errorMsg) {
        this.d = exit;
        this.e = remainingMinutes;
        this.errno = errno;
        this.errorMsg = errorMsg;
    }

    public String a() {
        return errorMsg;
    }

    public int b() {
        return errno;
    }
}
