// Stand-in for the douyin sign-in library's base OAuth response: error code a (0 = success), error
// message b, b() = the response type, c() = success.
package e.e.f.d.a.d.c;

public abstract class b_2 {
    public int a;
    public String b;

    public abstract int b();

    public boolean c() {
        return a == 0;
    }
}
