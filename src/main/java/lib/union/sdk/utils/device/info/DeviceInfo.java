/*
 * Reads hardware facts: the first CPU's top clock from the cpufreq sysfs file and total memory
 * from ActivityManager.
 */
package lib.union.sdk.utils.device.info;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Hardware facts of the device.
 */
public class DeviceInfo {
    /**
     * Only cpu0's value is read.
     */
    private static final String CPU_MAX_FREQ = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";

    /** The CPU's highest clock in kHz, or 0 when the system does not tell it. */
    public static int getCpuFrequency() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(CPU_MAX_FREQ));
            String line = reader.readLine();
            // The file holds one number; trim drops the trailing newline. A missing file, an empty
            // read or text that is not a number all end in 0.
            return line == null ? 0 : Integer.parseInt(line.trim());
        } catch (Exception e) {
            return 0;
        } finally {
            if (reader != null) {
                try {
                    // Close errors are ignored because the result is already decided.
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** The device's total memory in bytes, or 0 when it cannot be read. */
    public static long getTotalRam(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0L;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the info object passed in.
        manager.getMemoryInfo(info);
        return info.totalMem;
    }
}
