package unnamed;

import android.os.Bundle;

/**
 * Small helpers for analytics parameters and messages.
 */
public final class EventParams {

    /** A Bundle of key, value pairs, each value put by its type (anything else as its text). */
    public static Bundle create(Object... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            Object value = keyValues[i + 1];
            if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else {
                bundle.putString(key, value == null ? null : value.toString());
            }
        }
        return bundle;
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
