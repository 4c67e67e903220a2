/*
 * Robolectric tests of app start-up and of the download trigger. The first test builds the
 * launcher activity with a two-entry expansion file and one device music row in place, then checks
 * the rows it lists. The second sends the alarm broadcast first without and then with the
 * expansion file. Storage is prepared through SongsManagerTest's static helpers.
 */
package com.telrora.pianolullabies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;

import com.telrora.pianolullabies.receiver.PianoLullabiesAlarmReceiver;
import com.telrora.pianolullabies.service.PianoLullabiesDownloaderService;
import com.telrora.pianolullabies.songsmanager.SongsManagerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloaderActivityTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void launcherListsLullabiesDeviceMusicAndTimers() throws IOException {
        SongsManagerTest.writeExpansionFile("assets/Hush Little Baby.mp3", "assets/Brahms Lullaby.mp3");
        SongsManagerTest.addAudio("Moon.mp3", "Ann", 1);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(DownloaderActivity.class.getName(), launch.getComponent().getClassName());

        DownloaderActivity activity = Robolectric.buildActivity(DownloaderActivity.class, launch).setup().get();
        ListAdapter adapter = activity.getListAdapter();
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getItem(i));
        }
        System.out.println("DownloaderActivity shows: " + rows);
        // 15 rows: 2 lullabies, 1 device song and the 12 timer choices.
        assertEquals(15, rows.size());
        // The lullabies come first, sorted by name, then the device song with its extension
        // dropped, then the first timer at index 3.
        assertEquals(List.of("Brahms Lullaby - Mira Tollen", "Hush Little Baby - Mira Tollen", "Moon - Ann", "10 Minutes"),
                rows.subList(0, 4));
        assertEquals("Infinite", rows.get(14));
        // The expansion file written above is present, so the activity must start no download
        // service.
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void alarmStartsTheDownloadOnlyWhenTheExpansionFileIsMissing() throws IOException {
        context.sendBroadcast(new Intent(context, PianoLullabiesAlarmReceiver.class));
        // Delivers the queued broadcast so the receiver has run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PianoLullabiesDownloaderService.class.getName(),
                shadowOf(context).getNextStartedService().getComponent().getClassName());

        // getNextStartedService has taken the first start off the queue. An empty expansion zip is
        // then enough for the file to count as present.
        SongsManagerTest.writeExpansionFile();
        context.sendBroadcast(new Intent(context, PianoLullabiesAlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(context).getNextStartedService());
    }
}
