/*
 * Callback interface through which a play window reports per-window events, each keyed by a window
 * index win. The boolean gesture callbacks let the host claim an event. In GestureListener2 a true
 * from onCellDoubleTap stops the default cell selection, while the results of onSwipe and
 * onCellFling are ignored. The void callbacks report playback, recording, stream and layout
 * changes.
 */
package app.window.gesture;

import android.view.MotionEvent;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.ControlType;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;

import app.view.util.TimeStamp;

public interface WindowListener {

	boolean onCellTouch(int win, MotionEvent event);


	boolean onCellSwipe(int win, Direction direction);


	boolean canPageSwipe(int win, Direction direction);


	void onPlayerTimeAndStamp(int win, String strtimestamp, long lChannel, long lTimestamp);

	boolean onCellScale(int win, float xPressure, float yPressure);


	void onReceiveData(int win, int iLen);


	void onStreamLogInfo(int win, String strInfo);


	void onProgressStatus(int win, String message);


	void onRecordStop(int win, int errcode);


	void onNetworkDisconnected(int win);

    void onRectChanged(int win, int flag1, int flag2, int flag3);


    void onPlayTimeChanged(int win, TimeStamp time, int duration);

    /**
     * mode is 1 when the page manager is in cellMode and 0 otherwise; returning true consumes the
     * double tap before any cell is selected.
     */
    boolean onCellDoubleTap(int win, int mode);

	void onFrameLost(int win);


	void onIVSInfo(int win, String id, byte[] xml, long length, long type, long targetPosition);


	void onBadFile(int win);


	/**
	 * dir is the first direction latched during the gesture and may be null if none was
	 * classified.
	 */
	boolean onCellFling(int win, MotionEvent e1, MotionEvent e2, float xVelocity,
						float yVelocity, Direction dir);

	/**
	 * direction is the one classified for this single scroll event and may be null, unlike the
	 * latched one the cell receives.
	 */
	boolean onSwipe(int win, MotionEvent e1, MotionEvent e2, float distanceX,
					float distanceY, Direction direction);

	void onCellTapped(int win);


	void onControlChanged(int win, ControlType controlType);


	void onCellHidden(int win);


	void onCellScaled(int win, float xPressure, float yPressure);


	void onPlayFinished(int win);


	void onCellMoving(int win, int index, int fi);

	void onCellReleased(int win);

	void onCellMoved(int win, int fi);

	boolean canSelectCell(int win);

	void onCellStateChanged(int win, int state, int time);


	void onResolutionChanged(int win, int width, int height);

	boolean canSwipe(int win, Direction direction);


	void onTimeRangeChanged(int win, TimeStamp dateTime, TimeStamp timestamp2);


	void onFullScreenChanged(boolean is_full_screen);


	void onCellSelected(int win);


	void onCellShown(int win);


	void onCellResize(int win, int curPage);

    /**
     * switchPage calls this with the new page, the old page and the animation style, in that
     * order.
     */
    void onCellAnimating(int relationNode, int curPage, int animation);

	void onPageSwitched(int win, int curPage, int newPage);

	/**
	 * Sent before a page change stops the other windows of the page being left.
	 */
	void onPageChanged(int win, int curPage, int newPage);

}
