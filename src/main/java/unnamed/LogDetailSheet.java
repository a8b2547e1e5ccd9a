/*
 * Shows one saved BMI log in a bottom sheet. onCreateView reads the log and the screen width from
 * the fragment arguments and caches pixel dimensions and views in fields. It then wires click
 * listeners that receive this sheet and fills in the BMI, height, weight, formula, date and time.
 * updateBmiResult, updateDate and updateTime write into those cached views, so onCreateView must
 * have run first; updateBmiResult also uses the cached dimensions to place the chart arrow.
 */
package unnamed;

import android.app.Application;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrano.bmicalculator.data.db.entities.Log;
import com.zalrano.bmicalculator.pro.R;
import com.google.android.material.chip.Chip;

import java.text.DateFormat;
import java.util.Locale;

public class LogDetailSheet extends BottomSheetBase {

  /**
   * Default screen width when the arguments carry no width value.
   */
  public static final int ZERO_VALUE = 0;
  public Log log = null;
  /**
   * Width in pixels passed in by the caller; the arrow position is computed from it, and with 0
   * the arrow ends up at the start position because the end position falls below it.
   */
  public int screenWidth = 0;

  /**
   * Pixel sizes resolved from dimension resources in onCreateView; horizontalMargin and arrowWidth
   * feed the arrow position in updateBmiResult.
   */
  public int horizontalMargin = 0;
  public int weightPaddingStart = 0;
  public int weightPaddingEnd = 0;
  public int arrowWidth = 0;

  public TextView bmiText;
  public TextView bmiCategoryText;
  public ImageView chartArrow;
  public Chip heightChip;
  public Chip weightChip;
  public Chip formulaChip;
  public Chip dateChip;
  public Chip timeChip;

  /**
   * Created anew from the application on every onCreateView call.
   */
  public LogDetailViewModel viewModel;

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    Application application = requireActivity().getApplication();
    viewModel = new LogDetailViewModel(application);

    final boolean isRtl = CommonUtils.isRtl();

    View view = inflater.inflate(R.layout.sheet_log_detail, container, false);

    final Bundle bundle = getArguments();
    // The log is rebuilt from the arguments; a missing log aborts view creation with a
    // RuntimeException.
    log = Log.parseFromBundle(bundle);
    screenWidth = bundle.getInt("logdetail.screenwidth", ZERO_VALUE);

    if (log == null) {
      throw new RuntimeException("Log can not be null");
    }

    // resources
    horizontalMargin = getResources().getDimensionPixelSize(R.dimen.bottom_sheet_horizontal_margin);
    arrowWidth = getResources().getDimensionPixelSize(R.dimen.bmi_result_chart_arrow_width);
    weightPaddingStart = getResources().getDimensionPixelSize(R.dimen.weight_unit_padding_start);
    weightPaddingEnd = getResources().getDimensionPixelSize(R.dimen.weight_unit_padding_end);

    // views
    bmiText = view.findViewById(R.id.result_bmi_text);
    bmiCategoryText = view.findViewById(R.id.result_bmi_category_text);
    chartArrow = view.findViewById(R.id.result_chart_arrow);
    heightChip = view.findViewById(R.id.height_chip);
    weightChip = view.findViewById(R.id.weight_chip);
    formulaChip = view.findViewById(R.id.formula_chip);
    dateChip = view.findViewById(R.id.date_chip);
    timeChip = view.findViewById(R.id.time_chip);

    // listeners
    final View deleteButton = view.findViewById(R.id.result_delete_button);
    // Each listener is handed this sheet, whose public fields expose the log, the view model and
    // the chips.
    deleteButton.setOnClickListener(new DeleteClickListener(this));

    heightChip.setOnClickListener(new HeightChipClickListener(this));
    weightChip.setOnClickListener(new WeightChipClickListener(this));
    formulaChip.setOnClickListener(new FormulaChipClickListener(this));
    dateChip.setOnClickListener(new DateChipClickListener(this));
    timeChip.setOnClickListener(new LogTimePickerClickListener(this));

    // Flip chart when RTL
    if (isRtl) {
      // Exactly one of the two chart layouts is visible, chosen by layout direction.
      view.findViewById(R.id.result_chart_rtl).setVisibility(View.VISIBLE);
      view.findViewById(R.id.result_chart_ltr).setVisibility(View.GONE);
    } else {
      view.findViewById(R.id.result_chart_rtl).setVisibility(View.GONE);
      view.findViewById(R.id.result_chart_ltr).setVisibility(View.VISIBLE);
    }

    // Update x-axis values
    TextView textView = view.findViewById(R.id.result_chart_x_axis_value_1_text);
    // Axis labels are the boundaries between the chart segments used in updateBmiResult, 18.5, 25
    // and 30, formatted for the default locale.
    textView.setText(String.format(Locale.getDefault(), "%.1f", 18.5f));
    textView = view.findViewById(R.id.result_chart_x_axis_value_2_text);
    textView.setText(String.format(Locale.getDefault(), "%d", 25));
    textView = view.findViewById(R.id.result_chart_x_axis_value_3_text);
    textView.setText(String.format(Locale.getDefault(), "%d", 30));

    // show values
    updateBmiResult(log.bmi);

    heightChip.setText(CommonUtils.formatHeight(heightChip.getContext(), log.heightUnit, log.height));

    weightChip.setText(CommonUtils.formatWeight(weightChip.getContext(), log.weightUnit, log.weight));

    // Formula type 2 picks the second formula title; any other id shows the first.
    if (log.formulaTypeId == 2) {
      formulaChip.setText(R.string.bmi_formula_chooser_dialog_option_2_title);
    } else {
      formulaChip.setText(R.string.bmi_formula_chooser_dialog_option_1_title);
    }

    // The date and time chips both come from the log's creation timestamp.
    updateDate(log.createdAt);
    updateTime(log.createdAt);

    return view;
  }

  /**
   * Shows the BMI value with its category text, icon and background, tints the arrow, and moves it
   * along a chart of four equal segments. Categories 1, 2 and 3 map to segments 0 to 2, while 4, 5
   * and 6 share segment 3 and differ only in text. Any other category shows the normal-weight look
   * but uses segment 0 and its 10 to 18.5 range. Within its segment the arrow sits at the BMI's
   * fraction of that segment's range.
   */
  public final void updateBmiResult(float bmi) {
    final int index;
    final int bmiCatagory = CommonUtils.getBmiCategory(bmi);
    final int backgroundResource;
    final int bmiCategoryTextResource;
    final int bmiCategoryIndicatorResource;
    final int color;
    final float leftBmiValue;
    final float rightBmiValue;

    boolean isRtl = CommonUtils.isRtl();

    if (bmiCatagory == 1) {
      index = 0;
      leftBmiValue = 10.0f;
      rightBmiValue = 18.5f;
      color = -16746753;
      bmiCategoryIndicatorResource = R.drawable.bmi_result_underweight_cricle;
      backgroundResource = R.drawable.bmi_result_underweight_background;
      bmiCategoryTextResource = R.string.bmi_result_category_underweight;
    }
    else if (bmiCatagory == 2) {
      index = 1;
      leftBmiValue = 18.5f;
      rightBmiValue = 25.0f;
      color = -15734671;
      bmiCategoryIndicatorResource = R.drawable.bmi_result_normal_weight_cricle;
      backgroundResource = R.drawable.bmi_result_normal_weight_background;
      bmiCategoryTextResource = R.string.bmi_result_category_normal_weight;
    }
    else if (bmiCatagory == 3) {
      index = 2;
      leftBmiValue = 25.0f;
      rightBmiValue = 30.0f;
      color = -11494;
      bmiCategoryIndicatorResource = R.drawable.bmi_result_pre_obesity_cricle;
      backgroundResource = R.drawable.bmi_result_pre_obesity_background;
      bmiCategoryTextResource = R.string.bmi_result_category_pre_obesity;
    }
    else if (bmiCatagory == 4 || bmiCatagory == 5 || bmiCatagory == 6) {
      index = 3;
      leftBmiValue = 30.0f;
      rightBmiValue = 45.0f;
      color = -65463;
      bmiCategoryIndicatorResource = R.drawable.bmi_result_obesity_cricle;
      backgroundResource = R.drawable.bmi_result_obesity_background;
      if (bmiCatagory == 4) {
        bmiCategoryTextResource = R.string.bmi_result_category_obesity_class_1;
      } else if (bmiCatagory == 5) {
        bmiCategoryTextResource = R.string.bmi_result_category_obesity_class_2;
      } else {
        bmiCategoryTextResource = R.string.bmi_result_category_obesity_class_3;
      }
    } else {
      index = 0;
      leftBmiValue = 10.0f;
      rightBmiValue = 18.5f;
      color = -15734671;
      bmiCategoryIndicatorResource = R.drawable.bmi_result_normal_weight_cricle;
      backgroundResource = R.drawable.bmi_result_normal_weight_background;
      bmiCategoryTextResource = R.string.bmi_result_category_normal_weight;
    }
    bmiText.setBackgroundResource(backgroundResource);
    bmiCategoryText.setText(bmiCategoryTextResource);
    // The indicator icon goes on the start side: right in RTL, left otherwise.
    if (isRtl) {
      bmiCategoryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, bmiCategoryIndicatorResource, 0);
    } else {
      bmiCategoryText.setCompoundDrawablesWithIntrinsicBounds(bmiCategoryIndicatorResource, 0, 0, 0);
    }
    bmiText.setText(CommonUtils.formatBmi(bmi));
    CommonUtils.tintView(chartArrow, ColorStateList.valueOf(color));
    // Example: width 1080, margin 48 and arrow 24 give segments of (1080 - 96) / 4 = 246, a start
    // of 36 and an end of 1020. BMI 22 in segment 1 (18.5 to 25) gives 36 + 246 + 246 * 3.5 / 6.5,
    // about 414.5.
    float segmentWidth = (screenWidth - (horizontalMargin * 2.0f)) / 4;
    float startPosition = horizontalMargin - (arrowWidth / 2.0f);
    float endPosition = screenWidth - horizontalMargin - (arrowWidth / 2.0f);
    float translation = startPosition + (index * segmentWidth);
    // Clamping keeps the arrow inside its segment, so a BMI of 50 in the last segment is drawn at
    // 45, that segment's right edge.
    bmi = Math.min(rightBmiValue, Math.max(bmi, leftBmiValue));
    translation = translation + (segmentWidth * ((leftBmiValue - bmi) / (leftBmiValue - rightBmiValue)));
    // The final clamp keeps the arrow between the margins; if endPosition is below startPosition,
    // the arrow lands on startPosition.
    translation = Math.max(startPosition, Math.min(endPosition, translation));
    if (isRtl) {
      // In RTL the chart is flipped, so the offset is negated to move the arrow from the other
      // side.
      translation = -translation;
    }
    chartArrow.setTranslationX(translation);
  }

  /**
   * Shows weekday, month, day and year, with weekday and month abbreviated, in the device's locale
   * and default time zone.
   */
  public final void updateDate(long dateTimestamp) {
    String text = DateUtils.formatDateTime(dateChip.getContext(), dateTimestamp,
      DateUtils.FORMAT_ABBREV_MONTH
        | DateUtils.FORMAT_ABBREV_WEEKDAY
        | DateUtils.FORMAT_SHOW_DATE
        | DateUtils.FORMAT_SHOW_WEEKDAY
        | DateUtils.FORMAT_SHOW_YEAR
    );
    dateChip.setText(text);
  }

  public final void updateTime(long dateTimestamp) {
    // Uses the short time style of the default locale, formatted in the default time zone.
    String hourMinTime = DateFormat.getTimeInstance(DateFormat.SHORT).format(dateTimestamp);
    timeChip.setText(hourMinTime);
  }
}
