/*
 * Background thread that runs DebugSwitch.readSwitchFile, keeping the file read off the thread
 * that starts it.
 */
package com.ss.union.sdk.debug;

final class SwitchFileThread extends Thread {
    @Override
    public void run() {
        super.run();
        DebugSwitch.readSwitchFile();
    }
}
