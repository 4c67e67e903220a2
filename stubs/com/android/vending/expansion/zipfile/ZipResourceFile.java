// Stand-in for Google Play's APK Expansion zip library, which no registry serves.
package com.android.vending.expansion.zipfile;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ZipResourceFile {
    private final File mZipFile;
    private final List<ZipEntryRO> mEntries = new ArrayList<>();

    /**
     * The library's constructor takes a path string rather than a File.
     */
    public ZipResourceFile(File zipFile) throws IOException {
        mZipFile = zipFile;
        try (ZipFile zip = ZipFile.builder().setFile(zipFile).get()) {
            for (ZipArchiveEntry entry : Collections.list(zip.getEntries())) {
                mEntries.add(new ZipEntryRO(entry));
            }
        }
    }

    public ZipEntryRO[] getAllEntries() {
        return mEntries.toArray(new ZipEntryRO[0]);
    }

    public class ZipEntryRO {
        public final String mFileName;
        private final ZipArchiveEntry mEntry;

        ZipEntryRO(ZipArchiveEntry entry) {
            mFileName = entry.getName();
            mEntry = entry;
        }

        /** Null for a compressed entry: a descriptor needs the bytes stored. */
        public AssetFileDescriptor getAssetFileDescriptor() {
            if (mEntry.getMethod() != ZipArchiveEntry.STORED) {
                return null;
            }
            try {
                return new AssetFileDescriptor(ParcelFileDescriptor.open(mZipFile, ParcelFileDescriptor.MODE_READ_ONLY),
                        mEntry.getDataOffset(), mEntry.getSize());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
