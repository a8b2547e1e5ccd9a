package unnamed;

import android.os.Bundle;

public final class EventParams {

    /** A Bundle of key, value pairs, each value as its text (the analytics stand-in only logs it). */
    public static Bundle create(Object... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString((String) keyValues[i], String.valueOf(keyValues[i + 1]));
        }
        return bundle;
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
