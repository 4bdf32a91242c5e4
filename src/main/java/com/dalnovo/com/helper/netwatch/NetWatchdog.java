/*
 * Reports Wi-Fi to mobile, mobile to Wi-Fi and loss of connection to one listener by comparing the
 * active network type on each connectivity broadcast with the type seen last. startWatch records
 * the starting type and registers, and stopWatch unregisters.
 */
package com.dalnovo.com.helper.netwatch;

import android.content.*;
import android.net.*;

/** Tells when the network moves from Wi-Fi to mobile data or back, or goes away. */
public class NetWatchdog extends BroadcastReceiver {
    private final Context context;
    private NetChangeListener netChangeListener;
    private int lastType;

    public NetWatchdog(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNetChangeListener(NetChangeListener listener) {
        netChangeListener = listener;
    }

    public void startWatch() {
        // The baseline is read before registering, so a broadcast that arrives at once reports
        // nothing unless the type really changed.
        lastType = currentType();
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stopWatch() {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        int type = currentType();
        if (type == -1 && lastType != -1) {
            // The listener is called without a null check, so setNetChangeListener must run before
            // startWatch.
            netChangeListener.onNetDisconnected();
        } else if (type == ConnectivityManager.TYPE_MOBILE && lastType == ConnectivityManager.TYPE_WIFI) {
            netChangeListener.onWifiTo4G();
        } else if (type == ConnectivityManager.TYPE_WIFI && lastType == ConnectivityManager.TYPE_MOBILE) {
            netChangeListener.on4GToWifi();
        }
        // This is updated after every broadcast, so reconnecting from -1 to either type fires
        // nothing and only becomes the next baseline.
        lastType = type;
    }

    /** The connected network's type, or -1 when there is none. */
    private int currentType() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }
}
