/*
 * Robolectric tests of SongsManager's three lists. Two static helpers, also used by
 * DownloaderActivityTest, put content where SongsManager looks: one writes the main expansion zip
 * at its obb path, the other adds audio rows to the fake MediaStore. The tests cover a missing, a
 * valid and a corrupt expansion file, the filtering and naming of device music, and the fixed
 * timer list.
 */
package com.telrora.pianolullabies.songsmanager;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;

import com.telrora.pianolullabies.model.Song;
import com.telrora.pianolullabies.model.Timer;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SongsManagerTest {
    private final SongsManager manager = new SongsManager(RuntimeEnvironment.getApplication());

    /** Each entry is stored and holds its own name. */
    public static File writeExpansionFile(String... entries) throws IOException {
        // main.1 matches DownloaderActivity.initialAPKVersionCode, and the path follows the
        // main.<version>.<package>.obb layout that APKExpansionSupport builds.
        File file = new File(Environment.getExternalStorageDirectory(),
                "Android/obb/com.telrora.pianolullabies/main.1.com.telrora.pianolullabies.obb");
        file.getParentFile().mkdirs();
        try (ZipArchiveOutputStream zip = new ZipArchiveOutputStream(file)) {
            // Entries must be stored, because ZipResourceFile gives no descriptor for compressed
            // ones. Writing to a File lets the stream go back and fill in each stored entry's size
            // and CRC.
            zip.setMethod(ZipArchiveOutputStream.STORED);
            for (String entry : entries) {
                zip.putArchiveEntry(new ZipArchiveEntry(entry));
                // Each entry's bytes are its own name, so a test can tell which entry a descriptor
                // opened.
                zip.write(entry.getBytes(UTF_8));
                zip.closeArchiveEntry();
            }
        }
        return file;
    }

    /** Robolectric's MediaStore makes up the row's data path. */
    public static void addAudio(String displayName, String artist, int isMusic) {
        ContentValues values = new ContentValues();
        values.put(AudioColumns.DISPLAY_NAME, displayName);
        values.put(AudioColumns.ARTIST, artist);
        values.put(AudioColumns.IS_MUSIC, isMusic);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void lullabiesAreTheListedEntriesOfTheExpansionFile() throws IOException {
        // With no expansion file yet, the list is empty rather than an error.
        assertTrue(manager.getListMusicDefault().isEmpty());

        // The entries are written out of order and include a non-audio entry, which must be left
        // out.
        writeExpansionFile("assets/Hush Little Baby.mp3", "assets/cover.png", "assets/Brahms Lullaby.mp3");
        List<Song> songs = manager.getListMusicDefault();
        assertEquals(2, songs.size());
        assertEquals("Brahms Lullaby", songs.get(0).getNameSong());
        assertEquals("Hush Little Baby", songs.get(1).getNameSong());
        for (Song song : songs) {
            assertEquals("Mira Tollen", song.getSinger());
            try (InputStream in = song.getAssetFileDescriptor().createInputStream()) {
                // Reading the descriptor yields exactly the entry's bytes, so its offset and
                // length point at the stored data.
                assertEquals("assets/" + song.getNameSong() + ".mp3", new String(in.readAllBytes(), UTF_8));
            }
        }

        // Overwrites the expansion file with text that is not a zip; the list must come back
        // empty.
        Files.write(writeExpansionFile().toPath(), "not a zip".getBytes(UTF_8));
        assertTrue(manager.getListMusicDefault().isEmpty());
    }

    @Test
    public void deviceMusicIsTheMusicRowsNamedWithoutExtensionAndSortedByName() {
        assertTrue(manager.getListSongSdcard().isEmpty());

        addAudio("lullaby.mp3", "Ann", 1);
        // IS_MUSIC is 0, so this row is left out.
        addAudio("ringtone.ogg", "Phone", 0);
        addAudio("Evening.mp3", "Bob", 1);
        List<Song> songs = manager.getListSongSdcard();
        assertEquals(2, songs.size());
        assertEquals("Evening", songs.get(0).getNameSong());
        assertEquals("Bob", songs.get(0).getSinger());
        // Only the folder and file name of the data path are checked.
        assertTrue(songs.get(0).getPathSongSdcard().contains("/Music/Evening"));
        assertEquals("lullaby", songs.get(1).getNameSong());
    }

    @Test
    public void timersRunFromTenMinutesToInfinite() {
        List<Timer> timers = manager.getListTime();
        // Twelve choices, with 10 Minutes first and Infinite last.
        assertEquals(12, timers.size());
        assertEquals("10 Minutes", timers.get(0).getName());
        assertEquals("Infinite", timers.get(11).getName());
    }
}
