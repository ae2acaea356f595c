/*
 * Receives player SDK callbacks and passes each to the play window's listener, calling super first
 * and checking for a null listener every time. Most events keep their name; onPlayBegan becomes
 * onCellShown, onFileTime becomes onTimeRangeChanged with TimeStamp wrappers, and onPlayerResult
 * becomes onCellStateChanged with the code parsed to an int. onResolutionChanged also resizes the
 * matching cell surface before notifying, and onStreamCallback only calls super. The listener is
 * reached through manager.playerBridge cast to PageWindowController, read again on each event.
 */
package player.page;

import app.window.gesture.Viewport;
import app.window.policy.PageWindowController;
import app.view.util.TimeStamp;
import app.window.widget.LayoutRequest;

import com.android.dahua.dhplaycomponent.windowcomponent.window.CellSurfaceView;
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.lorreno.opensdk.LCOpenSDK_EventListener;

/**
 * 事件转发：将播放器 SDK 事件转发给播放窗口的监听器
 */
public class PlayEventForwarder extends LCOpenSDK_EventListener {

    /**
     * Used only to reach playerBridge, which must hold a PageWindowController before events
     * arrive.
     */
    public PageManager manager;
    public final String tag = PlayEventForwarder.class.getSimpleName();

    public PlayEventForwarder(PageManager pl) {
        this.manager = pl;
    }

    @Override
    public void onBadFile(int index) {
        super.onBadFile(index);
        if (((PageWindowController)this.manager.playerBridge).playWindow.getListener() != null) {
            ((PageWindowController)this.manager.playerBridge).playWindow.getListener().onBadFile(index);
        }
    }

    @Override
    public void onFileTime(int index, long startTime, long endTime) {
        super.onFileTime(index, startTime, endTime);
        // Start and end are each wrapped in their own TimeStamp.
        if (((PageWindowController)this.manager.playerBridge).playWindow.getListener() != null) {
            ((PageWindowController)this.manager.playerBridge).playWindow.getListener().onTimeRangeChanged(index, new TimeStamp(startTime), new TimeStamp(endTime));
        }
    }

    @Override
    public void onFrameLost(int index) {
        super.onFrameLost(index);
        if (((PageWindowController)this.manager.playerBridge).playWindow.getListener() != null) {
            ((PageWindowController)this.manager.playerBridge).playWindow.getListener().onFrameLost(index);
        }
    }

    @Override
    public void onIVSInfo(final int index, final String info, final byte[] data, final long type, final long subType, long version) {
        super.onIVSInfo(index, info, data, type, subType, version);
        if (((PageWindowController)this.manager.playerBridge).playWindow.getListener() != null) {
            ((PageWindowController)this.manager.playerBridge).playWindow.getListener().onIVSInfo(index, info, data, type, subType, version);
        }
    }

    @Override
    public void onNetworkDisconnected(int index) {
        super.onNetworkDisconnected(index);
        if (((PageWindowController)this.manager.playerBridge).playWindow.getListener() != null) {
            ((PageWindowController)this.manager.playerBridge).playWindow.getListener().onNetworkDisconnected(index);
        }
    }

    @Override
    public void onPlayBegan(int index) {
        super.onPlayBegan(index);
        // A play-began event is reported as the cell being shown.
        if (((PageWindowController)this.manager.playerBridge).playWindow.getListener() != null) {
            ((PageWindowController)this.manager.playerBridge).playWindow.getListener().onCellShown(index);
        }
    }

    @Override
    public void onPlayFinished(int index) {
        super.onPlayFinished(index);
        if (((PageWindowController)this.manager.playerBridge).playWindow.getListener() != null) {
            ((PageWindowController)this.manager.playerBridge).playWindow.getListener().onPlayFinished(index);
        }
    }

    @Override
    public void onPlayerResult(int index, String code, int resultSource) {
        super.onPlayerResult(index, code, resultSource);
        // A null or non-numeric code throws NumberFormatException, is printed, and is reported as
        // 0, e.g. "abc" gives 0.
        int result = 0;
        try {
            result = Integer.valueOf(code).intValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (((PageWindowController)this.manager.playerBridge).playWindow.getListener() != null) {
            ((PageWindowController)this.manager.playerBridge).playWindow.getListener().onCellStateChanged(index, result, resultSource);
        }
    }

    @Override
    public void onPlayerTime(int index, long time) {
        super.onPlayerTime(index, time);
        // The third argument is always 0 here.
        if (((PageWindowController)this.manager.playerBridge).playWindow.getListener() != null) {
            ((PageWindowController)this.manager.playerBridge).playWindow.getListener().onPlayTimeChanged(index, new TimeStamp(time), 0);
        }
    }

    @Override
    public void onPlayerTimeAndStamp(int index, String info, long time, long stamp) {
        super.onPlayerTimeAndStamp(index, info, time, stamp);
        if (((PageWindowController)this.manager.playerBridge).playWindow.getListener() != null) {
            ((PageWindowController)this.manager.playerBridge).playWindow.getListener().onPlayerTimeAndStamp(index, info, time, stamp);
        }
    }

    @Override
    public void onProgressStatus(int index, String status) {
        super.onProgressStatus(index, status);
        if (((PageWindowController)this.manager.playerBridge).playWindow.getListener() != null) {
            ((PageWindowController)this.manager.playerBridge).playWindow.getListener().onProgressStatus(index, status);
        }
    }

    @Override
    public void onReceiveData(int index, int length) {
        super.onReceiveData(index, length);
        if (((PageWindowController)this.manager.playerBridge).playWindow.getListener() != null) {
            ((PageWindowController)this.manager.playerBridge).playWindow.getListener().onReceiveData(index, length);
        }
    }

    @Override
    public void onRecordStop(int index, int result) {
        super.onRecordStop(index, result);
        if (((PageWindowController)this.manager.playerBridge).playWindow.getListener() != null) {
            ((PageWindowController)this.manager.playerBridge).playWindow.getListener().onRecordStop(index, result);
        }
    }

    @Override
    public void onResolutionChanged(int index, int width, int height) {
        super.onResolutionChanged(index, width, height);
        PlayWindow playWindow = ((PageWindowController)this.manager.playerBridge).playWindow;
        // When videoFitXY is false the cell surface gets the new video size and a layout pass is
        // posted so the aspect change applies on the UI thread.
        if (!playWindow.videoFitXY) {
            PageController pageController = playWindow.pageHandle;
            Viewport cell;
            // A null page controller or an unmatched position leaves cell null, and the surface
            // update is then skipped.
            if (pageController == null) {
                cell = null;
            } else {
                // getWindowCell returns 0 for an index with no entry, so such an event resizes the
                // cell at position 0 if one exists.
                int position = pageController.getWindowCell(index);
                cell = playWindow.pageWin.findWindowByPosition(position);
            }
            if (cell != null) {
                CellSurfaceView surfaceView = ((CellWindow) cell).playWindow.surfaceContainer;
                // The size and keepAspect are set before the post, so the queued LayoutRequest
                // runs after they are in place.
                surfaceView.streamWidth = width;
                surfaceView.streamHeight = height;
                surfaceView.keepAspect = true;
                surfaceView.post(new LayoutRequest(surfaceView));
            }
        }
        // The listener is notified whether or not videoFitXY is set.
        if (((PageWindowController)this.manager.playerBridge).playWindow.getListener() != null) {
            ((PageWindowController)this.manager.playerBridge).playWindow.getListener().onResolutionChanged(index, width, height);
        }
    }

    @Override
    public void onStreamCallback(int index, byte[] data, int length) {
        // Raw stream data is not forwarded.
        super.onStreamCallback(index, data, length);
    }

    @Override
    public void onStreamLogInfo(int index, String message) {
        super.onStreamLogInfo(index, message);
        if (((PageWindowController)this.manager.playerBridge).playWindow.getListener() != null) {
            ((PageWindowController)this.manager.playerBridge).playWindow.getListener().onStreamLogInfo(index, message);
        }
    }

}
