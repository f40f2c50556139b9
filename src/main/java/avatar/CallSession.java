package avatar;

import android.telecom.Call;

/** The phone call in progress, or null when there is none. */
public class CallSession {
    public static Call activeCall;
}
