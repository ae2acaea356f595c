/*
 * Builds the toolbar strip for one cell of the play wall. It holds three image buttons chained
 * leftward from the right edge, an extra info text to their left, and a title that fills the rest.
 * The constructor takes its style object from the owning CellWindow and creates the children in a
 * fixed order, because each layout rule points at the id of a view made earlier. Button images and
 * the title text come from the style and the cell's page handle, keyed by the cell's window name,
 * and are read again by refreshButtonSrc and refreshTitle. A Handler flips a chosen button between
 * its normal and focus image.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.window.gesture.WindowEventSink;
import app.view.util.ResourceUtils;
import app.window.widget.ToolbarStyle;

import com.android.dahua.dhplaycomponent.windowcomponent.utils.UCImageView;

import java.util.Timer;

public class CellWindowBar extends RelativeLayout {
    /**
     * Set in the static block to -0, which as an int is 0, so every padding slot given this
     * constant is zero.
     */
    public static final int DEFAULT_INDEX;
    public UCImageView firstButton;
    /**
     * Declared as WindowEventSink but cast to ToolbarStyle at every use, so any value stored here
     * must be a ToolbarStyle or the next cast throws ClassCastException.
     */
    public WindowEventSink customResource;
    public RelativeLayout contentLayout;
    public UCImageView secondButton;
    public UCImageView thirdButton;
    public TextView titleView;
    /**
     * The owning cell, which supplies the position and page handle used to pick images and the
     * title text.
     */
    public CellWindow cellWindow;
    public TextView toolbarExView;

    /**
     * Returns the drawable id for button type 0, 1 or 2. Any other type yields 0. It also yields 0
     * while the bar has no parent or its cell no page handle, so images resolved during
     * construction come from id 0.
     * refreshButtonSrc must be called once the bar is attached to pick up the real images.
     */
    public final int getButtonResource(int type, boolean unFocusState) {
        if (getParent() == null || this.cellWindow.getPageHandle() == null) {
            return 0;
        }
        // The page handle turns the cell's view position into a window index, and that index gives
        // the window name passed to the style as the lookup key; callers ask once with true for
        // the normal image and once with false for the focus image.
        int pageIndex = this.cellWindow.getPageHandle().toWindowIndex(this.cellWindow.getPosition());
        String windowName = this.cellWindow.getPageHandle().getWindowUrlByCell(pageIndex);
        ToolbarStyle style = (ToolbarStyle) this.customResource;
        // Each button type has its own pair of Normal and Focus style keys, and getColorRes
        // receives both keys together with unFocusState.
        return type == 0 ? style.getColorRes(windowName, unFocusState, "DH_ImageBtn1_Normal", "DH_ImageBtn1_Focus") : type == 1 ? style.getColorRes(windowName, unFocusState, "DH_ImageBtn2_Normal", "DH_ImageBtn2_Focus") : type == 2 ? style.getColorRes(windowName, unFocusState, "DH_ImageBtn3_Normal", "DH_ImageBtn3_Focus") : 0;
    }

    public Timer[] timers = new Timer[3];
    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that builds
     * the bar; views are built on the UI thread, so handleMessage may touch the buttons.
     */
    private final Handler handler = new Handler() {
        // msg.what selects the button whose image is toggled
        @Override
        public void handleMessage(Message msg) {
            UCImageView currentImageView;
            switch (msg.what) {
                case 0:
                    currentImageView = CellWindowBar.this.firstButton;
                    break;
                case 1:
                    currentImageView = CellWindowBar.this.secondButton;
                    break;
                case 2:
                    currentImageView = CellWindowBar.this.thirdButton;
                    break;
                default:
                    currentImageView = null;
                    break;
            }
            // A what other than 0, 1 or 2 leaves every button unchanged. Each message flips the
            // image once, so two messages with the same what bring a button back to the image it
            // started with.
            if (currentImageView != null) {
                if (currentImageView.focused) {
                    currentImageView.showNormalImage();
                } else {
                    currentImageView.showFocusImage();
                }
            }
        }
    };

    public CellWindowBar(Context context, CellWindow cellWindow) {
        super(context);
        this.cellWindow = cellWindow;
        this.customResource = cellWindow.getCusResource();
        // Left, right and bottom padding are 1 and the top is 0.
        setPadding(1, DEFAULT_INDEX, 1, 1);
        ((ToolbarStyle) this.customResource).setPlayWinBackground(this);
        this.contentLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.contentLayout.setLayoutParams(layoutParams);
        // contentLayout holds every child, so the bar's padding insets all of them together.
        addView(this.contentLayout);
        // Order matters: addMiddleBtn reads firstButton's id, addRightBtn reads secondButton's and
        // addToolbarExView reads thirdButton's, so reordering these calls would dereference a null
        // field. Images fetched here resolve from id 0 because the bar has no parent yet.
        addLeftBtn(context);
        addMiddleBtn(context);
        addRightBtn(context);
        addTitle(context);
        addToolbarExView(context);
    }

    private final void addMiddleBtn(Context context) {
        this.secondButton = new UCImageView(context);
        // These ids are what the LEFT_OF rules point at; the chain runs from first to second to
        // third button, then the extra text, then the title.
        this.secondButton.setId(1593835523);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.LEFT_OF, this.firstButton.getId());
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        this.secondButton.setLayoutParams(params);
        // Right padding is the style's gap, which spaces this button from the one on its right;
        // the other sides are 0.
        this.secondButton.setPadding(DEFAULT_INDEX, DEFAULT_INDEX, ((ToolbarStyle) this.customResource).getGap(), DEFAULT_INDEX);
        this.secondButton.setNormalSrc(ResourceUtils.getBitmapFromResource(context, getButtonResource(1, true)));
        this.secondButton.setFocusSrc(ResourceUtils.getBitmapFromResource(context, getButtonResource(1, false)));
        this.secondButton.setTouchEnable(false);
        this.contentLayout.addView(this.secondButton);
    }

    private final void addTitle(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Refers to toolbarExView by its literal id, although that view is only added after this
        // method runs; RelativeLayout resolves rules at layout time, so this works as long as the
        // same id is used in both places.
        params.addRule(RelativeLayout.LEFT_OF, 1593835525);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        this.titleView = new TextView(context);
        this.titleView.setId(1593835521);
        ToolbarStyle style = (ToolbarStyle) this.customResource;
        style.applyTextStyle(this.titleView);
        style = (ToolbarStyle) this.customResource;
        // Left padding comes from resolveInteger with the resource id and the plain value; the
        // other sides are 0.
        this.titleView.setPadding(style.resolveInteger(style.textPaddingLeftResId, style.textPaddingLeft), DEFAULT_INDEX, DEFAULT_INDEX, DEFAULT_INDEX);
        this.titleView.setGravity(Gravity.CENTER_VERTICAL);
        this.titleView.setLayoutParams(params);
        this.titleView.setSingleLine();
        // A marquee only scrolls while the TextView is focused or selected, hence the
        // focusable-in-touch-mode flag; a repeat limit of -1 repeats it without end.
        if (((ToolbarStyle) this.customResource).textMarquee) {
            this.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            this.titleView.setMarqueeRepeatLimit(-1);
            this.titleView.setFocusableInTouchMode(true);
        }
        this.contentLayout.addView(this.titleView);
    }

    private final void addToolbarExView(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Width wraps the text and the view sits left of thirdButton, so longer text moves the
        // title's right edge further left.
        params.addRule(RelativeLayout.LEFT_OF, this.thirdButton.getId());
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        this.toolbarExView = new TextView(context);
        this.toolbarExView.setId(1593835525);
        ((ToolbarStyle) this.customResource).applyTextStyle(this.toolbarExView);
        // Gap padding on both sides separates this text from the title and from the third button.
        this.toolbarExView.setPadding(((ToolbarStyle) this.customResource).getGap(), DEFAULT_INDEX, ((ToolbarStyle) this.customResource).getGap(), DEFAULT_INDEX);
        this.toolbarExView.setGravity(Gravity.CENTER_VERTICAL);
        this.toolbarExView.setLayoutParams(params);
        this.toolbarExView.setSingleLine();
        this.contentLayout.addView(this.toolbarExView);
    }

    private final void addRightBtn(Context context) {
        this.thirdButton = new UCImageView(context);
        this.thirdButton.setId(1593835524);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.LEFT_OF, this.secondButton.getId());
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        this.thirdButton.setLayoutParams(params);
        this.thirdButton.setPadding(DEFAULT_INDEX, DEFAULT_INDEX, ((ToolbarStyle) this.customResource).getGap(), DEFAULT_INDEX);
        this.thirdButton.setNormalSrc(ResourceUtils.getBitmapFromResource(context, getButtonResource(2, true)));
        this.thirdButton.setFocusSrc(ResourceUtils.getBitmapFromResource(context, getButtonResource(2, false)));
        this.thirdButton.setTouchEnable(false);
        this.contentLayout.addView(this.thirdButton);
    }

    private final void addLeftBtn(Context context) {
        this.firstButton = new UCImageView(context);
        this.firstButton.setId(1593835522);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only firstButton is anchored to the parent; every other child is placed through the id
        // chain that starts here.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        this.firstButton.setLayoutParams(params);
        ToolbarStyle style = (ToolbarStyle) this.customResource;
        // Right padding, resolved from the style's paddingRight values, sets the margin to the
        // bar's right edge.
        this.firstButton.setPadding(DEFAULT_INDEX, DEFAULT_INDEX, style.resolveInteger(style.paddingRightResId, style.paddingRight), DEFAULT_INDEX);
        this.firstButton.setNormalSrc(ResourceUtils.getBitmapFromResource(context, getButtonResource(0, true)));
        this.firstButton.setFocusSrc(ResourceUtils.getBitmapFromResource(context, getButtonResource(0, false)));
        this.firstButton.setTouchEnable(false);
        this.contentLayout.addView(this.firstButton);
    }

    /**
     * Replacing the style resolves the images, background and title text again; the new value must
     * be a ToolbarStyle because both refresh methods cast it.
     */
    public void setCustomResource(WindowEventSink customResource) {
        this.customResource = customResource;
        refreshButtonSrc();
        refreshTitle();
    }

    /**
     * Images stay at id 0 until the bar has a parent and the cell has a page handle, so a call
     * made before then keeps the empty images.
     */
    public void refreshButtonSrc() {
        this.firstButton.setNormalSrc(ResourceUtils.getBitmapFromResource(getContext(), getButtonResource(0, true)));
        this.firstButton.setFocusSrc(ResourceUtils.getBitmapFromResource(getContext(), getButtonResource(0, false)));
        this.secondButton.setNormalSrc(ResourceUtils.getBitmapFromResource(getContext(), getButtonResource(1, true)));
        this.secondButton.setFocusSrc(ResourceUtils.getBitmapFromResource(getContext(), getButtonResource(1, false)));
        this.thirdButton.setNormalSrc(ResourceUtils.getBitmapFromResource(getContext(), getButtonResource(2, true)));
        this.thirdButton.setFocusSrc(ResourceUtils.getBitmapFromResource(getContext(), getButtonResource(2, false)));
        ((ToolbarStyle) this.customResource).setPlayWinBackground(this);
    }

    public void refreshTitle() {
        ((ToolbarStyle) this.customResource).applyTextStyle(this.titleView);
        // The title shows the same window name that getButtonResource uses as its style key, or
        // empty text when the cell has no page handle.
        int viewPosition = this.cellWindow.getPosition();
        if (this.cellWindow.getPageHandle() != null) {
            int pageIndex = this.cellWindow.getPageHandle().toWindowIndex(viewPosition);
            this.titleView.setText(this.cellWindow.getPageHandle().getWindowUrlByCell(pageIndex));
        } else {
            this.titleView.setText("");
        }
    }

    /**
     * Adds nothing to RelativeLayout's own layout pass.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * The text goes into the view left of thirdButton; since that view wraps its content, longer
     * text leaves less width for the title.
     */
    public void setToolbarExInfo(String info) {
        this.toolbarExView.setText(info);
    }

    static {
        DEFAULT_INDEX = -0;
    }
}
