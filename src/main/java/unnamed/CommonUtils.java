/*
 * Static helpers with no state of their own. BMI values come from calculateBmiMetric or
 * calculateBmiImperial. getBmiCategory buckets them into ids 1 to 6, with 0 for no result, and
 * getBmiCategoryName names those ids. The format helpers turn a Log's stored units into text. The
 * Parcel helpers write fields whose length is patched in after the data, and the analytics calls
 * write to logcat.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/** The app's shared helpers: BMI rules, unit formatting, keyboard, date, tint, parcel and analytics. */
public final class CommonUtils {

    /** bmi is null when the inputs give no finite positive number; suggested weights in the input's unit. */
    public static final class BmiResult {
        /**
         * An invalid result is null, not 0, so callers must check it before unboxing.
         */
        public final Float bmi;
        /**
         * The suggested weights depend only on height, so they are filled even when bmi is null.
         */
        public final float suggestedMinWeight;
        public final float suggestedMaxWeight;

        public BmiResult(Float bmi, float suggestedMinWeight, float suggestedMaxWeight) {
            this.bmi = bmi;
            this.suggestedMinWeight = suggestedMinWeight;
            this.suggestedMaxWeight = suggestedMaxWeight;
        }
    }

    /** Formula 1: kg/m². Formula 2: 1.3·kg/m^2.5. */
    public static BmiResult calculateBmiMetric(int formula, float heightInMetres, float weightInKilograms) {
        // Any formula other than 2 uses formula 1. For 1.75 m and 70 kg, formula 1 gives 70/3.0625
        // ≈ 22.9 and formula 2 gives 1.3·70/4.05 ≈ 22.5.
        return calculateBmi(formula == 2 ? 1.3 : 1.0, formula, heightInMetres, weightInKilograms);
    }

    /** Formula 1: 703·lb/in². Formula 2: 5734·lb/in^2.5. */
    public static BmiResult calculateBmiImperial(int formula, float heightInInches, float weightInPounds) {
        // Any formula other than 2 uses formula 1. For 69 in and 154 lb, formula 1 gives
        // 703·154/4761 ≈ 22.7.
        return calculateBmi(formula == 2 ? 5734.0 : 703.0, formula, heightInInches, weightInPounds);
    }

    // the suggested range is the weights giving 18.5 and 25
    private static BmiResult calculateBmi(double factor, int formula, float height, float weight) {
        double heightPower = Math.pow(height, formula == 2 ? 2.5 : 2.0);
        // Height 0 with a positive weight gives infinity, and 0/0 gives NaN, which fails bmi > 0.
        // A weight of zero or below fails the same test.
        double bmi = factor * weight / heightPower;
        boolean valid = bmi > 0 && !Double.isInfinite(bmi);
        // The range inverts the formula at BMI 18.5 and 25: metric formula 1 at 1.75 m gives
        // 18.5·3.0625 ≈ 56.7 kg to 25·3.0625 ≈ 76.6 kg.
        return new BmiResult(valid ? (float) bmi : null,
                (float) (18.5 * heightPower / factor), (float) (25 * heightPower / factor));
    }

    /**
     * Each upper bound is exclusive, so 18.5 is category 2, 25 is 3, 30 is 4, 35 is 5, and 40 and
     * above is 6.
     */
    public static int getBmiCategory(float bmi) {
        if (bmi < 18.5f) return 1;
        if (bmi < 25f) return 2;
        if (bmi < 30f) return 3;
        if (bmi < 35f) return 4;
        if (bmi < 40f) return 5;
        return 6;
    }

    public static int getBmiCategoryId(Float bmi) {
        // 0 means no result and matches "unknown" at index 0 of the category names.
        return bmi == null ? 0 : getBmiCategory(bmi);
    }

    public static String getBmiCategoryName(int categoryId) {
        // The id is the array index, so ids outside 0 to 6 throw ArrayIndexOutOfBoundsException.
        return new String[]{"unknown", "underweight", "normal", "preobesity", "obesity1", "obesity2", "obesity3"}[categoryId];
    }

    public static String formatBmi(Float bmi) {
        // One decimal in the default locale, so 22.86 reads "22.9", or "22,9" where the comma is
        // the decimal separator.
        return bmi == null ? "--" : String.format(Locale.getDefault(), "%.1f", bmi);
    }

    /** A Log's height: metres (unit 1) shown in cm, inches (unit 2) as feet and inches. */
    public static String formatHeight(Context context, int unit, float height) {
        // Any unit other than 2 is taken as metres, so 1.75 reads "175 cm".
        return unit == 2 ? formatParts(height, 12, " ft ", " in") : formatNumber(height * 100) + " cm";
    }

    /** A Log's weight: kg (unit 3), lb (unit 4) or, for unit 5, the pounds as stones and pounds. */
    public static String formatWeight(Context context, int unit, float weight) {
        // Any unit other than 3 or 5 gets " lb". With unit 5, 160 lb reads "11 st 6 lb".
        return unit == 5 ? formatParts(weight, 14, " st ", " lb") : formatNumber(weight) + (unit == 3 ? " kg" : " lb");
    }

    // rounded first, so 71.96 in reads 6 ft 0 in
    private static String formatParts(float small, int perBig, String bigUnit, String smallUnit) {
        float rounded = Math.round(small * 10) / 10f;
        // For 160 lb: 160/14 truncates to 11 stones, and the remainder 160 − 154 gives 6 lb.
        int big = (int) (rounded / perBig);
        return big + bigUnit + formatNumber(rounded - big * perBig) + smallUnit;
    }

    private static String formatNumber(float value) {
        // Keeps at most one decimal and drops a trailing zero, so 72.0 reads "72". The separator
        // follows the default locale.
        return new DecimalFormat("0.#").format(value);
    }

    public static float getWeightInGrams(float weight1, float weight2, int weightUnitId) {
        // Unit 3 is kilograms × 1000. Unit 5 converts stones to pounds and adds weight2. Any other
        // unit takes weight1 as pounds and ignores weight2. For example, 11 st 6 lb is 160 lb ×
        // 453.59237 ≈ 72574.8 g.
        return weightUnitId == 3 ? weight1 * 1000f : (weightUnitId == 5 ? weight1 * 14 + weight2 : weight1) * 453.59237f;
    }

    public static String getUnitName(int weightUnitId) {
        // Any id other than 3 or 4 is named "stones".
        return weightUnitId == 3 ? "kilograms" : weightUnitId == 4 ? "pounds" : "stones";
    }

    /** Pounds in the countries where AppPreferences defaults height to feet. */
    public static int getDefaultWeightUnitId() {
        String country = Locale.getDefault().getCountry();
        // Only the country of the default locale counts, so en_US gives 4 and en_GB gives 3.
        return "MM".equals(country) || "LR".equals(country) || "US".equals(country) ? 4 : 3;
    }

    /** 0 when blank or not a number. */
    public static float getFloatValue(EditText editText) {
        try {
            // Float.parseFloat ignores the locale, so a comma decimal such as "1,5" fails and
            // gives 0.
            return Float.parseFloat(editText.getText().toString());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** In stones (unit 5) whole stones in the pounds field move over: 0 st 160 lb reads 11 st 6 lb. */
    public static void updateWeightInputs(Context context, EditText weightInput1, EditText weightInput2, int weightUnitId) {
        // Only stones (unit 5) use two weight fields that need balancing; other units are left as
        // typed.
        if (weightUnitId != 5) return;
        float stones = getFloatValue(weightInput1);
        float pounds = getFloatValue(weightInput2);
        // The total is rounded to 0.1 lb before splitting, so 0 st 160 lb becomes 160 lb and then
        // 11 st 6 lb.
        float total = Math.round((stones * 14 + pounds) * 10) / 10f;
        int newStones = (int) (total / 14);
        float newPounds = total - newStones * 14;
        // The fields are rewritten only when the split changes, so an already balanced entry keeps
        // its text.
        if (newStones != stones || newPounds != pounds) {
            weightInput1.setText(String.valueOf(newStones));
            // US symbols keep a dot as the decimal separator, which getFloatValue's
            // Float.parseFloat can read back.
            weightInput2.setText(new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(newPounds));
        }
    }

    public static void showKeyboard(Context context, View view) {
        // Focus comes first so the soft keyboard opens for this view. SHOW_IMPLICIT asks without
        // forcing it.
        view.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isCurrentYear(long timeInMillis) {
        // Compares calendar years in the default time zone, so a log from late 31 December can
        // count as a different year in another zone.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(timeInMillis);
        return calendar.get(Calendar.YEAR) == currentYear;
    }

    public static void clearTime(Calendar calendar) {
        // Zeroing the time fields keeps the date and gives local midnight.
        setTime(calendar, 0, 0, 0, 0);
    }

    public static void setStartOfDay(Calendar calendar) {
        clearTime(calendar);
    }

    public static void setEndOfDay(Calendar calendar) {
        // The last millisecond of the same day, so setStartOfDay to setEndOfDay covers a whole day
        // inclusively.
        setTime(calendar, 23, 59, 59, 999);
    }

    private static void setTime(Calendar calendar, int hour, int minute, int second, int millisecond) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millisecond);
    }

    public static void setImageTint(ImageView view, ColorStateList tint) {
        view.setImageTintList(tint);
    }

    public static void tintView(ImageView view, ColorStateList tint) {
        setImageTint(view, tint);
    }

    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        drawable.setTintMode(mode);
    }

    // Parcel fields start with a header int, id | size << 16. Size 0xFFFF means the byte count
    // follows in the next int, patched in by finishVariableData.

    public static void writeHeader(Parcel parcel, int id, int size) {
        // The size sits in the high 16 bits and the id in the low 16. For example, id 2 with size
        // 4 writes 0x00040002.
        parcel.writeInt(id | size << 16);
    }

    /** Returns where the data starts. */
    public static int beginVariableData(Parcel parcel, int id) {
        // All size bits set mark a variable-length field. The 0 after it holds the place of the
        // byte count.
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        // start points just past the placeholder, which is why finishVariableData goes back 4
        // bytes.
        return parcel.dataPosition();
    }

    public static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // Goes back to the placeholder, writes the byte count since start, then returns to the end
        // so later writes follow the field.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A null string is left out, or written as an empty field when writeNull is set. */
    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            // With writeNull the field is present with size 0, so a reader can tell null from
            // absent.
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        int start = beginVariableData(parcel, id);
        // parcel.writeString writes its own length prefix, and the patched size counts those bytes
        // too.
        parcel.writeString(value);
        finishVariableData(parcel, start);
    }

    public static String checkNotEmpty(String value) {
        // Null and length 0 fail; a string of spaces passes.
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    // a marker: PagingLiveData.cachedIn keeps nothing in it
    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return new CoroutineScope();
    }

    // Stand-in for the analytics and crash reporting service: each call goes to logcat, tag "Analytics".

    public static void logEvent(Context context, String name, Bundle params) {
        Log.i("Analytics", "event " + name + " " + params);
    }

    public static void setUserProperty(Context context, String name, String value) {
        Log.i("Analytics", "user property " + name + "=" + value);
    }

    public static void setBmiCategoryProperty(Context context, int categoryId) {
        // The id goes through getBmiCategoryName, so it must be 0 to 6.
        setUserProperty(context, "bmi_category", getBmiCategoryName(categoryId));
    }

    public static void logException(Throwable throwable) {
        // Logged at error level with the stack trace.
        Log.e("Analytics", "exception", throwable);
    }
}
