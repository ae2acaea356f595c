package app.window.gesture;

/**
 * Marker for the view gestures act on; implemented by CellWindow, which the listener casts it to.
 */
public interface GestureTarget {

}
