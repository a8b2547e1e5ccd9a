/*
 * Keeps the app's settings and usage counters in one private SharedPreferences file, reached
 * through a lazily created instance shared across the process. Each getter reads its key once into
 * a nullable field and then returns that cached value. Each setter updates the field and persists
 * with apply(), so the new value is visible at once while the disk write happens in the
 * background. recordDayInUse uses stored first and last timestamps and a counter to track first
 * use, last use and the number of distinct days on which it was called.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Locale;

public class AppPreferences {

    /**
     * Volatile so that the unlocked read in getInstance sees a fully constructed object from any
     * thread.
     */
    public static volatile AppPreferences instance = null;

    public final SharedPreferences preferences;

    /**
     * In every cache field, null means the value has not been loaded yet; it is not a stored
     * value. The matching getter loads it on first access.
     */
    private Integer appLaunchCount = null;
    private Boolean firstUseDialogShown = null;

    // bmi calculator settings
    private Integer bmiFormulaType = null;
    private Integer weightUnitId = null;
    private Integer heightUnitId = null;
    /**
     * Public cache fields like this one can be assigned directly, but that changes only the
     * in-memory copy and writes nothing to the preferences.
     */
    public Integer historyFilter = null;
    private String latestWeight1 = null;
    private String latestWeight2 = null;
    private String latestHeight1 = null;
    private String latestHeight2 = null;

    private Integer daysInUse = null;
    public Long firstDayInUse = null;
    public Long lastDayInUse = null;
    private Long firstTimeHydroCoachDetected = null;
    public Integer feedbackDialogsShowCount = null;
    public Boolean historyVisited = null;

    public AppPreferences(Context c) {
        // Refuses a second instance once the shared one exists; getInstance only calls this while
        // instance is still null.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
        // MODE_PRIVATE makes the file readable by this app only.
        preferences = c.getSharedPreferences("bmi_calculator_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * check inside the lock stops two racing threads from both constructing one.
     */
    public static AppPreferences getInstance(Context c) {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences(c);
                }
            }
        }
        return instance;
    }

    public int getBmiFormulaType() {
        if (bmiFormulaType == null) {
            bmiFormulaType = preferences.getInt("bmiFormulaType", 1);
        }
        return bmiFormulaType;
    }

    public void setBmiFormulaType(int bmiFormulaType) {
        this.bmiFormulaType = bmiFormulaType;
        preferences.edit().putInt("bmiFormulaType", bmiFormulaType).apply();
    }

    public int getWeightUnitId() {
        if (weightUnitId == null) {
            // -1 means no unit was ever saved. The CommonUtils fallback is cached but not written,
            // so it is worked out again in each new process until setWeightUnitId stores a value.
            int unitId = preferences.getInt("weightUnitId", -1);
            if (unitId == -1) {
                unitId = CommonUtils.getDefaultWeightUnitId();
            }
            weightUnitId = unitId;
        }
        return weightUnitId;
    }

    public void setWeightUnitId(int unitId) {
        weightUnitId = unitId;
        preferences.edit().putInt("weightUnitId", unitId).apply();
    }

    public int getHeightUnitId() {
        if (heightUnitId == null) {
            int unitId = preferences.getInt("heightUnitId", -1);
            if (unitId == -1) {
                // The default comes from the device locale's country: the three listed countries
                // get unit 2 and every other country gets 1. Like the weight default, it is cached
                // for this instance but not stored.
                final String country = Locale.getDefault().getCountry();
                if ("MM".equals(country) // Myanmar
                        || "LR".equals(country) // Liberia
                        || "US".equals(country)) { // USA
                    unitId = 2;
                } else {
                    unitId = 1;
                }
            }
            heightUnitId = unitId;
        }
        return heightUnitId;
    }

    public void setHeightUnitId(int unitId) {
        heightUnitId = unitId;
        preferences.edit().putInt("heightUnitId", unitId).apply();
    }

    public int getHistoryFilter() {
        if (historyFilter == null) {
            historyFilter = preferences.getInt("historyFilter", 1);
        }
        return historyFilter;
    }

    public void setHistoryFilter(int historyFilter) {
        this.historyFilter = historyFilter;
        preferences.edit().putInt("historyFilter", historyFilter).apply();
    }

    public String getLatestWeight1() {
        if (latestWeight1 == null) {
            // A missing key reads as "", so a fresh load never returns null.
            latestWeight1 = preferences.getString("latestWeight1", "");
        }
        return latestWeight1;
    }

    public String getLatestWeight2() {
        if (latestWeight2 == null) {
            latestWeight2 = preferences.getString("latestWeight2", "");
        }
        return latestWeight2;
    }

    public String getLatestHeight1() {
        if (latestHeight1 == null) {
            latestHeight1 = preferences.getString("latestHeight1", "");
        }
        return latestHeight1;
    }

    public String getLatestHeight2() {
        if (latestHeight2 == null) {
            latestHeight2 = preferences.getString("latestHeight2", "");
        }
        return latestHeight2;
    }

    public void setLatestWeight1(String latestWeight1) {
        this.latestWeight1 = latestWeight1;
        // TextUtils.isEmpty is true for both null and "", and putString with null removes the key,
        // so an empty value deletes it and later loads return "". The cache keeps the argument as
        // given, so after a null the next getter call reloads and returns "".
        preferences.edit().putString("latestWeight1", TextUtils.isEmpty(latestWeight1) ? null : latestWeight1).apply();
    }

    public void setLatestWeight2(String latestWeight2) {
        this.latestWeight2 = latestWeight2;
        preferences.edit().putString("latestWeight2", TextUtils.isEmpty(latestWeight2) ? null : latestWeight2).apply();
    }

    public void setLatestHeight1(String latestHeight1) {
        this.latestHeight1 = latestHeight1;
        preferences.edit().putString("latestHeight1", TextUtils.isEmpty(latestHeight1) ? null : latestHeight1).apply();
    }

    public void setLatestHeight2(String latestHeight2) {
        this.latestHeight2 = latestHeight2;
        preferences.edit().putString("latestHeight2", TextUtils.isEmpty(latestHeight2) ? null : latestHeight2).apply();
    }

    public int getDaysInUse() {
        if (daysInUse == null) {
            daysInUse = preferences.getInt("daysInUse", 0);
        }
        return daysInUse;
    }

    // -5364666000000L marks a timestamp that was never stored
    public long getFirstTimeHydroCoachDetected() {
        if (firstTimeHydroCoachDetected == null) {
            firstTimeHydroCoachDetected = preferences.getLong("firstTimeHydroCoachDetected", -5364666000000L);
        }
        return firstTimeHydroCoachDetected;
    }

    public void setFirstTimeHydroCoachDetected(long timeInMillis) {
        firstTimeHydroCoachDetected = timeInMillis;
        preferences.edit().putLong("firstTimeHydroCoachDetected", timeInMillis).apply();
    }

    public boolean getFirstUseDialogShown() {
        if (firstUseDialogShown == null) {
            firstUseDialogShown = preferences.getBoolean("firstUseDialogShown", false);
        }
        return firstUseDialogShown;
    }

    public void setFirstUseDialogShown(boolean shown) {
        firstUseDialogShown = shown;
        preferences.edit().putBoolean("firstUseDialogShown", shown).apply();
    }

    public void incrementAppLaunchCount() {
        if (appLaunchCount == null) {
            appLaunchCount = preferences.getInt("appLaunchCount", 0);
        }
        // Example: a stored count of 4 becomes 5 and is saved; the very first call stores 1.
        appLaunchCount = appLaunchCount + 1;
        preferences.edit().putInt("appLaunchCount", appLaunchCount).apply();
    }

    public boolean hasFirstTimeHydroCoachDetected() {
        // Compares against the same sentinel that the getter uses as its default, so this stays
        // false until setFirstTimeHydroCoachDetected stores a real time.
        return getFirstTimeHydroCoachDetected() != -5364666000000L;
    }

    public void recordDayInUse() {
        final long nowInMS = System.currentTimeMillis();
        if (firstDayInUse == null) {
            firstDayInUse = preferences.getLong("firstDayInUse", -5364666000000L);
        }
        // firstDayInUse is written only while it still holds the sentinel, so the first call sets
        // it and later calls leave it unchanged.
        if (firstDayInUse == -5364666000000L) {
            firstDayInUse = nowInMS;
            preferences.edit().putLong("firstDayInUse", nowInMS).apply();
        }
        if (lastDayInUse == null) {
            lastDayInUse = preferences.getLong("lastDayInUse", -5364666000000L);
        }
        // Saves the previous last-use time before lastDayInUse is overwritten with now, because
        // the day comparison below needs the old value.
        final long lastMS = lastDayInUse;
        lastDayInUse = nowInMS;
        preferences.edit().putLong("lastDayInUse", nowInMS).apply();

        final Calendar lastCalendar = Calendar.getInstance();
        lastCalendar.setTimeInMillis(lastMS);
        CommonUtils.clearTime(lastCalendar);

        final Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(nowInMS);
        CommonUtils.clearTime(nowCalendar);

        // Both times pass through CommonUtils.clearTime before they are compared, and equal
        // results count as the same day. On the first call lastMS is the negative sentinel, so the
        // days differ and daysInUse goes from 0 to 1. A call at 00:10 after one at 23:50 the
        // evening before also adds 1.
        final boolean isSameDay = lastCalendar.getTimeInMillis() == nowCalendar.getTimeInMillis();
        if (!isSameDay) {
            // getDaysInUse loads the stored count first if the cache is empty, so the increment
            // builds on the persisted value.
            daysInUse = getDaysInUse() + 1;
            preferences.edit().putInt("daysInUse", daysInUse).apply();
        }
    }


}
