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
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's shared helpers: the BMI rules, unit formatting, keyboard, date, tint and parcel helpers,
 * and the analytics calls.
 */
public final class CommonUtils {

    private static final float POUND_IN_GRAMS = 453.59237f;

    private static final Map<ViewModel, CoroutineScope> viewModelScopes = new WeakHashMap<>();

    /** bmi is null when the inputs give no finite positive number. */
    public static final class BmiResult {
        public final Float bmi;
        public final float suggestedMinWeight;
        public final float suggestedMaxWeight;

        public BmiResult(Float bmi, float suggestedMinWeight, float suggestedMaxWeight) {
            this.bmi = bmi;
            this.suggestedMinWeight = suggestedMinWeight;
            this.suggestedMaxWeight = suggestedMaxWeight;
        }
    }

    /** Formula 1: kg/m². Formula 2: 1.3·kg/m^2.5. Suggested weights in kg. */
    public static BmiResult calculateBmiMetric(int formula, float heightInMetres, float weightInKilograms) {
        return calculateBmi(formula == 2 ? 1.3 : 1.0, formula, heightInMetres, weightInKilograms);
    }

    /** Formula 1: 703·lb/in². Formula 2: 5734·lb/in^2.5. Suggested weights in lb. */
    public static BmiResult calculateBmiImperial(int formula, float heightInInches, float weightInPounds) {
        return calculateBmi(formula == 2 ? 5734.0 : 703.0, formula, heightInInches, weightInPounds);
    }

    // bmi = factor * weight / height^exponent; the suggested range is the weight giving 18.5 and 25
    private static BmiResult calculateBmi(double factor, int formula, float height, float weight) {
        double heightPower = Math.pow(height, formula == 2 ? 2.5 : 2.0);
        double bmi = factor * weight / heightPower;
        boolean valid = bmi > 0 && !Double.isInfinite(bmi);
        return new BmiResult(valid ? (float) bmi : null,
                (float) (18.5 * heightPower / factor), (float) (25 * heightPower / factor));
    }

    /** 1 underweight (below 18.5), 2 normal, 3 pre-obesity (from 25), 4, 5, 6 obesity classes (30, 35, 40). */
    public static int getBmiCategory(float bmi) {
        if (bmi < 18.5f) return 1;
        if (bmi < 25f) return 2;
        if (bmi < 30f) return 3;
        if (bmi < 35f) return 4;
        if (bmi < 40f) return 5;
        return 6;
    }

    /** 0 for a null bmi, else getBmiCategory. */
    public static int getBmiCategoryId(Float bmi) {
        return bmi == null ? 0 : getBmiCategory(bmi);
    }

    public static String getBmiCategoryName(int categoryId) {
        switch (categoryId) {
            case 1: return "underweight";
            case 2: return "normal";
            case 3: return "preobesity";
            case 4: return "obesity1";
            case 5: return "obesity2";
            case 6: return "obesity3";
            default: return "unknown";
        }
    }

    /** One decimal in the default locale; "--" for null. */
    public static String formatBmi(Float bmi) {
        return bmi == null ? "--" : String.format(Locale.getDefault(), "%.1f", bmi);
    }

    /** A Log's height: metres (unit 1) shown in cm, inches (unit 2) shown as feet and inches. */
    public static String formatHeight(Context context, int unit, float height) {
        if (unit == 2) {
            float inches = Math.round(height * 10) / 10f;
            int feet = (int) (inches / 12);
            return feet + " ft " + formatNumber(inches - feet * 12) + " in";
        }
        return formatNumber(height * 100) + " cm";
    }

    /** A Log's weight: kg (unit 3), lb (unit 4) or, for unit 5, the pounds shown as stones and pounds. */
    public static String formatWeight(Context context, int unit, float weight) {
        if (unit == 5) {
            float pounds = Math.round(weight * 10) / 10f;
            int stones = (int) (pounds / 14);
            return stones + " st " + formatNumber(pounds - stones * 14) + " lb";
        }
        return formatNumber(weight) + (unit == 3 ? " kg" : " lb");
    }

    // at most one decimal, none when whole
    private static String formatNumber(float value) {
        return new DecimalFormat("0.#").format(value);
    }

    public static float getWeightInGrams(float weight1, float weight2, int weightUnitId) {
        switch (weightUnitId) {
            case 3: return weight1 * 1000f;
            case 5: return (weight1 * 14 + weight2) * POUND_IN_GRAMS;
            default: return weight1 * POUND_IN_GRAMS;
        }
    }

    public static String getUnitName(int weightUnitId) {
        switch (weightUnitId) {
            case 3: return "kilograms";
            case 4: return "pounds";
            case 5: return "stones";
            default: return "unknown";
        }
    }

    /** 4 (lb) in the countries where AppPreferences defaults height to feet (MM, LR, US), else 3 (kg). */
    public static int getDefaultWeightUnitId() {
        String country = Locale.getDefault().getCountry();
        return "MM".equals(country) || "LR".equals(country) || "US".equals(country) ? 4 : 3;
    }

    /** The field's number; 0 when blank or not a number. */
    public static float getFloatValue(EditText editText) {
        String text = editText.getText() == null ? "" : editText.getText().toString().trim();
        try {
            return text.isEmpty() ? 0f : Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * In stones (unit 5) whole stones in the pounds field move to the stones field, so 0 st 160 lb
     * reads 11 st 6 lb. Other units leave the fields as they are.
     */
    public static void updateWeightInputs(Context context, EditText weightInput1, EditText weightInput2, int weightUnitId) {
        if (weightUnitId != 5) return;
        float stones = getFloatValue(weightInput1);
        float pounds = getFloatValue(weightInput2);
        float total = Math.round((stones * 14 + pounds) * 10) / 10f;
        int newStones = (int) (total / 14);
        float newPounds = total - newStones * 14;
        if (newStones != stones || newPounds != pounds) {
            weightInput1.setText(String.valueOf(newStones));
            weightInput2.setText(new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(newPounds));
        }
    }

    /** Focuses the view and opens the keyboard for it. */
    public static void showKeyboard(Context context, View view) {
        view.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Whether the default locale writes right to left. */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isCurrentYear(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(timeInMillis);
        return calendar.get(Calendar.YEAR) == currentYear;
    }

    /** Midnight at the start of the calendar's day. */
    public static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static void setStartOfDay(Calendar calendar) {
        clearTime(calendar);
    }

    /** The last millisecond of the calendar's day. */
    public static void setEndOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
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

    // Parcel layout: each field starts with a header int, id | size << 16. A section of unknown
    // size has 0xFFFF as size and the real byte count in the next int, patched in once it is known.

    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(id | size << 16);
    }

    /** Writes a header with a length placeholder; returns where the data starts. */
    public static int beginVariableData(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the byte count of the data since start into its header's placeholder. */
    public static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A null string is left out, or written as an empty field when writeNull is set. */
    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeString(value);
        finishVariableData(parcel, start);
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    /** One scope per view model, made on first use. */
    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        synchronized (viewModelScopes) {
            CoroutineScope scope = viewModelScopes.get(viewModel);
            if (scope == null) {
                scope = new CoroutineScope();
                viewModelScopes.put(viewModel, scope);
            }
            return scope;
        }
    }

    // Stand-in for the analytics and crash reporting service, which is not part of this build:
    // each call is written to logcat under the tag "Analytics".

    public static void logEvent(Context context, String name, Bundle params) {
        Log.i("Analytics", "event " + name + " " + params);
    }

    public static void setUserProperty(Context context, String name, String value) {
        Log.i("Analytics", "user property " + name + "=" + value);
    }

    public static void setBmiCategoryProperty(Context context, int categoryId) {
        setUserProperty(context, "bmi_category", getBmiCategoryName(categoryId));
    }

    public static void logException(Throwable throwable) {
        Log.e("Analytics", "exception", throwable);
    }
}
