/* Stand-in for Unity Ads' metadata: values set, then committed to the app's preferences. */
package com.unity3d.ads.metadata;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
    private final Context context;
    private final Map<String, Object> values = new HashMap<String, Object>();

    public MetaData(Context context) {
        this.context = context;
    }

    public boolean set(String key, Object value) {
        values.put(key, value);
        return true;
    }

    /**
     * Saves strings to app preferences; Unity Ads instead hands them to its SDK.
     */
    public void commit() {
        SharedPreferences.Editor editor = context.getSharedPreferences("unityads-metadata", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> value : values.entrySet()) {
            editor.putString(value.getKey(), String.valueOf(value.getValue()));
        }
        editor.apply();
    }
}
