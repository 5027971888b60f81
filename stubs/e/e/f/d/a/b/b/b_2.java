// Stand-in for the douyin sign-in library's authorization response (type 2): d = the auth code.
package e.e.f.d.a.b.b;

public class b_2 extends e.e.f.d.a.d.c.b_2 {
    public String d;

    @Override
    public int b() {
        return 2;
    }
}
