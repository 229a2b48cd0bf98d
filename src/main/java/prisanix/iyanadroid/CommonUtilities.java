package prisanix.iyanadroid;

import android.content.Context;
import android.content.Intent;

/**
 * Helper class used to communicate data between activities.
 */
public final class CommonUtilities {

	/**
	 * Static, so shared process-wide; only displayMessage sets it, and nothing here resets it.
	 */
	public static boolean isFromNotification  = false;
	/**
     * Base URL of the push notification server.
     */
    static final String SERVER_URL = "http://api.shephertz.com/apis/push_notification.php";

    /**
     * Google API project id registered to use GCM.
     */
    static final String SENDER_ID = "YOUR_SENDER_ID";

    /**
     * Tag used on log messages.
     */
    static final String TAG = "GCM_NTR";

    /**
     * Intent used to display a message in the screen.
     */
    static final String DISPLAY_MESSAGE_ACTION =
            "iyanga.NitroxRacing.DISPLAY_MESSAGE";

    /**
     * Intent's extra that contains the message to be displayed.
     */
    static final String EXTRA_MESSAGE = "message";

    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    static void displayMessage(Context context, String message) {
    	
    	// Set before broadcasting, so receivers already see the flag true.
    	isFromNotification = true;
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        // Delivered to receivers registered for DISPLAY_MESSAGE_ACTION; the text is under
        // EXTRA_MESSAGE.
        context.sendBroadcast(intent);
    }
}
