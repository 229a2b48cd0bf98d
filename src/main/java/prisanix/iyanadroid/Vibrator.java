/*
 * Static helpers that vibrate the device through the system vibrator service, which is fetched
 * from currentActivity on first use and then cached. The enabled flag starts on and gates both
 * vibrate calls. currentActivity must be set before the first call while enabled.
 */
package prisanix.iyanadroid;

public class Vibrator {
    protected static iyanadroid currentActivity;
    protected static boolean enabled = true;
    protected static android.os.Vibrator vibrator;

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    private static void prepareVibrator() {
        if (vibrator == null) {
            vibrator = (android.os.Vibrator)currentActivity.getSystemService(android.content.Context.VIBRATOR_SERVICE);
        }
    }

    public static void vibrate(long milliseconds) {
        if (enabled) {
            prepareVibrator();
            vibrator.vibrate(milliseconds);
        }
    }

    public static void vibrate(long[] pattern, int repeat) {
        if (enabled) {
            prepareVibrator();
            vibrator.vibrate(pattern, repeat);
        }
    }
};
