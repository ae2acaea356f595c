/*
 * Reads the zoom scale of a window's player through PageManager, returning 1.0 when that key has
 * no player.
 */
package player.page;

/**
 * 缩放助手：读取窗口播放器的缩放比例
 */
public class ZoomHelper {
    public PageManager pageManager;

    public ZoomHelper(PageManager pl) {
        this.pageManager = pl;
    }

    public float getZoom(int windowIndex) {
        if (null != pageManager.getPlayer(windowIndex)) {
            return pageManager.getPlayer(windowIndex).getScale();
        }
        return 1.0f;
    }
}
