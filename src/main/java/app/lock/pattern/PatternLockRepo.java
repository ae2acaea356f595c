/*
 * Stores, reads and clears the current user's lock pattern in the shared preference store under a
 * per-login key ending in a fixed suffix. Every operation derives the key through buildKeyPrefix
 * first, so entries are kept apart per login and no operation reaches storage without a logged-in
 * user.
 */
package app.lock.pattern;

import android.text.TextUtils;

import app.core.AppGlobals;

import app.prefs.PreferenceStore;
import net.NetworkException;
import session.LoginUser;

/**
 * 密码
 */
public class PatternLockRepo {
    public String userAccount = "";
    public String userId;

    public static class Holder {
        /**
         * Eagerly created shared instance; every caller uses this one object, so userId and
         * userAccount reflect the most recent prefix build.
         */
        public static PatternLockRepo instance = new PatternLockRepo();
    }

    public void clearPattern() throws NetworkException {
        String keyPrefix = buildKeyPrefix();
        // Clearing writes an empty string instead of removing the key, which hasPattern treats the
        // same as never set.
        PreferenceStore.getInstance().putValue(keyPrefix + "PATTERN_LOCK_KEY", "");
    }

    public String getPattern() throws NetworkException {
        String keyPrefix = buildKeyPrefix();
        String oldPsw = PreferenceStore.getInstance().getString(keyPrefix + "PATTERN_LOCK_KEY");
        return oldPsw;
    }

    // Per-user key prefix: user name followed by the login IP; throws when either is missing.
    public final String buildKeyPrefix() throws NetworkException {
        LoginUser loginUser = AppGlobals.loginSession.currentUser();
        // The assignments inside the conditions store the user name and IP in the fields as a side
        // effect of each check.
        if (loginUser != null && !TextUtils.isEmpty(this.userId = loginUser.getUserName())) {
            if (!TextUtils.isEmpty(this.userAccount = loginUser.getMIP())) {
                return userId + userAccount;
            } else {
                throw new NetworkException(1);
            }
        } else {
            throw new NetworkException(1);
        }
    }

    public boolean hasPattern() {
        try {
            // Returns false both when nothing is stored and when no user is logged in, so callers
            // cannot tell these cases apart.
            return !TextUtils.isEmpty(getPattern());
        } catch (NetworkException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void savePattern(String pattern) throws NetworkException {
        String keyPrefix = buildKeyPrefix();
        PreferenceStore.getInstance().putValue(keyPrefix + "PATTERN_LOCK_KEY", pattern);
    }

}
