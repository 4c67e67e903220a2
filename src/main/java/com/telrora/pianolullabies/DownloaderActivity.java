/*
 * Launcher screen. It first asks the downloader library to start PianoLullabiesDownloaderService
 * if the expansion file still has to be downloaded. It then builds one flat list of display
 * strings from SongsManager: the lullabies, then the device music, each as "name - singer", then
 * the names of the timer choices. The strings are shown in a plain text list, so a row keeps no
 * link back to its Song or Timer.
 */
package com.telrora.pianolullabies;

import android.app.ListActivity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.telrora.pianolullabies.model.Song;
import com.telrora.pianolullabies.model.Timer;
import com.telrora.pianolullabies.service.PianoLullabiesDownloaderService;
import com.telrora.pianolullabies.songsmanager.SongsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the expansion file download when it is still required, then lists the lullabies, the
 * music on the device and the sleep-timer choices.
 */
public class DownloaderActivity extends ListActivity {
    /** The manifest's versionCode, which the main expansion file came with. */
    public static int initialAPKVersionCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            DownloaderClientMarshaller.startDownloadServiceIfRequired(this, getIntent(), PianoLullabiesDownloaderService.class);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup only prints the trace, so the list below is still built.
            e.printStackTrace();
        }
        SongsManager songsManager = new SongsManager(this);
        // Both song getters refill the same list, so the lullabies are copied first.
        List<Song> songs = new ArrayList<>(songsManager.getListMusicDefault());
        songs.addAll(songsManager.getListSongSdcard());
        List<String> rows = new ArrayList<>();
        for (Song song : songs) {
            rows.add(song.getNameSong() + " - " + song.getSinger());
        }
        for (Timer timer : songsManager.getListTime()) {
            rows.add(timer.getName());
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
