/*
 * Thin wrapper over the private SharedPreferences file "zjsdk_config" for int and string settings.
 * Writes use apply, so the in-memory value changes at once and the disk write finishes in the
 * background.
 */
package com.zj.zjsdk.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置
 */
public final class ConfigStore {

    private final SharedPreferences preferences;

    private ConfigStore(Context context) {
        preferences = context.getSharedPreferences("zjsdk_config", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on every call; all instances share the same preferences file, so values
     * written through one are visible through another.
     */
    public static ConfigStore getInstance(Context context) {
        return new ConfigStore(context);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
