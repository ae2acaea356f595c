/*
 * Provides the shared view setup for pattern setting and checking: it inflates the locker and two
 * text views into itself and routes every detected pattern through three hooks that a subclass
 * implements. For a non-null pattern the order is checkPattern, then updateMessage, then
 * dispatchResult. checkPattern writes title, visible and locked into the shared PatternMessages
 * helper, which the two later hooks read, so that order must stay.
 */
package com.velvara.lock.gesture.patternsetcheck;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.lock.gesture.pattern.listener.OnPatternChangeListener;
import app.lock.gesture.message.PatternMessages;

import com.velvara.lock.gesture.patternlocker.PatternLockerView;
import com.velvara.lock.gesture.patternlocker.R;

import java.util.List;

/**
 * Base layout for the pattern setting and pattern checking views
 */
public abstract class PatternBaseView extends LinearLayout implements View.OnClickListener {
  public TextView informationView;
  public TextView errorMsgView;
  public PatternLockerView patternView;
  public PatternMessages helper;

  public PatternBaseView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    helper = new PatternMessages(context);
    LayoutInflater.from(context).inflate(R.layout.layout_pattern_setting, this, true);
    informationView = findViewById(R.id.tv_information);
    errorMsgView = findViewById(R.id.tv_errorMsg);

    patternView = findViewById(R.id.patternLockerView);
    // A null pattern skips all three hooks, leaving the messages and the listener untouched.
    patternView.setOnPatternChangedListener(new OnPatternChangeListener() {
      @Override
      public void onPatternDetected(@Nullable List<Integer> pattern) {
        if (pattern != null) {
          if (checkPattern(pattern)) {
            updateMessage();
          } else {
            // A rejected pattern is cleared from the locker before its message is shown; an
            // accepted one stays drawn.
            patternView.clearPattern(500);
            updateMessage();
          }
          dispatchResult();
        }
      }
    });
  }

  @Override public void onClick(View v) {

  }

  /**
   * Whether a failed attempt while setting a pattern also forgets the first drawn pattern.
   *
   * @param enabled true - enabled false - disabled
   */
  public void setAutoReset(boolean enabled) {
    helper.enabled = enabled;
  }

  public abstract boolean checkPattern(List<Integer> pattern);

  public abstract void dispatchResult();

  public abstract void updateMessage();
}
