/*
 * Verifies a drawn pattern against a stored one and tracks how many tries remain. setGesturePswd
 * must run before drawing: it stores the expected string, loads the remaining count into
 * helper.maxAttempts and shows either that count or the draw prompt. Each check writes the tries
 * left back under GESTURE_LEFT_TIMES, and the listener hears only about success or the last
 * allowed failure.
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
 * Check pattern view using the default layout
 */
public class PatternCheckView extends PatternBaseView{
  public String gesturePswd;
  public Context context;
  public CheckListener checkListener;

  public PatternCheckView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  @Override
  public boolean checkPattern(List<Integer> pattern) {
    helper.visible = false;
    // A pattern with fewer than seven dots counts as a failed attempt without being compared.
    if (pattern != null && pattern.size() >= 7) {
      helper.subtitle = gesturePswd;
      // The string comparison needs gesturePswd in List.toString form, such as "[0, 3, 6, 7, 8, 5,
      // 2]". TextUtils.isEmpty also keeps a null or empty password from ever matching.
      if (!TextUtils.isEmpty(gesturePswd) && helper.subtitle.equals(pattern.toString())) {
        helper.title = helper.context.getString(R.string.pattern_check_ok);
        helper.visible = true;
        helper.locked = true;
        PreferenceStore.init(helper.context).putValue("GESTURE_LEFT_TIMES", 5);
      } else {
        // Example: with maxAttempts 3 and failedAttempts 2, the increment gives 3, locked turns
        // true and 0 is stored as the tries left.
        helper.locked = ++helper.failedAttempts >= helper.maxAttempts;
        helper.title = helper.getWrongPatternMessage();
        PreferenceStore.init(helper.context)
            .putValue("GESTURE_LEFT_TIMES", helper.maxAttempts - helper.failedAttempts);
      }
    } else {
      helper.locked = ++helper.failedAttempts >= helper.maxAttempts;
      helper.title = helper.getWrongPatternMessage();
      PreferenceStore.init(helper.context)
          .putValue("GESTURE_LEFT_TIMES", helper.maxAttempts - helper.failedAttempts);
    }
    return helper.visible;
  }

  @Override
  public void dispatchResult() {
    // visible doubles as the outcome: it is true after a match and false after the last allowed
    // failure.
    if (helper.locked && checkListener != null) {
      checkListener.onCheckResult(helper.visible);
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

  public void setCheckListener(CheckListener checkListener) {
    this.checkListener = checkListener;
  }

  public void setGesturePswd(String gesturePswd) {
    this.gesturePswd = gesturePswd;
    int times = PreferenceStore.init(context).getInt("GESTURE_LEFT_TIMES");
    helper.maxAttempts = times;
    if(times != 5){
      String msg = context.getString(R.string.pattern_check_pswd_left_times, times);
      errorMsgView.setText(msg);
      errorMsgView.setVisibility(VISIBLE);
      informationView.setVisibility(GONE);
    }else{
      String msg = context.getString(R.string.draw_pattern);
      informationView.setText(msg);
      informationView.setVisibility(VISIBLE);
      errorMsgView.setVisibility(GONE);
    }
  }

  public interface CheckListener {
    void onCheckResult(boolean isOk);
  }
}
