/*
 * Handles a broadcast by asking the expansion downloader library to start
 * PianoLullabiesDownloaderService, which it does only when the expansion files still need
 * downloading.
 */
package com.telrora.pianolullabies.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.telrora.pianolullabies.service.PianoLullabiesDownloaderService;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

/**
 * Starts the PianoLullabiesDownloaderService, if a download is required,
 * when this BroadcastReceiver is triggered.
 */
public class PianoLullabiesAlarmReceiver extends BroadcastReceiver
{

    public PianoLullabiesAlarmReceiver()
    {
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            // The library decides whether a download is pending and starts the service only in
            // that case.
            DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent, PianoLullabiesDownloaderService.class);
        }
        catch (final PackageManager.NameNotFoundException e)
        {
            // A failed package lookup is only logged, so the broadcast finishes without starting
            // the service.
            e.printStackTrace();
        }
    }
}
