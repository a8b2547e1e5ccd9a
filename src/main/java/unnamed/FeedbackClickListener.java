/*
 * Handles a feedback tap on the more screen. It logs two analytics events with the days-in-use
 * count, bumps and persists a wrapping show counter, and records the days in use at this showing.
 * It then replaces any open dialog on the activity with a multi-choice feedback dialog that offers
 * five reasons plus cancel and submit buttons.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zalrano.bmicalculator.pro.R;
import com.zalrano.bmicalculator.ui.more.MoreActivity;

public final class FeedbackClickListener implements View.OnClickListener {
  public final MoreActivity activity;

  public FeedbackClickListener(MoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The first event also reports the first-time detection flag kept in AppPreferences; both
    // events read days in use from the same preferences instance.
    CommonUtils.logEvent(activity, "feedback_more_pressed", EventParams.create("days_in_use",
                AppPreferences.getInstance(activity).getDaysInUse(), "hydro_coach_installed",
            AppPreferences.getInstance(activity).hasFirstTimeHydroCoachDetected()));
    int daysInUse = AppPreferences.getInstance(activity).getDaysInUse();
    Bundle bundle = new Bundle();
    bundle.putInt("days_in_use", daysInUse);
    CommonUtils.logEvent(activity, "feedback_dialog_shown", bundle);
    AppPreferences appPreferences = AppPreferences.getInstance(activity);
    // The counter is cached on the preferences object and loaded from storage, defaulting to 0,
    // only on first use, so later taps reuse the cached value.
    if (appPreferences.feedbackDialogsShowCount == null) {
      appPreferences.feedbackDialogsShowCount = appPreferences.preferences.getInt("feedbackDialogsShowCount", 0);
    }
    int showCount = appPreferences.feedbackDialogsShowCount;
    // the show counter starts over at zero once it has reached 21
    appPreferences.feedbackDialogsShowCount = (showCount >= 21 ? -1 : showCount) + 1;
    // The new value is written back at once with apply, so a cached count of 5 becomes 6 both in
    // memory and in storage.
    appPreferences.preferences.edit().putInt("feedbackDialogsShowCount", appPreferences.feedbackDialogsShowCount).apply();
    int currentDaysInUse = AppPreferences.getInstance(activity).getDaysInUse();
    // Stores the days-in-use value current at this showing under its own key.
    appPreferences.preferences.edit().putInt("daysInUseAtLastFeedbackDialogs", currentDaysInUse).apply();
    // activity.dialog is reassigned below, so a dialog that is already showing is dismissed first
    // rather than left open with no reference to it.
    if(activity.dialog != null && activity.dialog.isShowing()) {
      activity.dialog.dismiss();
    }

    CharSequence[] options = new CharSequence[]{activity.getString(R.string.feedback_dialog_option_design), activity.getString(R.string.feedback_dialog_option_functions), activity.getString(R.string.feedback_dialog_option_complicated), activity.getString(R.string.feedback_dialog_option_translation), activity.getString(R.string.feedback_dialog_option_other)};
    // One false entry per option, in the same order as options, so all five start unchecked.
    boolean[] checkedOptions = new boolean[]{false, false, false, false, false};
    AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
    builder.setTitle(R.string.feedback_dialog_title);
    builder.P.mItems = options;
    builder.P.mOnCheckboxClickListener = FeedbackChoiceListener.INSTANCE;
    builder.P.mCheckedItems = checkedOptions;
    builder.P.mIsMultiChoice = true;
    builder.P.mCancelable = true;
    // Canceling the dialog, which mCancelable allows, goes to FeedbackSelectionListener; the
    // cancel button has its own listener.
    builder.P.mOnCancelListener = new FeedbackSelectionListener(activity);

    builder.setNegativeButton(R.string.action_cancel, new CancelClickListener(activity));

    builder.setPositiveButton(R.string.action_submit, new SubmitClickListener(activity));

    activity.dialog = builder.create();
    activity.dialog.show();
  }
}
