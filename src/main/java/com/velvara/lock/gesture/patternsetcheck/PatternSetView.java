/*
 * Collects a new pattern by asking for it twice. The first drawing of at least seven dots is kept
 * in helper.message in its List.toString form. A later equal drawing sets locked and resets
 * GESTURE_LEFT_TIMES to 5, and dispatchResult then passes the kept string to SetListener.
 * helper.enabled, set through setAutoReset, decides whether a mismatch or a short drawing discards
 * the first drawing.
 */
package com.velvara.lock.gesture.patternsetcheck;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.prefs.PreferenceStore;

import com.velvara.lock.gesture.patternlocker.R;

import java.util.List;

/**
 * Set pattern view use default layout
 */
public class PatternSetView extends PatternBaseView{
  public SetListener setListener;

  public PatternSetView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean checkPattern(List<Integer> pattern) {
    // Both flags are cleared on each call, so state left from an earlier drawing cannot trigger
    // the listener again.
    helper.locked = false;
    helper.visible = false;
    if (pattern != null && pattern.size() >= 7) {
      if (TextUtils.isEmpty(helper.message)) {
        // First drawing: remember it and ask for confirmation
        helper.message = pattern.toString();
        helper.title = helper.context.getString(R.string.confirm_pattern);
        // Returning true keeps the first drawing on the locker instead of clearing it.
        helper.visible = true;
      } else if (helper.message.equals(pattern.toString())) {
        helper.title = helper.context.getString(R.string.pattern_setting_ok);
        helper.visible = true;
        helper.locked = true;
        PreferenceStore.init(helper.context).putValue("GESTURE_LEFT_TIMES", 5);
      } else if (helper.enabled) {
        helper.message = null;
        helper.title = helper.context.getString(R.string.pattern_error_redraw);
      } else {
        helper.title = helper.context.getString(R.string.pattern_error_redraw);
      }
    } else if (helper.enabled) {
      helper.message = null;
      helper.title = helper.getMinDotMessage();
    } else {
      helper.title = helper.getMinDotMessage();
    }
    return helper.visible;
  }

  @Override
  public void dispatchResult() {
    if (helper.locked && setListener != null) {
      setListener.onPatternSet(helper.message);
    }
  }

  @Override
  public void updateMessage() {
    if (helper.visible) {
      informationView.setText(helper.title);
      informationView.setVisibility(VISIBLE);
      errorMsgView.setVisibility(GONE);
    } else {
      errorMsgView.setText(helper.title);
      errorMsgView.setVisibility(VISIBLE);
      informationView.setVisibility(GONE);
    }
  }

  public void setListener(SetListener setListener) {
    this.setListener = setListener;
  }

  public interface SetListener {
    void onPatternSet(String pattern);
  }
}
