// Stand-in for the anti-addiction library's callback: told when a play-time limit is reached.
package e.i.b.g.j.d;

public interface a_2 {
    void a(e.i.b.g.j.f.a_2 exitInfo);
}
