/*
 * Builds pattern-lock screen messages from string resources through the held Context; of the
 * public state fields, only failedAttempts and maxAttempts feed a message.
 */
package app.lock.gesture.message;

import android.content.Context;

import com.velvara.lock.gesture.patternlocker.R;

public class PatternMessages {

    public String title;
    public boolean visible;
    public boolean enabled = true;

    public String message;

    public String subtitle;
    public boolean locked;
    public int failedAttempts;
    public int maxAttempts = 5;

    public Context context;

    public PatternMessages(Context context) {
        this.context = context;
    }

    public final String getWrongPatternMessage() {
        // Clamped at zero: with 5 allowed and 7 failed, the count shown is 0, not -2.
        int remaining = Math.max(this.maxAttempts - this.failedAttempts, 0);
        return context.getString(R.string.pattern_check_pswd_err, remaining);
    }


    public final String getMinDotMessage() {
        return context.getString(R.string.pattern_min_dot_notify,7);
    }
}
