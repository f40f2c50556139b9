package network;

import android.content.Context;

import config.ConfigLiveData;

/** The rooms screen's name for the online state the launcher watches as ConfigLiveData. */
public class ConnectionLiveData extends ConfigLiveData {

    public ConnectionLiveData(Context context) {
        super(context);
    }
}
