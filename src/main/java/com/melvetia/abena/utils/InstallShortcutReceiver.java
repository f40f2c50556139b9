package com.melvetia.abena.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that ignores every broadcast it gets.
 */
public class InstallShortcutReceiver extends BroadcastReceiver {

	/**
	 * Every broadcast is dropped without touching any state or result.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// Intentionally does nothing
	}

}
