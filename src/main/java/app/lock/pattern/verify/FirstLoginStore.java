/*
 * Keeps a per-user first-login flag in preferences, keyed with PatternLockRepo's user prefix, and
 * answers whether a pattern exists by delegating to that repository. The singleton is built lazily
 * with double-checked locking on a volatile field. When the key cannot be built, the exception is
 * printed and swallowed: reads then fall back to true and writes are skipped.
 */
package app.lock.pattern.verify;

import android.content.SharedPreferences;

import app.lock.pattern.PatternLockRepo;

import com.talberel.encrypt.DHEncryptUtil;

import app.prefs.PreferenceStore;
import net.NetworkException;

/**
 * 锁
 */
public class FirstLoginStore {

    public static FirstLoginStore getInstance() {
        if (instance == null) {

            synchronized (FirstLoginStore.class) {
                if (instance == null) {

                    instance = new FirstLoginStore();
                }
            }
        }
        return instance;
    }

    public boolean isFirstLogin() {
        PatternLockRepo repo = PatternLockRepo.Holder.instance;
        boolean firstLogin = true;
        try {
            String keyPrefix = repo.buildKeyPrefix();
            PreferenceStore store = PreferenceStore.getInstance();
            String key = keyPrefix + "FIRST_LOGIN";
            SharedPreferences sh = store.getPreferences();
            if (sh.contains(key)) {
                // A missing key keeps the default of true; a stored value is decrypted and parsed,
                // and anything other than "true" (case ignored) yields false.
                firstLogin = Boolean.valueOf(DHEncryptUtil.decrypt(sh.getString(key, "")));
            }
        } catch (NetworkException e) {
            e.printStackTrace();
        }
        return firstLogin;
    }

    public boolean isPatternSet() {
        return PatternLockRepo.Holder.instance.hasPattern();
    }

    public void setFirstLogin(boolean firstLogin) {
        try {
            String keyPrefix = PatternLockRepo.Holder.instance.buildKeyPrefix();
            PreferenceStore.getInstance().putValue(keyPrefix + "FIRST_LOGIN", firstLogin);
        } catch (NetworkException e) {
            e.printStackTrace();
        }
    }

    /** Forgets that a gesture was set up, so the next login offers it again. */
    public void clearGestureData() {
        setFirstLogin(true);
    }

    public static volatile FirstLoginStore instance;
}
