// Stand-in for Google Play's APK Expansion downloader library, which no registry serves.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public class DownloaderClientMarshaller {

    /** Starts serviceClass when the main expansion file of the installed versionCode is missing. */
    public static void startDownloadServiceIfRequired(Context context, Intent intent, Class<?> serviceClass)
            throws PackageManager.NameNotFoundException {
        // Unlike the library, which returns a status code, this stub returns nothing and ignores
        // intent.
        String packageName = context.getPackageName();
        int versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        File main = new File(Environment.getExternalStorageDirectory(),
                "Android/obb/" + packageName + "/main." + versionCode + "." + packageName + ".obb");
        if (!main.isFile()) {
            context.startService(new Intent(context, serviceClass));
        }
    }
}
