/*
 * Handles results at application level: it builds a status string from d, b() and a(), and calls
 * exit() on the stored application whenever d is set.
 */
package org.cocos2dx.javascript;

 class AntiAddictionExitCallback implements e.i.b.g.j.d.a_2 {
    final MultiDexApplication application;

    AntiAddictionExitCallback(MultiDexApplication multiDexApplication) {
        this.application = multiDexApplication;
    }

    @Override
    public void a(e.i.b.g.j.f.a_2 exitInfo) {
        String result = "onTriggerAntiAddiction()：exit: " + exitInfo.d + " | errno : " + exitInfo.b() + " | errorMsg: " + exitInfo.a();
        if (-5005 == exitInfo.b()) {
            String str = "CP自定义处理，前置提醒：游戏时长还剩" + exitInfo.e + "min\n" + result;
        }
        if (exitInfo.d) {
            this.application.exit();
        }
    }
}
