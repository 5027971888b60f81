// Stand-in for the anti-addiction library's trigger: instead of the server's play-time limits, a
// run or test calls trigger(), which tells every registered callback.
package e.i.b.g.j;

import e.i.b.g.j.d.a_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AntiAddiction {
    private static final List<a_2> callbacks = new CopyOnWriteArrayList<>();

    private AntiAddiction() {
    }

    public static void register(a_2 callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static void unregister(a_2 callback) {
        callbacks.remove(callback);
    }

    public static void trigger(e.i.b.g.j.f.a_2 exitInfo) {
        for (a_2 callback : callbacks) {
            callback.a(exitInfo);
        }
    }
}
