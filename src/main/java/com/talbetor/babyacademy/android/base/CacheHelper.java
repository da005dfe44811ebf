package com.talbetor.babyacademy.android.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Key-value cache kept as Gson JSON in SharedPreferences. Every read deserialises again, so each
 * caller gets its own copy, and every write takes a snapshot of the value at call time.
 */
public class CacheHelper {

    /**
     * Every instance opens the same private "cache" file, so values written through one helper are
     * visible through any other.
     */
    private static final String PREFS_NAME = "cache";
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public CacheHelper(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Every helper reads the same preferences file, so no shared instance is kept.
     */
    public static CacheHelper getInstance(Context context) {
        return new CacheHelper(context);
    }

    /**
     * Returns null when the key is absent (or was stored as null).
     */
    public <T> T getObject(String key, Class<T> type) {
        // SharedPreferences returns null for a missing key, and Gson turns a null string into
        // null. A value written as null is stored as "null" and also reads back as null.
        return gson.fromJson(preferences.getString(key, null), type);
    }

    public void putObject(String key, Object value) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // getObject right after this sees the new value.
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }

    public void removeObject(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Reads a flag written with putObject(key, true/false); false when missing.
     */
    public boolean getBool(String key) {
        return Boolean.TRUE.equals(getObject(key, Boolean.class));
    }

    /**
     * A user counts as logged in while the cached USER exists (set at login or registration,
     * removed at sign-out).
     */
    public boolean isUserLoggedIn() {
        // Only the key's presence is checked; the stored value is not parsed.
        return preferences.contains(Constants.USER);
    }
}
