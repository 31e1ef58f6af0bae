/*
 * Wraps one private SharedPreferences file: the typed gets read it directly, while every put goes
 * into one shared editor that edit opens on first use. Nothing reaches the file until apply
 * commits that editor and drops it, so a batch of puts is written together.
 */
package com.calbetor.lib.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences. The puts collect in one editor until apply writes them.
 */
public class SharedPreferencesUtils {

    public SharedPreferences preferences;
    /**
     * Null whenever no puts are pending; a non-null editor holds the uncommitted changes.
     */
    public SharedPreferences.Editor editor;

    public SharedPreferencesUtils(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public float get(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public int get(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public String get(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void put(String key, float value) {
        edit().putFloat(key, value);
    }

    public void put(String key, int value) {
        edit().putInt(key, value);
    }

    public void put(String key, String value) {
        edit().putString(key, value);
    }

    public void apply() {
        if (editor != null) {
            editor.apply();
            // Clearing it makes the next put open a fresh editor instead of reusing a committed
            // one.
            editor = null;
        }
    }

    public SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }
}
