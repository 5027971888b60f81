/*
 * Turns each result passed to a() into a message run on the GL thread through the static
 * AppActivity.app: when b() equals -5005 it shows the remaining minutes from e, otherwise the exit
 * flag, b() and a().
 */
package org.cocos2dx.javascript;

 class AntiAddictionActivityCallback implements e.i.b.g.j.d.a_2 {
    final AppActivity activity;

    AntiAddictionActivityCallback(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.i.b.g.j.f.a_2 exitInfo) {
        if (-5005 == exitInfo.b()) {
            String result = "游戏时长还剩：" + exitInfo.e + "min";
            AppActivity.app.runOnGLThread(new RemainingTimeNoticeRunnable(this, result));
        } else {
            String result = "onTriggerAntiAddiction()：exit: " + exitInfo.d + " | errno : " + exitInfo.b() + " | errorMsg: " + exitInfo.a();
            AppActivity.app.runOnGLThread(new AntiAddictionInfoRunnable(this, result));
        }
        // This check is separate from the branch above, so an exit step can be queued after either
        // message.
        if (exitInfo.d) {
            AppActivity.app.runOnGLThread(new ExitGameRunnable(this));
        }
    }
}
