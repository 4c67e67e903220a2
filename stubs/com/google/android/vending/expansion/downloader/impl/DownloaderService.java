// Stand-in for Google Play's expansion download service and its licence server, which no
// registry serves. The licence is always refused, so nothing is ever downloaded.
package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public abstract class DownloaderService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.w("DownloaderService", "Expansion file not downloaded: the licence was refused");
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null here; the library returns its messenger's binder.
        return null;
    }
}
