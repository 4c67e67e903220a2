/*
 * Supplies lists for the player: getListSongSdcard reads music from the device media store,
 * getListMusicDefault reads the songs named in R.array.song out of the expansion zip, and
 * getListTime builds fixed sleep-timer presets. Both song methods clear and refill the same
 * mListSongs and return that one list. A list returned earlier therefore changes when either
 * method runs again, and a caller that wants both lists must copy the first.
 */
package com.telrora.pianolullabies.songsmanager;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.android.vending.expansion.zipfile.APKExpansionSupport;
import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.telrora.pianolullabies.DownloaderActivity;
import com.telrora.pianolullabies.R;
import com.telrora.pianolullabies.model.Song;
import com.telrora.pianolullabies.model.Timer;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SongsManager {

    private Context mContext;
    /**
     * Projection requesting every column of the audio table.
     */
    private String[] STAR = {"*"};
    private Uri uri;
    private Cursor cursor;
    private List<Song> mListSongs;
    /**
     * Keeps only rows that the media store flags as music, dropping ringtones and other audio.
     */
    private String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0";
    final String MEDIA_PATH = Environment.getExternalStorageDirectory().getPath() + "/";

    public SongsManager(Context mContext) {
        this.mContext = mContext;
        mListSongs = new ArrayList<>();
        uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    }

    /**
     * Function to read all music files from the external media store
     * and store the details in ArrayList
     */

    public List<Song> getListSongSdcard() {
        mListSongs.clear();
        // No selection arguments and no sort order are passed; ordering is done after the loop.
        cursor = mContext.getContentResolver().query(uri, STAR, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DISPLAY_NAME));
                    String singer = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST));
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));
                    // Drops the last four characters as the extension, e.g. "Lullaby.mp3" gives
                    // "Lullaby"; a display name shorter than four characters throws
                    // StringIndexOutOfBoundsException.
                    Song song = new Song(title.substring(0, title.length() - 4), singer, path, false);
                    mListSongs.add(song);
                } while (cursor.moveToNext());
            }
            // Closes the cursor once every row has been copied into Song objects.
            cursor.close();
        }
        // Sorts by name through Song.compareTo, so the result is case-sensitive alphabetical
        // order.
        Collections.sort(mListSongs);
        return mListSongs;
    }

    /**
     * Each preset holds a label and hour, minute and second strings; "Infinite" is all zeros. A
     * new list is built on every call, so callers may change it freely.
     */
    public List<Timer> getListTime(){
        List<Timer> data = new ArrayList<>();
        data.clear();
        Timer time1 = new Timer("10 Minutes","00","10","00");
        Timer time2 = new Timer("20 Minutes","00","20","00");
        Timer time3 = new Timer("30 Minutes","00","30","00");
        Timer time4 = new Timer("40 Minutes","00","40","00");
        Timer time5 = new Timer("50 Minutes","00","50","00");
        Timer time6= new Timer("1 hour","01","00","00");
        Timer time7= new Timer("2 hour","02","00","00");
        Timer time8= new Timer("3 hour","03","00","00");
        Timer time9= new Timer("4 hour","04","00","00");
        Timer time10= new Timer("5 hour","05","00","00");
        Timer time11= new Timer("6 hour","06","00","00");
        Timer time12= new Timer("Infinite","00","00","00");
        data.add(time1);
        data.add(time2);
        data.add(time3);
        data.add(time4);
        data.add(time5);
        data.add(time6);
        data.add(time7);
        data.add(time8);
        data.add(time9);
        data.add(time10);
        data.add(time11);
        data.add(time12);
        return data;
    }


    /**
     * Class to filter files which are having .mp3 or .MP3 extension
     */
    class FileExtensionFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String name) {
            // Only exact lower- or upper-case suffixes match; "song.Mp3" is rejected.
            return ((name.endsWith(".mp3")) || (name.endsWith(".MP3")));
        }
    }


    public List<Song> getListMusicDefault() {
        mListSongs.clear();
        ZipResourceFile expansionFile;
        try {
            // Opens the main expansion zip for initialAPKVersionCode with patch version 0; when
            // none is found it returns null and the list stays empty.
            expansionFile = APKExpansionSupport.getAPKExpansionZipFile(mContext, DownloaderActivity.initialAPKVersionCode, 0);
            if (expansionFile != null) {
                String[] songs = mContext.getResources().getStringArray(R.array.song);
                for (int i = 0; i < songs.length; i++) {
                    String objectName = "assets/" + songs[i];
                    // Each name in the resource array is compared against every zip entry by its
                    // exact "assets/" path, so names missing from the zip are silently skipped and
                    // the result follows the resource array's order, unsorted.
                    ZipResourceFile.ZipEntryRO[] entryROs = expansionFile.getAllEntries();
                    for (ZipResourceFile.ZipEntryRO entryRO : entryROs) {
                        if (entryRO.mFileName.equals(objectName)) {
                            String name = entryRO.mFileName;
                            AssetFileDescriptor assetFileDescriptor = entryRO.getAssetFileDescriptor();
                            // strip the "assets/" prefix and the file extension
                            Song song = new Song(name.substring(7, name.length() - 4), "Mira Tollen", assetFileDescriptor, false);
                            mListSongs.add(song);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // The failure is only logged; the method still returns whatever songs were added
            // before the exception.
            e.printStackTrace();
        }

        return mListSongs;
    }

}
