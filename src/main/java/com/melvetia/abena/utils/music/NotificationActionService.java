package com.melvetia.abena.utils.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the music notification's buttons (actions actionplay, actionprevious, actionnext) and
 * passes each on to MusicService as a "TRACKS_TRACKS" broadcast whose "actionname" is the button's
 * action.
 */
public class NotificationActionService extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction() == null) return;
		Intent control = new Intent("TRACKS_TRACKS");
		// Only this app's MusicService listens.
		control.setPackage(context.getPackageName());
		control.putExtra("actionname", intent.getAction());
		context.sendBroadcast(control);
	}
}
