package app.music.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public abstract class PhoneCallReceiver extends BroadcastReceiver
{
    /**
     * Static so every broadcast reuses one listener instead of attaching another. As an inner
     * class it stays bound to the receiver instance that created it, so the abstract callbacks
     * always run on that first instance.
     */
    static CallStateListener callListener;
    // We need the context, so receive it in onReceive().
    protected static Context appContext;

    @Override
    // get the phone service, then attach a listener to it with a CallStateListener.
    public void onReceive(Context context, Intent intent)
    {
        // Overwritten on every broadcast, so callbacks use the context from the latest one.
        appContext = context;

        if (callListener == null)
        {
            callListener = new CallStateListener();
        }
        ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    protected abstract void onCallAnswered(Context context);
    protected abstract void onCallMissed(Context context);
    protected abstract void onCallRinging(Context context);
    protected abstract void onCallRingingStarted(Context context);
    protected abstract void onOutgoingCallEnded(Context context);
    protected abstract void onOutgoingCallStarted(Context context);

    // The listener that hooks onto android's telephony engine, and receives events.
    public class CallStateListener extends PhoneStateListener
    {
        int lastCallState = TelephonyManager.CALL_STATE_IDLE;
        boolean pausedForRinging = false;
        boolean pausedForCall = false;
        // Set while an outgoing call is in progress.
        boolean callActive = false;

        @Override
        public void onCallStateChanged(int state, String incomingNumber)
        {
            super.onCallStateChanged(state, incomingNumber);

            // Compare to the last status, to see if anything happened.
            if (lastCallState == state)
                return;

            // Each case reads lastCallState as the previous state, because it is updated only
            // after the switch.
            switch (state)
            {
                case TelephonyManager.CALL_STATE_IDLE:
                    // Compare to call ringing here, to see that it's a missed call.
                    if (lastCallState == TelephonyManager.CALL_STATE_RINGING) {
                        onCallMissed(appContext);
                    } else if (callActive) {
                        onOutgoingCallEnded(appContext);
                    } else if (pausedForRinging || pausedForCall) {
                        // Reached when an answered incoming call ends. Answering set
                        // pausedForCall, so onCallRinging is what fires at the end of that call.
                        onCallRinging(appContext);
                    }
                    break;

                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // IF we gets OFFHOOK without ever hitting RINGING, then it's an outgoing call.
                    if (lastCallState == TelephonyManager.CALL_STATE_IDLE) {
                        pausedForRinging = pausedForCall = false;
                        callActive = true;
                        onOutgoingCallStarted(appContext);
                    } else if (lastCallState == TelephonyManager.CALL_STATE_RINGING) {
                        // If we just came from ringing, then now we're in a call.
                        pausedForRinging = pausedForCall = true;
                        // Cleared so the IDLE that ends this answered call reaches the paused
                        // branch, not onOutgoingCallEnded.
                        callActive = false;
                        onCallAnswered(appContext);
                    }
                    break;

                case TelephonyManager.CALL_STATE_RINGING:
                    // Remember we're still ringing, so OFFHOOK knows what to forward,
                    // and IDLE knows if it's the end or not yet.
                    pausedForRinging = true;
                    onCallRingingStarted(appContext);
                    break;
            }
            lastCallState = state;
        }
    }
}
