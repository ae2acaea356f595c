/*
 * Defines a single callback that receives the number of a selected page.
 */
package app.window.gesture;

public interface PageListener {
    public void onPageSelected(int page);
}
