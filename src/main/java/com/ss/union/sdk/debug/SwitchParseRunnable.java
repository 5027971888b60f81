/*
 * Task posted to TaskExecutor that passes the switch file content, read on SwitchFileThread, to
 * DebugSwitch.parseSwitch.
 */
package com.ss.union.sdk.debug;

final class SwitchParseRunnable implements Runnable {
    final String switchContent;

    SwitchParseRunnable(String switchContent) {
        this.switchContent = switchContent;
    }

    @Override
    public void run() {
        DebugSwitch.parseSwitch(switchContent);
    }
}
