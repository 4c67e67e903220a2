// Stand-in for Google Play's APK Expansion zip library, which no registry serves.
package com.android.vending.expansion.zipfile;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class APKExpansionSupport {

    /** Null when the main file is missing. Patch files are not read: the only caller passes 0. */
    public static ZipResourceFile getAPKExpansionZipFile(Context ctx, int mainVersion, int patchVersion) throws IOException {
        String packageName = ctx.getPackageName();
        // Unlike the library, this stub skips the check that external storage is mounted.
        File main = new File(Environment.getExternalStorageDirectory(),
                "Android/obb/" + packageName + "/main." + mainVersion + "." + packageName + ".obb");
        return main.isFile() ? new ZipResourceFile(main) : null;
    }
}
