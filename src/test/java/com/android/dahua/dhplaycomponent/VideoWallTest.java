/*
 * Drives a play-window wall under Robolectric through several cases: splits into 4, 6 and 9 cells,
 * full-screen paging, redraws after border and fish-eye changes, a drag that swaps two cells,
 * playback with snapshot and recording in one cell, and a recording downloaded then converted.
 * Every test except the six-cell one uses the wall built in setUp. That wall's proxy listener logs
 * each callback as text into events, and the tests assert on those strings, so their form follows
 * Arrays.toString of the arguments, as in "onCellMoved [0, 1]". After any change that lays cells
 * out, main-looper tasks are drained with idle().
 */
package com.android.dahua.dhplaycomponent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.WinCoordinateInfo;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.CellWidowFishEyeCoordiater;
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PageWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.lorreno.opensdk.LCOpenSDK_Convert;
import com.lorreno.opensdk.LCOpenSDK_ConvertType;
import com.lorreno.opensdk.LCOpenSDK_Download;
import com.lorreno.opensdk.LCOpenSDK_DownloadListener;
import com.lorreno.opensdk.LCOpenSDK_PlayWindow;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.video.PlaybackRequest;
import app.window.gesture.WindowListener;
import app.window.widget.ToolbarStyle;
import player.page.PageManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoWallTest {
    /**
     * Rebuilt before every test; the six-cell test replaces it with a wall that has no listener.
     */
    private PlayWindow wall;
    /**
     * Filled by the proxy listener; cleared only where a test wants to see new events on their
     * own.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built with an empty attribute set, unlike the six-cell test, which uses the one-argument
        // constructor.
        wall = new PlayWindow(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(wall);
        // the listener records each event as "name args", and consumes none
        wall.setWindowListener((WindowListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WindowListener.class}, (proxy, method, args) -> {
                    events.add(method.getName() + (args == null ? "" : " " + java.util.Arrays.toString(args)));
                    return method.getReturnType() == boolean.class ? false : null;
                }));
        wall.setSplit(4, 4);
        // Runs the tasks the split posted to the main thread, so the cells exist and are laid out
        // before any test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CellWindow cell(int position) {
        return (CellWindow) wall.getPageWin().findWindowByPosition(position);
    }

    @Test
    public void splitAndPagingKeepCellsAndSelection() {
        PageWindow page = wall.getPageWin();
        assertEquals(4, wall.getSplitNumber());
        assertEquals(4, page.getRealPageCellNumber());
        assertTrue(cell(3).isShown());

        // Selecting cell 2 on the page makes 2 the wall's selected window index.
        page.selectCellAt(cell(2), 0);
        assertEquals(2, wall.getSelectedWindowIndex());

        // full screen on the selected cell, then page through the four windows
        PageManager manager = wall.getPageHandle().pageManager;
        // On a 4-split, selecting window 2 with false switches to one cell per page; the same call
        // further down brings the grid of four back.
        manager.selectWindow(2, false);
        assertEquals(1, wall.getPageCellNumber());
        // Paging moves the selection through windows 0 to 3. It goes from 2 to 3, then stays at 3
        // because no window follows the last of four.
        wall.getPageHandle().nextPage();
        assertEquals(3, wall.getSelectedWindowIndex());
        wall.getPageHandle().nextPage();
        assertEquals(3, wall.getSelectedWindowIndex());
        // By this point the listener has been told of a full-screen change with the argument
        // false.
        assertTrue(events.contains("onFullScreenChanged [false]"));
        wall.getPageHandle().previousPage();
        assertEquals(2, wall.getSelectedWindowIndex());

        // back to the grid of four, the selection kept
        manager.selectWindow(2, false);
        assertEquals(4, wall.getPageCellNumber());
        assertEquals(2, wall.getSelectedWindowIndex());

        // a larger split starts the cells that aren't streaming, and tells the listener of each
        events.clear();
        // Going from 4 to 9 adds cells at positions 4 to 8, and the last of them, 8, must appear
        // among the onCellSelected events.
        wall.setSplit(9, 9);
        assertTrue(events.toString(), events.contains("onCellSelected [8]"));
    }

    @Test
    public void aWallBuiltInCodeSplitsIntoSixAroundTheLargeCell() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With the one-argument constructor and no listener set, events stays empty in this test.
        wall = new PlayWindow(activity);
        activity.setContentView(wall);
        wall.setSplit(6, 6);
        // The six cells are laid out on the main looper, so positions are read only after it
        // idles.
        shadowOf(Looper.getMainLooper()).idle();

        // cells 1 and 2 stand in the right column beside cell 0, cells 3 to 5 in the bottom row
        CellWindow large = cell(0);
        // Cell 1's left edge at or past cell 0's right edge puts it beside the large cell. The
        // equal edges that follow show cells 1, 2 and 3, and cells 4 and 5, touching with no gap.
        assertTrue(cell(1).getLeft() >= large.getRight());
        assertEquals(cell(1).getBottom(), cell(2).getTop());
        assertEquals(cell(2).getBottom(), cell(3).getTop());
        assertEquals(cell(4).getRight(), cell(5).getLeft());
        assertTrue(cell(5).isShown());
    }

    @Test
    public void borderAndFencesRedrawWithNewValues() {
        PageWindow page = wall.getPageWin();
        // The flag is cleared first, so wasInvalidated reports only what the setter caused and not
        // the earlier layout.
        shadowOf(page.border).clearWasInvalidated();
        page.setCellWindowBorderColor(Color.RED);
        assertTrue(shadowOf(page.border).wasInvalidated());

        CellWidowFishEyeCoordiater fences = cell(0).fishEyeCoordinater;
        shadowOf(fences).clearWasInvalidated();
        // Even an empty coordinate info must make the fish-eye overlay invalidate itself.
        cell(0).setCoordinateData(new WinCoordinateInfo());
        assertTrue(shadowOf(fences).wasInvalidated());
    }

    @Test
    public void dragSwapReachesThePolicy() {
        ((ToolbarStyle) wall.getCustomResource()).moveFlag = 1;
        // With moveFlag 1 set on the wall's ToolbarStyle and no window policy, a drag from one
        // cell onto another is expected to swap them.
        wall.setWindowPolicy(null);
        CellWindow first = cell(0);
        CellWindow second = cell(1);
        float x = first.getWidth() / 2f;
        float y = first.getHeight() / 2f;
        // dx is the gap between the two cells' left edges, so x + dx hits the same point inside
        // cell 1; with cells 400 px wide, x is 200 and the drop lands at 600.
        float dx = second.getLeft() - first.getLeft();

        touch(MotionEvent.ACTION_DOWN, x, y);
        // A short 20 px move comes first, then a jump straight onto cell 1.
        touch(MotionEvent.ACTION_MOVE, x + 20, y);
        touch(MotionEvent.ACTION_MOVE, x + dx, y);
        touch(MotionEvent.ACTION_UP, x + dx, y);

        // The swap shows in the page itself: position 0 now holds the former second cell and
        // position 1 the first.
        assertSame(second, cell(0));
        assertSame(first, cell(1));
        assertTrue(events.toString(), events.contains("onCellMoved [0, 1]"));
    }

    private void touch(int action, float x, float y) {
        // Down time and event time are both now, and metaState is 0.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        wall.getPageWin().dispatchTouchEvent(event);
        // Returns the event to its pool once the page has handled it.
        event.recycle();
    }

    @Test
    public void playbackRequestPlaysInACell() throws Exception {
        // Builds the JSON the player reads; the asserts pin the class name, and the URL and device
        // serial nested under RTSPRTCamera.
        String json = new PlaybackRequest("token", "rtsp://127.0.0.1:554/cam/realmonitor", "admin", "pwd", 0, "key",
                0, "SN1", 1, 0, false).toJson();
        JSONObject camera = new JSONObject(json);
        assertEquals("RTSPRTCamera", camera.getString("className"));
        assertEquals("rtsp://127.0.0.1:554/cam/realmonitor", camera.getJSONObject("RTSPRTCamera").getString("rtspURL"));
        assertEquals("SN1", camera.getJSONObject("RTSPRTCamera").getJSONObject("rtspExtInfo").getString("deviceSN"));

        cell(1).getCellPlayWin().getLCPlayWindow().playWithJsonString(json);
        // Playback reports back through main-thread tasks, so the loop idles the looper every 10
        // ms, for up to 5 s, until the listener logs that cell 1 is shown.
        long deadline = System.currentTimeMillis() + 5000;
        while (!events.contains("onCellShown [1]") && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(events.toString(), events.contains("onCellShown [1]"));
        // The player is fetched by the same index, 1, that the cell holds.
        LCOpenSDK_PlayWindow player = wall.getPlayerComponent().pageManager.getPlayer(1);
        assertTrue(player.isStreamPlayed());

        // a snapshot is an image file; a recording reports its end
        File snapshot = new File(Files.createTempDirectory("wall").toFile(), "snap.png");
        assertEquals(0, player.snapShot(snapshot.getPath()));
        // 0x89 is the first byte of the PNG signature, so the snapshot was written as a PNG.
        assertEquals(0x89, Files.readAllBytes(snapshot.toPath())[0] & 0xff);
        // Recording must start with return code 0, and stopping it must log onRecordStop for cell
        // 1 with 0.
        assertEquals(0, player.startRecord(new File(snapshot.getParent(), "rec.dav").getPath(), 0, 1 << 20));
        player.stopRecord();
        assertTrue(events.contains("onRecordStop [1, 0]"));
    }

    @Test
    public void recordingIsDownloadedAndConverted() throws Exception {
        File dir = Files.createTempDirectory("record").toFile();
        File record = new File(dir, "record.dav");
        Files.write(record.toPath(), new byte[]{1, 2, 3, 4});
        File downloaded = new File(dir, "downloaded.dav");
        List<String> states = new ArrayList<>();
        // Only state changes are logged, as "index:code"; the progress and data callbacks are left
        // empty.
        LCOpenSDK_Download.setListener(new LCOpenSDK_DownloadListener() {
            public void onDownloadProgress(int index, float value, int millisDuration) {
            }

            public void onDownloadState(int index, String code, int type) {
                states.add(index + ":" + code);
            }

            public void onDownloadReceiveData(int recordDataSize, int downloadDataSize) {
            }
        });
        // The Record request names the local recording as url and the target as filePath; 5 is the
        // index echoed in every state event.
        LCOpenSDK_Download.startDownloadWithJsonString(5, "{\"className\":\"Record\",\"Record\":{\"url\":\""
                + record + "\",\"filePath\":\"" + downloaded + "\"}}");
        long deadline = System.currentTimeMillis() + 5000;
        // Polls, idling the looper, until state 1 arrives for index 5. The assert then requires
        // exactly state 0 followed by state 1, with nothing else logged.
        while (!states.contains("5:1") && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("5:0", "5:1"), states);

        File converted = new File(dir, "converted.mp4");
        assertEquals(0, new LCOpenSDK_Convert().startConvert(downloaded.getPath(), converted.getPath(), LCOpenSDK_ConvertType.ConvertMP4));
        // The same four bytes must come out as went in, so both the download and the conversion
        // carry the content byte for byte.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(converted.toPath()));
    }
}
