/*
 * Turns the phone-call callbacks of PhoneCallReceiver into "CALLRECEIVER" broadcasts whose
 * "action" extra names the event. MusicService's CallStateListener listens for these broadcasts
 * and pauses or resumes playback.
 */
package com.melvetia.abena.utils.music;

import android.content.Context;
import android.content.Intent;

import app.music.playback.PhoneCallReceiver;

public class CallReceiver extends PhoneCallReceiver {

	@Override
	protected void onCallRinging(Context ctx) {
		ctx.sendBroadcast(new Intent("CALLRECEIVER").putExtra("action", "inComingCallEnded"));

	}

	@Override
	protected void onCallRingingStarted(Context ctx) {
		ctx.sendBroadcast(new Intent("CALLRECEIVER").putExtra("action", "inComingCallStarted"));
	}

	@Override
	protected void onCallMissed(Context ctx) {
		ctx.sendBroadcast(new Intent("CALLRECEIVER").putExtra("action", "missedCall"));
	}

	@Override
	protected void onOutgoingCallEnded(Context ctx) {
		ctx.sendBroadcast(new Intent("CALLRECEIVER").putExtra("action", "outgoingCallEnded"));
	}


	@Override
	protected void onOutgoingCallStarted(Context ctx) {
		ctx.sendBroadcast(new Intent("CALLRECEIVER").putExtra("action", "outgoingCallStarted"));
	}

	/**
	 * No broadcast is sent when a call is answered, so playback stays paused from the ringing or
	 * outgoing start until an end or missed event arrives.
	 */
	@Override
	protected void onCallAnswered(Context ctx) { }
}
