/*
 * Runs the BMI calculator screen. onCreate binds the views, restores the last weight and height
 * from AppPreferences, and attaches listener objects that are each constructed with this activity.
 * calculateBmi reads the inputs in the saved units and checks that both are present. It then gets
 * a result from CommonUtils, records analytics events and saves a Log row through SaveLogTask,
 * ending in either showResult or hideResultSheet. showResult fills the bottom sheet, places the
 * chart arrow, may start confetti, and has animateBackgroundColors tween the root gradient from
 * currentBackgroundColor and currentGradientEndColor. The flags resultShown, confettiPending,
 * hasPendingErrors and canShowDropDown carry state between these calls.
 */
package com.zalrano.bmicalculator.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Application
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.text.InputFilter
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.zalrano.bmicalculator.data.db.entities.BaseEntity
import com.zalrano.bmicalculator.data.db.entities.Log
import com.zalrano.bmicalculator.data.db.entities.User
import com.zalrano.bmicalculator.pro.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.Locale

import nl.dionsegijn.konfetti.KonfettiView

import unnamed.ActivityBase
import unnamed.AlertDialogBuilder
import unnamed.AppPreferences
import unnamed.BackgroundColorUpdateListener
import unnamed.CalculateClickListener
import unnamed.CommonUtils
import unnamed.ColorResources
import unnamed.FirstUseCancelListener
import unnamed.FirstUseOkListener
import unnamed.FocusHeightInputRunnable
import unnamed.FocusWeightInputRunnable
import unnamed.FormulaButtonClickListener
import unnamed.GradientColorUpdateListener
import unnamed.HeightInput1EditorActionListener
import unnamed.HeightInput1FocusListener
import unnamed.HeightInput1TextWatcher
import unnamed.HeightInput2EditorActionListener
import unnamed.HeightInput2FocusListener
import unnamed.HeightInput2TextWatcher
import unnamed.HeightUnitItemClickListener
import unnamed.InfoButtonClickListener
import unnamed.LogDetailViewModel
import unnamed.MainActivityFocusListener
import unnamed.ParticleOptions
import unnamed.ParticleShape
import unnamed.ParticleSize
import unnamed.ParticleSystem
import unnamed.ParticleSystemBuilder
import unnamed.ShareClickListener
import unnamed.ShowDropDownRunnable
import unnamed.ShowHeightUnitDropDownRunnable
import unnamed.ShowResultOnLayoutListener
import unnamed.ToolbarMenuListener
import unnamed.UnitDropdownAdapter
import unnamed.UserRepository
import unnamed.ViewUtils
import unnamed.WeightInput1EditorActionListener
import unnamed.WeightInput1FocusListener
import unnamed.WeightInput1TextWatcher
import unnamed.WeightInput2EditorActionListener
import unnamed.WeightInput2TextWatcher
import unnamed.WeightUnitItemClickListener

/**
 * The lateinit view fields are only assigned by the findViewById calls in onCreate, so every
 * method that touches them must run after onCreate has reached those assignments.
 */
class MainActivity : ActivityBase() {

    /**
     * Nullable because onAnimationEnd reads it after an animation; if it is null there, that
     * listener returns without touching the gradient.
     */
    var rootLayout : CoordinatorLayout? = null

    lateinit var toolbar            : MaterialToolbar
    /**
     * Stays null until the first normal-weight confetti burst in showResult looks it up; onPause
     * uses a safe call so it works before that happens.
     */
    var konfettiView       : KonfettiView? = null

    lateinit var formulaButton : MaterialButton
    lateinit var calculateButton : MaterialButton

    lateinit var weightInputLayout1 : TextInputLayout
    lateinit var weightInput1       : TextInputEditText

    lateinit var weightInputLayout2 : TextInputLayout
    lateinit var weightInput2       : TextInputEditText

    lateinit var heightInputLayout1 : TextInputLayout
    lateinit var heightInput1       : TextInputEditText

    lateinit var heightInputLayout2 : TextInputLayout
    lateinit var heightInput2       : TextInputEditText

    lateinit var weightUnitInput    : AutoCompleteTextView
    lateinit var heightUnitInput    : AutoCompleteTextView

    lateinit var resultSheet          : FrameLayout
    lateinit var sheetBehavior        : BottomSheetBehavior<FrameLayout>

    lateinit var resultLayout : RelativeLayout
    lateinit var bmiText      : TextView
    lateinit var bmiCategoryText : TextView
    lateinit var chartArrow : ImageView
    lateinit var chartXAxisValue1Text : TextView
    lateinit var chartXAxisValue2Text : TextView
    lateinit var chartXAxisValue3Text : TextView
    lateinit var bmiInWordsText : TextView
    lateinit var suggestedWeightRangeText : TextView

    /**
     * animateBackgroundColors compares against these to decide which colors to animate; this class
     * only reads them after initialising. They start equal to the pair hideResultSheet passes, so
     * a hide before any result adds no animator for either color.
     */
    var currentBackgroundColor  = -16746753
    var currentGradientEndColor = -6200833

    /**
     * Both are pixel sizes read from dimension resources in onCreate and used only for the chart
     * arrow geometry in showResult; they are 0 before onCreate sets them.
     */
    var sheetHorizontalMargin = 0
    var chartArrowWidth = 0

    /**
     * When true, calculateBmi paints each empty box red and raises the keyboard on the first empty
     * one; showResult clears it after any successful result.
     */
    var hasPendingErrors = false
    /**
     * Set by every showResult. Confetti for a normal-weight result fires only while this is false
     * or confettiPending is true, so a normal result normally celebrates only once.
     */
    var resultShown      = false
    var confettiPending  = false
    @JvmField var canShowDropDown = false

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so the inflated layout is
        // styled by it.
        setTheme(R.style.Theme_App_Main)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // getDimensionPixelSize converts the dimension resources to whole pixels for the current
        // screen density.
        sheetHorizontalMargin = resources.getDimensionPixelSize(R.dimen.bottom_sheet_horizontal_margin)
        chartArrowWidth       = resources.getDimensionPixelSize(R.dimen.bmi_result_chart_arrow_width)

        // Runs on every creation; checkFirstUseAndFocus records the day in use again on each
        // resume, so recordDayInUse is called at least twice per launch.
        AppPreferences.getInstance(this).recordDayInUse()
        AppPreferences.getInstance(this).incrementAppLaunchCount()

        val hydroCoachDetected = AppPreferences.getInstance(this).firstTimeHydroCoachDetected
        // The package scan runs only while the stored value still equals the value compared here.
        // After a match it is replaced by the current time, so later launches skip the scan.
        // Without a match it is left unchanged, so the scan and the "false" user property repeat
        // on every onCreate.
        if (hydroCoachDetected == -5364666000000L) {
            var hydroCoachDetectedNow = false
            val hydroCoachPackages = ArrayList<String>().apply {
                add("com.zalrano.hydrocoach")
                add("com.zalrano.hydrocoach.pro")
            }
            if (hydroCoachPackages.isNotEmpty()) {
                try {
                    // getInstalledPackages(0) asks for basic package info only. Names are compared
                    // case-insensitively, and the labelled break leaves both loops at the first
                    // match. Any exception leaves hydroCoachDetectedNow false.
                    val packages = this.packageManager.getInstalledPackages(0)
                    packages@ for (packageInfo in packages) {
                        for (idx in hydroCoachPackages.indices)
                            if (packageInfo.packageName.equals(hydroCoachPackages[idx], true)) {
                                hydroCoachDetectedNow = true
                                break@packages
                            }
                    }
                }
                catch (ignored: Exception) {}
            }
            if (hydroCoachDetectedNow) {
                // The analytics event carries the number of days in use at the moment the package
                // was first seen.
                AppPreferences.getInstance(this).setFirstTimeHydroCoachDetected(System.currentTimeMillis())

                val daysInUse = AppPreferences.getInstance(this).daysInUse
                val firstTimeHydroDetectedParams = Bundle().apply {
                    putInt("days_in_use", daysInUse)
                }
                CommonUtils.logEvent(this, "first_time_hydro_coach_detected", firstTimeHydroDetectedParams)

                CommonUtils.setUserProperty(this, "hydro_coach_installed", "true")
            }
            else
                CommonUtils.setUserProperty(this, "hydro_coach_installed", "false")
        }

        rootLayout = findViewById(R.id.root)

        toolbar       = findViewById(R.id.toolbar)
        formulaButton = findViewById(R.id.formula_button)
        calculateButton = findViewById(R.id.calculate_button)

        weightInputLayout1 = findViewById(R.id.weight_input_layout_1)
        // Each number field is looked up inside its own TextInputLayout, not from the activity
        // root.
        weightInput1       = weightInputLayout1.findViewById(R.id.weight_input_1)

        weightInputLayout2 = findViewById(R.id.weight_input_layout_2)
        weightInput2       = weightInputLayout2.findViewById(R.id.weight_input_2)

        heightInputLayout1 = findViewById(R.id.height_input_layout_1)
        heightInput1       = heightInputLayout1.findViewById(R.id.height_input_1)

        heightInputLayout2 = findViewById(R.id.height_input_layout_2)
        heightInput2       = heightInputLayout2.findViewById(R.id.height_input_2)

        weightUnitInput    = findViewById<TextInputLayout>(R.id.weight_unit_input_layout)
                                   .findViewById(R.id.weight_unit_input)

        heightUnitInput    = findViewById<TextInputLayout>(R.id.height_unit_input_layout)
                                   .findViewById(R.id.height_unit_input)

        resultSheet   = findViewById(R.id.result_sheet)
        // BottomSheetBehavior.from throws IllegalArgumentException unless resultSheet is a direct
        // child of a CoordinatorLayout with a BottomSheetBehavior attached.
        sheetBehavior = BottomSheetBehavior.from(resultSheet)

        resultLayout = resultSheet.findViewById(R.id.result_layout)
        bmiText      = resultLayout.findViewById(R.id.result_bmi_text)
        bmiCategoryText = resultLayout.findViewById(R.id.result_bmi_category_text)
        chartArrow = resultLayout.findViewById(R.id.result_chart_arrow)
        chartXAxisValue1Text = resultLayout.findViewById(R.id.result_chart_x_axis_value_1_text)
        chartXAxisValue2Text = resultLayout.findViewById(R.id.result_chart_x_axis_value_2_text)
        chartXAxisValue3Text = resultLayout.findViewById(R.id.result_chart_x_axis_value_3_text)
        suggestedWeightRangeText = resultLayout.findViewById(R.id.result_suggested_weight_range)
        bmiInWordsText = resultLayout.findViewById(R.id.result_bmi_in_words_text)

        //<editor-fold desc="#Toolbar">
        updateHistoryMenuTitle()

        val clearMenuItem = toolbar.menu.findItem(R.id.action_clear)
        // In right-to-left layouts the clear action shows the mirrored arrow icon.
        clearMenuItem.setIcon(if (isRtl) R.drawable.md_redo_24dp else R.drawable.md_undo_24dp)

        toolbar.setOnMenuItemClickListener(ToolbarMenuListener(this))
        //</editor-fold>

        //<editor-fold desc="#Weight and Height  Inputs">
        updateWeightUnitUi()

        // The long values 3, 4 and 5 line up with the weightUnitId cases used throughout this
        // class: kilograms, pounds, and stones with an extra pounds field.
        val weightUnitInputAdapter = UnitDropdownAdapter(
            this,
            arrayOf(getString(R.string.unit_kilograms), getString(R.string.unit_pounds), getString(R.string.unit_stones)),
            longArrayOf(3L, 4L, 5L)
        )

        weightUnitInput.setAdapter(weightUnitInputAdapter)
        weightUnitInput.setDropDownBackgroundResource(R.drawable.unit_dropdown_background)
        weightUnitInput.onItemClickListener        = WeightUnitItemClickListener(this)

        updateHeightUnitUi()

        // The long values 1 and 2 match the heightUnitId cases: centimetres, or feet plus an extra
        // inches field.
        val heightUnitInputAdapter = UnitDropdownAdapter(
            this,
            arrayOf(getString(R.string.unit_centimetres), getString(R.string.unit_feet_inches)),
            longArrayOf(1L, 2L)
        )

        heightUnitInput.setAdapter(heightUnitInputAdapter)
        heightUnitInput.setDropDownBackgroundResource(R.drawable.unit_dropdown_background)
        heightUnitInput.onItemClickListener        = HeightUnitItemClickListener(this)

        // Each field is capped at 8 characters. The saved text is restored with setText before
        // addTextChangedListener, so restoring it does not reach the text watcher.
        weightInput1.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
        weightInput1.setText(AppPreferences.getInstance(this).latestWeight1)
        weightInput1.setOnEditorActionListener(
            WeightInput1EditorActionListener(this)
        )
        weightInput1.onFocusChangeListener = WeightInput1FocusListener(this)
        weightInput1.addTextChangedListener(WeightInput1TextWatcher(this))

        weightInput2.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
        weightInput2.setText(AppPreferences.getInstance(this).latestWeight2)
        weightInput2.setOnEditorActionListener(
            WeightInput2EditorActionListener(this)
        )

        weightInput2.onFocusChangeListener = MainActivityFocusListener(this)
        weightInput2.addTextChangedListener(WeightInput2TextWatcher(this))

        heightInput1.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
        heightInput1.setText(AppPreferences.getInstance(this).latestHeight1)
        heightInput1.setOnEditorActionListener(
            HeightInput1EditorActionListener(this)
        )
        heightInput1.onFocusChangeListener = HeightInput1FocusListener(this)
        heightInput1.addTextChangedListener(HeightInput1TextWatcher(this))

        heightInput2.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
        heightInput2.setText(AppPreferences.getInstance(this).latestHeight2)
        heightInput2.setOnEditorActionListener(
            HeightInput2EditorActionListener(this)
        )
        heightInput2.onFocusChangeListener = HeightInput2FocusListener(this)
        heightInput2.addTextChangedListener(HeightInput2TextWatcher(this))
        //</editor-fold>

        //<editor-fold desc="#Calculate Result">
        if (isRtl) {
            formulaButton.setIconResource(R.drawable.md_chevron_left_24dp)
            findViewById<View>(R.id.result_chart_rtl).visibility = View.VISIBLE
            findViewById<View>(R.id.result_chart_ltr).visibility = View.GONE
        }
        else {
            formulaButton.setIconResource(R.drawable.md_chevron_right_24dp)
            findViewById<View>(R.id.result_chart_rtl).visibility = View.GONE
            findViewById<View>(R.id.result_chart_ltr).visibility = View.VISIBLE
        }

        resultLayout.findViewById<View>(R.id.result_info_button).setOnClickListener(InfoButtonClickListener(this))
        resultLayout.findViewById<View>(R.id.result_share_button).setOnClickListener(ShareClickListener(this))

        // Sets the label from the saved formula type before the click listener is attached.
        updateFormulaButtonText()
        formulaButton.setOnClickListener(FormulaButtonClickListener(this))
        calculateButton.setOnClickListener(CalculateClickListener(this))
        //</editor-fold>
    }

    /**
     * Acts only on ACTION_DOWN while a TextInputEditText holds focus. Touches inside any of the
     * four number fields pass through unchanged. A touch on a unit field recalculates, hides the
     * keyboard, posts its dropdown and consumes the event. Any other touch hides the keyboard and
     * recalculates unless it lands on the formula button, then dispatches normally.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // A null event is reported as not handled and never reaches super.
        if (event == null)
            return false

        if (event.action == MotionEvent.ACTION_DOWN) {
            val currentFocusedView = currentFocus

            if (currentFocusedView is TextInputEditText) {
                // A single Rect is reused: each getGlobalVisibleRect call overwrites it before the
                // raw screen coordinates of the touch are tested against it.
                val focusAreaRect = Rect()

                heightInput1.getGlobalVisibleRect(focusAreaRect)
                if (focusAreaRect.contains(event.rawX.toInt(), event.rawY.toInt()))
                    return super.dispatchTouchEvent(event)

                heightInput2.getGlobalVisibleRect(focusAreaRect)
                if (focusAreaRect.contains(event.rawX.toInt(), event.rawY.toInt()))
                    return super.dispatchTouchEvent(event)

                weightInput1.getGlobalVisibleRect(focusAreaRect)
                if (focusAreaRect.contains(event.rawX.toInt(), event.rawY.toInt()))
                    return super.dispatchTouchEvent(event)

                weightInput2.getGlobalVisibleRect(focusAreaRect)
                if (focusAreaRect.contains(event.rawX.toInt(), event.rawY.toInt()))
                    return super.dispatchTouchEvent(event)

                weightUnitInput.getGlobalVisibleRect(focusAreaRect)
                val isTouchInWeightUnit =
                    focusAreaRect.contains(event.rawX.toInt(), event.rawY.toInt())

                heightUnitInput.getGlobalVisibleRect(focusAreaRect)
                val isTouchInHeightUnit =
                    focusAreaRect.contains(event.rawX.toInt(), event.rawY.toInt())

                // Returning true keeps the touch from reaching the unit field. The dropdown is
                // instead opened by the runnable posted 200 ms later on the touched field.
                if (isTouchInWeightUnit || isTouchInHeightUnit) {
                    // Uses a 100 ms animation with a 100 ms start delay, shorter than the 200 ms
                    // of calculateBmiDefault.
                    calculateBmi(100, 100)

                    CommonUtils.hideKeyboard(this, currentFocusedView)

                    if (isTouchInWeightUnit)
                        weightUnitInput.postDelayed(ShowDropDownRunnable(this), 200)
                    else
                        heightUnitInput.postDelayed(ShowHeightUnitDropDownRunnable(this), 200)

                    return true
                }

                formulaButton.getGlobalVisibleRect(focusAreaRect)
                val touchedOnFormulaButton =
                    focusAreaRect.contains(event.rawX.toInt(), event.rawY.toInt())

                CommonUtils.hideKeyboard(this, currentFocusedView)

                // A touch on the formula button still hides the keyboard but skips the
                // recalculation; the event continues below so the button's own click listener
                // still runs.
                if (!touchedOnFormulaButton)
                    calculateBmiDefault()
            }
        }

        return super.dispatchTouchEvent(event)
    }

    override fun onResume() {
        super.onResume()
        // Recalculates on every resume, so the result sheet reflects the stored inputs whenever
        // the screen returns.
        canShowDropDown = true
        checkFirstUseAndFocus()
    }

    override fun onPause() {
        // Drops running confetti systems so a burst does not continue across a pause; the safe
        // call skips this when confetti never started.
        konfettiView?.systems?.clear()
        canShowDropDown = false
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes 1 and 2 both only refresh the history menu title, without checking
        // resultCode; any other code goes to super.
        if (requestCode == 2) {
            updateHistoryMenuTitle()
        }
        else if (requestCode == 1)
            updateHistoryMenuTitle()
        else
            super.onActivityResult(requestCode, resultCode, data)
    }

    fun updateFormulaButtonText() {
        // Only formula type 2 selects the option 2 title; every other stored value, including an
        // unset one, shows option 1.
        formulaButton.text = if (AppPreferences.getInstance(this).bmiFormulaType == 2)
            getString(R.string.bmi_formula_chooser_dialog_option_2_title)
        else
            getString(R.string.bmi_formula_chooser_dialog_option_1_title)
    }

    fun updateWeightUnitUi() {
        val unitId = AppPreferences.getInstance(this).weightUnitId

        // A unitId other than 3, 4 or 5 matches no branch, so the unit text, hints and
        // second-field visibility keep their previous state.
        when (unitId) {
            3 -> {
                weightUnitInput.setText(R.string.unit_kilograms)

                weightInputLayout2.visibility = View.GONE
                weightInputLayout1.hint = getString(R.string.unit_kilograms)
            }

            4 -> {
                weightUnitInput.setText(R.string.unit_pounds)

                weightInputLayout2.visibility = View.GONE
                weightInputLayout1.hint = getString(R.string.unit_pounds)
            }

            5 -> {
                weightUnitInput.setText(R.string.unit_stones)

                weightInputLayout2.visibility = View.VISIBLE
                weightInputLayout1.hint = getString(R.string.unit_stones)
                weightInputLayout2.hint = getString(R.string.unit_pounds)
            }
        }

        // Only stones shows the second pounds field, so the keyboard action becomes Next to move
        // there; for every other id, including unknown ones, it is Done.
        if (unitId == 5) // has input 2
            weightInput1.imeOptions = EditorInfo.IME_ACTION_NEXT
        else
            weightInput1.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    fun updateHistoryMenuTitle() {
        val historyMenuItem = toolbar.menu.findItem(R.id.action_history)
        // Always sets the same fixed string resource, whatever the history contains.
        historyMenuItem.setTitle(R.string.history)
    }

    fun updateHeightUnitUi() {
        val unitId = AppPreferences.getInstance(this).heightUnitId

        // A unitId other than 1 or 2 leaves the unit text, hints and visibility unchanged.
        when (unitId) {
            1 -> {
                heightUnitInput.setText(R.string.unit_centimetres)

                heightInputLayout2.visibility = View.GONE
                heightInputLayout1.hint = getString(R.string.unit_centimetres)
            }

            2 -> {
                heightUnitInput.setText(R.string.unit_feet_inches)

                heightInputLayout1.hint = getString(R.string.unit_feet)
                heightInputLayout2.hint = getString(R.string.unit_inches)
                heightInputLayout2.visibility = View.VISIBLE
            }
        }

        // In feet mode every focus direction from the feet field leads to the inches field;
        // otherwise every direction leads to the first weight field.
        if (unitId == 2) {
            heightInput1.nextFocusForwardId = R.id.height_input_2
            heightInput1.nextFocusRightId = R.id.height_input_2
            heightInput1.nextFocusLeftId = R.id.height_input_2
            heightInput1.nextFocusDownId = R.id.height_input_2
            heightInput1.nextFocusUpId = R.id.height_input_2
        }
        else {
            heightInput1.nextFocusForwardId = R.id.weight_input_1
            heightInput1.nextFocusRightId = R.id.weight_input_1
            heightInput1.nextFocusLeftId = R.id.weight_input_1
            heightInput1.nextFocusDownId = R.id.weight_input_1
            heightInput1.nextFocusUpId = R.id.weight_input_1
        }
    }

    /**
     * Called from onResume. It recalculates first, then either shows the one-time first-use dialog
     * and stops, or moves focus to a missing input, or hides the keyboard after a successful
     * result.
     */
    fun checkFirstUseAndFocus() {
        AppPreferences.getInstance(this).recordDayInUse()

        // Runs with the default 200 ms animation and no delay, before the dialog decision, so the
        // sheet state matches the stored inputs.
        val calculated = calculateBmiDefault()

        // Removing the window background leaves only the layout's own background to draw.
        window.setBackgroundDrawable(null)

        if (!AppPreferences.getInstance(this).firstUseDialogShown) {
            // The flag is saved before the dialog is shown, so the dialog appears once even if it
            // is cancelled or the app closes while it is open.
            AppPreferences.getInstance(this).setFirstUseDialogShown(true)

            val firstUseMessageView : View = layoutInflater.inflate(R.layout.dialog_first_use, null)

            val builder = AlertDialogBuilder(this, 0)
            builder.setView(firstUseMessageView)
            // Fields on builder.P are set directly: no title, cancelable, with
            // FirstUseCancelListener run on cancel.
            builder.P.mTitle = null
            builder.setPositiveButton(R.string.action_ok, FirstUseOkListener(this))
            builder.P.mOnCancelListener = FirstUseCancelListener(this)
            builder.P.mCancelable = true
            builder.show()

            return
        }

        // Only the first field of each pair is tested here. Height takes priority over weight, and
        // focus is requested 750 ms later through a posted runnable.
        if (!calculated) {
            if (CommonUtils.getFloatValue(heightInput1) <= 0f)
                heightInput1.postDelayed(FocusHeightInputRunnable(this), 750)
            else if (CommonUtils.getFloatValue(weightInput1) <= 0f)
                weightInput1.postDelayed(FocusWeightInputRunnable(this), 750)
        } else {
            val currentFocusedView = currentFocus

            if (currentFocusedView is TextInputEditText)
                CommonUtils.hideKeyboard(this, currentFocusedView)
        }
    }

    /**
     * Uses a 200 ms animation with no start delay; its Boolean result is that of calculateBmi.
     */
    fun calculateBmiDefault() = calculateBmi(200, 0)

    /**
     * Returns true only when both inputs are present and CommonUtils yields a non-null BMI. Only
     * then does it log analytics, queue a Log row and show the result. Every false return hides
     * the sheet instead. duration and animationDelay are passed on to the color animation.
     */
    fun calculateBmi(duration: Long, animationDelay: Long): Boolean {
        // isMetric is decided by the weight unit alone and picks the formula; the height is
        // converted by its own unit.
        val isMetric = AppPreferences.getInstance(this).weightUnitId == 3
        val isFeet = AppPreferences.getInstance(this).heightUnitId == 2
        val formulaType = AppPreferences.getInstance(this).bmiFormulaType

        val weightInputValue1 = CommonUtils.getFloatValue(weightInput1)
        // Under pounds (id 4) the second field is still read, but only the stones branch below
        // adds it into weightInPounds.
        val weightInputValue2 = if (isMetric) 0f else CommonUtils.getFloatValue(weightInput2)
        val heightInputValue1 = CommonUtils.getFloatValue(heightInput1)
        val heightInputValue2 = if (isFeet) CommonUtils.getFloatValue(heightInput2) else 0f

        // Stones are turned into pounds at 14 per stone: 11 st and 4 lb give 11 * 14 + 4 = 158 lb.
        // Pounds pass through unchanged, and under kilograms the value stays 0.
        val weightInPounds = if (isMetric) 0f else
                (if (AppPreferences.getInstance(this).weightUnitId == 5)
                    weightInputValue1.toDouble() * 14.0 + weightInputValue2.toDouble()
                else
                    weightInputValue1.toDouble()).toFloat()

        // For example, 5 ft 9 in gives 5 * 12 + 9 = 69 in, and 180 cm becomes 1.8 m. Either is
        // converted to the other system too, so any weight unit can go with any height unit.
        val heightInInches = if (isFeet) heightInputValue1 * 12 + heightInputValue2 else heightInputValue1 / 2.54f
        val heightInMetres = if (isFeet) heightInInches * 0.0254f else heightInputValue1 * 0.01f
        // Nonzero only under kilograms; the imperial path uses weightInPounds instead.
        val weightInKilograms = if (isMetric) weightInputValue1 else 0f

        val weightHasInput = hasWeightInput()
        val heightHasInput = hasHeightInput()

        // With no pending errors both boxes are reset to the dark style even if empty. With
        // pending errors each empty box turns red, and the keyboard opens on the height field
        // first, or else on the weight field.
        if (!hasPendingErrors) {
            styleWeightInputDark()
            styleHeightInputDark()
        }
        else {
            if (weightHasInput)
                styleWeightInputDark()
            else
                styleWeightInputError()

            if (heightHasInput)
                styleHeightInputDark()
            else
                styleHeightInputError()

            if (!heightHasInput)
                CommonUtils.showKeyboard(this, heightInput1)
            else if (!weightHasInput)
                CommonUtils.showKeyboard(this, weightInput1)
        }

        // Missing input ends the call before any analytics event or save.
        if (!weightHasInput || !heightHasInput) {
            hideResultSheet(duration, animationDelay)
            return false
        }

        // The formula follows the weight unit. For example, kilograms with a feet height still
        // goes through calculateBmiMetric, using heightInMetres converted from inches.
        val bmiResult = if (isMetric)
            CommonUtils.calculateBmiMetric(formulaType, heightInMetres, weightInKilograms)
        else
            CommonUtils.calculateBmiImperial(formulaType, heightInInches, weightInPounds)

        // A null BMI from CommonUtils is handled like missing input: the sheet is hidden and
        // nothing is logged or saved.
        if (bmiResult.bmi == null) {
            hideResultSheet(duration, animationDelay)
            return false
        }

        val bmi: Float = bmiResult.bmi
        val bmiCategory = CommonUtils.getBmiCategoryId(bmiResult.bmi)

        // Analytics always reports centimetres: 5 ft 9 in gives (5 * 12 + 9) * 2.54 = 175.26 cm,
        // and a centimetre input is used as entered.
        val heightInCentimetres = if (AppPreferences.getInstance(this).heightUnitId == 2) (heightInputValue1 * 12 + heightInputValue2) * 2.54f else heightInputValue1
        val weightInGrams = CommonUtils.getWeightInGrams(weightInputValue1, weightInputValue2, AppPreferences.getInstance(this).weightUnitId)
        val latestMeasurementWeightUnit = AppPreferences.getInstance(this).weightUnitId

        val bmiCalculatedParams = Bundle().apply {
            putFloat("bmi", bmi)
            putInt("bmi_category_id", bmiCategory)
            putString("bmi_category", CommonUtils.getBmiCategoryName(bmiCategory))
            putString("unit", CommonUtils.getUnitName(latestMeasurementWeightUnit))
            // Grams and centimetres are scaled to kilograms and metres for the event: 70000 g
            // gives 70 kg and 175.26 cm gives 1.7526 m.
            putFloat("weight_kilograms", weightInGrams * 0.001f)
            putFloat("height_meters", heightInCentimetres * 0.01f)
        }
        CommonUtils.logEvent(this, "bmi_calculated", bmiCalculatedParams)
        CommonUtils.setUserProperty(this, "unit_system", CommonUtils.getUnitName(latestMeasurementWeightUnit))

        // Categories 1 to 6 each set the category user property and log their own event; any other
        // id does neither, while the bmi_calculated event above has already been logged.
        when (bmiCategory) {
            1 -> {
                CommonUtils.setBmiCategoryProperty(this, 1)
                CommonUtils.logEvent(this, "bmi_result_underweight", null)
            }

            2 -> {
                CommonUtils.setBmiCategoryProperty(this, 2)
                CommonUtils.logEvent(this, "bmi_result_normal", null)
            }

            3 -> {
                CommonUtils.setBmiCategoryProperty(this, 3)
                CommonUtils.logEvent(this, "bmi_result_preobesity", null)
            }

            4 -> {
                CommonUtils.setBmiCategoryProperty(this, 4)
                CommonUtils.logEvent(this, "bmi_result_obesity1", null)
            }

            5 -> {
                CommonUtils.setBmiCategoryProperty(this, 5)
                CommonUtils.logEvent(this, "bmi_result_obesity2", null)
            }

            6 -> {
                CommonUtils.setBmiCategoryProperty(this, 6)
                CommonUtils.logEvent(this, "bmi_result_obesity3", null)
            }
        }

        val latestMeasurementWeight = if (isMetric)
            weightInKilograms
        else
            weightInPounds

        val logWeightUnit = AppPreferences.getInstance(this).weightUnitId

        val latestMeasurementHeight = if (isFeet)
            heightInInches
        else
            heightInMetres

        val latestMeasurementHeightUnit = AppPreferences.getInstance(this).heightUnitId

        // weight is stored in kg when metric, otherwise in pounds; height in metres for
        // centimetres, otherwise in inches. weightUnit and heightUnit record which applies.
        val log = Log().apply {
            this.bmi = bmi
            this.formulaTypeId = formulaType
            this.weight         = latestMeasurementWeight
            this.weightUnit     = logWeightUnit
            this.height = latestMeasurementHeight
            this.heightUnit = latestMeasurementHeightUnit
            // createdAt and modifiedAt come from two separate clock reads, so they can differ by a
            // millisecond.
            this.modifiedAt = System.currentTimeMillis()
            this.createdAt  = System.currentTimeMillis()
        }

        // The save runs on an AsyncTask, so this method returns before the row is written. Each
        // successful calculation queues one row, including those started by touches and by
        // onResume.
        SaveLogTask(application).execute(log)

        val suggestedMinWeight = bmiResult.suggestedMinWeight
        val suggestedMaxWeight = bmiResult.suggestedMaxWeight

        // When ViewUtils.isLaidOut reports resultLayout as laid out, its current width is used
        // right away. Otherwise ShowResultOnLayoutListener is registered on the sheet with the
        // same values, because an unmeasured width would misplace the chart arrow.
        if (ViewUtils.isLaidOut(resultLayout))
            showResult(bmi, suggestedMinWeight, suggestedMaxWeight, resultLayout.width, duration, animationDelay)
        else
            resultSheet.viewTreeObserver.addOnGlobalLayoutListener(ShowResultOnLayoutListener(this, bmi, suggestedMinWeight, suggestedMaxWeight, duration, animationDelay))

        return true
    }

    fun hasWeightInput(): Boolean {
        val unitId = AppPreferences.getInstance(this).weightUnitId

        // Under stones the two fields are summed, so 0 st and 5 lb counts as input. Every other
        // unit id checks only the first field.
        if (unitId == 5) {
            val stone = CommonUtils.getFloatValue(weightInput1)
            val pound = CommonUtils.getFloatValue(weightInput2)
            return stone + pound > 0f
        }

        return CommonUtils.getFloatValue(weightInput1) > 0f
    }

    fun hasHeightInput(): Boolean {
        val unitId = AppPreferences.getInstance(this).heightUnitId

        // In feet mode 0 ft and 70 in counts as input because the two fields are summed; every
        // other unit id checks only the first field.
        if (unitId == 2) {
            val feet  = CommonUtils.getFloatValue(heightInput1)
            val inches = CommonUtils.getFloatValue(heightInput2)
            return feet + inches > 0f
        }

        return CommonUtils.getFloatValue(heightInput1) > 0f
    }

    /**
     * Only the first weight box is restyled; the second pounds box keeps its look in both the
     * error and the dark style.
     */
    fun styleWeightInputError() {
        weightInputLayout1.boxBackgroundColor = ColorResources.getColor(this, R.color.colorBrandRedDarkRipple)
        weightInputLayout1.setBoxStrokeColor(ColorResources.getColor(this, R.color.colorBrandRedDark))
    }

    fun styleWeightInputDark() {
        weightInputLayout1.boxBackgroundColor = ColorResources.getColor(this, R.color.colorContextOnDarkBackgroundTrans12)
        weightInputLayout1.setBoxStrokeColor(ColorResources.getColor(this, R.color.colorContextOnDarkBackground))
    }

    fun styleHeightInputError() {
        heightInputLayout1.boxBackgroundColor = ColorResources.getColor(this, R.color.colorBrandRedDarkRipple)
        heightInputLayout1.setBoxStrokeColor(ColorResources.getColor(this, R.color.colorBrandRedDark))
    }

    fun styleHeightInputDark() {
        heightInputLayout1.boxBackgroundColor = ColorResources.getColor(this, R.color.colorContextOnDarkBackgroundTrans12)
        heightInputLayout1.setBoxStrokeColor(ColorResources.getColor(this, R.color.colorContextOnDarkBackground))
    }

    /**
     * The calculate and formula buttons are shown one at a time: this and showResult each make one
     * visible and hide the other.
     */
    fun showCalculateButton() {
        calculateButton.visibility = View.VISIBLE
        formulaButton.visibility   = View.GONE
    }

    /**
     * bmi is nullable; a null maps through getBmiCategoryId to whatever category CommonUtils
     * returns for it, and the arrow position treats it as 0.
     */
    fun showResult(bmi: Float?, suggestedMinWeight: Float, suggestedMaxWeight: Float, containerWidth: Int, duration: Long, animationDelay: Long) {
        val bmiCategory = CommonUtils.getBmiCategoryId(bmi)

        // Confetti runs only for category 2 (normal weight), and only on the first result or while
        // confettiPending is set. Both flags are cleared further down, so a second normal result
        // does not repeat it.
        if ((!resultShown || confettiPending) && bmiCategory == 2) {
            // The view is looked up once; later bursts clear its old systems first so only the new
            // burst runs.
            if (konfettiView == null)
                konfettiView = findViewById(R.id.konfetti)
            else
                konfettiView!!.systems.clear()

            val confettiColors = arrayListOf(
                -16746753,
                -11494,
                -6200833,
                -65463
            )

            val point = Point()

            // The display width bounds the emitter line horizontally.
            windowManager.defaultDisplay.getSize(point)

            val builder = ParticleSystemBuilder(konfettiView!!)

            builder.colors = confettiColors.toIntArray()

            builder.velocity.apply {
                // Launch directions span 60° to 120°, converted to radians, at speeds of 9 to 10.
                minAngle = Math.toRadians(60.0)
                maxAngle = Math.toRadians(120.0)

                minSpeed = 9f
                maxSpeed = 10f
            }

            builder.emitter.apply {
                this.enabled = true
                durationMillis    = 1500
            }

            builder.shapes  = arrayOf(
                ParticleShape.Circle,
                ParticleShape.Square
            )

            builder.sizes   = arrayOf(
                ParticleSize(10, 10f),
                ParticleSize(12, 6f)
            )

            // Particles spawn along a horizontal line at y = 0, from 50 px left of the screen to
            // 50 px past its right edge.
            builder.position.apply {
                minX = -50f
                maxX = point.x + 50f
                minY = 0f
                maxY = 0f
            }

            // emits without a particle limit for 3 seconds, 20 particles per second
            val options = ParticleOptions().apply {
                maxParticles = -1
                emittingDuration = 3000
                amountPerMs = 1f / 20
            }

            // The system is assembled from the builder's parts, then the builder is added to the
            // view. Any update listener is told the new system count, and invalidate requests the
            // redraw that starts drawing.
            builder.system = ParticleSystem(builder.position, builder.velocity, builder.sizes, builder.shapes, builder.colors, builder.emitter, options)

            val view = builder.view
            view.systems.add(builder)

            if (view.onParticleSystemUpdateListener != null) {
                view.onParticleSystemUpdateListener!!.onParticleSystemStarted(
                    view,
                    builder,
                    view.systems.size
                )
            }

            view.invalidate()
        }

        // All three flags are updated on every shown result, whether or not confetti ran.
        resultShown = true
        confettiPending = false
        hasPendingErrors = false

        calculateButton.visibility = View.GONE
        formulaButton.visibility   = View.VISIBLE

        // Each val is assigned exactly once in every when branch below, which Kotlin checks as
        // definite assignment.
        val shapeDrawable: Int
        val bmiBackground: Int
        val categoryText: Int
        val chartStartValue: Float
        val chartEndValue: Float
        val chartXAxisStartIndex: Int
        val startColor: Int
        val endColor: Int
        val descriptionText: Int
        val chartArrowTintColor: Int

        // The category picks the chart segment and its BMI span: 0 for underweight (10 to 18.5), 1
        // for normal (18.5 to 25), 2 for pre-obesity (25 to 30) and 3 for obesity classes 1 to 3
        // (30 to 45). Any other id falls back to the normal-weight texts but segment 0.
        when (bmiCategory) {
            1 -> {
                shapeDrawable = R.drawable.bmi_result_underweight_cricle
                bmiBackground = R.drawable.bmi_result_underweight_background
                categoryText = R.string.bmi_result_category_underweight
                descriptionText = R.string.bmi_result_description_underweight
                chartStartValue = 10f
                chartEndValue   = 18.5f
                chartXAxisStartIndex  = 0
                startColor = -6200833
                endColor   = -16746753
                chartArrowTintColor = -16746753
            }

            2 -> {
                startColor = -15734671
                endColor   = -16746753
                shapeDrawable = R.drawable.bmi_result_normal_weight_cricle
                bmiBackground = R.drawable.bmi_result_normal_weight_background
                categoryText = R.string.bmi_result_category_normal_weight
                descriptionText = R.string.bmi_result_description_normal_weight
                chartStartValue = 18.5f
                chartEndValue   = 25f
                chartXAxisStartIndex  = 1
                chartArrowTintColor = -15734671
            }

            3 -> {
                startColor = -11494
                endColor   = -65463
                shapeDrawable = R.drawable.bmi_result_pre_obesity_cricle
                bmiBackground = R.drawable.bmi_result_pre_obesity_background
                categoryText = R.string.bmi_result_category_pre_obesity
                descriptionText = R.string.bmi_result_description_pre_obesity
                chartStartValue = 25f
                chartEndValue   = 30f
                chartXAxisStartIndex  = 2
                chartArrowTintColor = -11494
            }

            4, 5, 6 -> {
                startColor = -65463
                endColor   = -11494
                shapeDrawable = R.drawable.bmi_result_obesity_cricle
                bmiBackground = R.drawable.bmi_result_obesity_background
                categoryText = when (bmiCategory) {
                    4 -> R.string.bmi_result_category_obesity_class_1
                    5 -> R.string.bmi_result_category_obesity_class_2
                    else -> R.string.bmi_result_category_obesity_class_3
                }
                descriptionText = R.string.bmi_result_description_obesity
                chartStartValue = 30f
                chartEndValue   = 45f
                chartXAxisStartIndex  = 3
                chartArrowTintColor = -65463
            }

            else -> {
                shapeDrawable = R.drawable.bmi_result_normal_weight_cricle
                bmiBackground = R.drawable.bmi_result_normal_weight_background
                categoryText = R.string.bmi_result_category_normal_weight
                descriptionText = R.string.bmi_result_description_normal_weight
                chartStartValue = 10f
                chartEndValue   = 18.5f
                chartXAxisStartIndex  = 0
                startColor = -16746753
                endColor   = -6200833
                chartArrowTintColor = -15734671
            }
        }

        bmiText.setBackgroundResource(bmiBackground)
        bmiCategoryText.setText(categoryText)
        bmiInWordsText.setText(descriptionText)

        if (isRtl)
            // The category shape goes on the end side in right-to-left layouts and on the start
            // side otherwise.
            bmiCategoryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, shapeDrawable, 0)
        else
            bmiCategoryText.setCompoundDrawablesWithIntrinsicBounds(shapeDrawable, 0, 0, 0)

        bmiText.text = CommonUtils.formatBmi(bmi)

        CommonUtils.setImageTint(chartArrow, ColorStateList.valueOf(chartArrowTintColor))

        // The axis labels are fixed boundaries formatted in the default locale, so 18.5 can appear
        // with a decimal comma.
        chartXAxisValue1Text.text = String.format(Locale.getDefault(), "%.1f", 18.5f)
        chartXAxisValue2Text.text = String.format(Locale.getDefault(), "%d", 25)
        chartXAxisValue3Text.text = String.format(Locale.getDefault(), "%d", 30)

        // The range shows "--" when it lies outside fixed bounds: under kilograms when the minimum
        // exceeds 116 or the maximum is below 10, under any other unit when the minimum exceeds
        // 255 or the maximum is below 22.
        if ((AppPreferences.getInstance(this).weightUnitId == 3 && (suggestedMinWeight > 116 || suggestedMaxWeight < 10)) ||
            (AppPreferences.getInstance(this).weightUnitId != 3 && (suggestedMinWeight > 255 || suggestedMaxWeight < 22)))
            suggestedWeightRangeText.text = getString(R.string.bmi_result_weight_range, "--")
        else {
            // Both ends are rounded to whole numbers: 57.2 and 77.4 give "57-77" plus the kilogram
            // symbol. Any unit other than kilograms, stones included, gets the pound symbol.
            val valueFormat = String.format(
                Locale.getDefault(), "%.0f-%.0f%s",
                suggestedMinWeight,
                suggestedMaxWeight,
                if (AppPreferences.getInstance(this).weightUnitId == 3) getString(R.string.short_weight_symbol_kilograms) else getString(R.string.short_weight_symbol_pounds)
            )
            suggestedWeightRangeText.text = getString(R.string.bmi_result_weight_range, valueFormat)
        }

        val chartWidth: Float = containerWidth - 2f * sheetHorizontalMargin
        // The BMI is clamped into its segment's span: a BMI of 50 in the obesity segment is placed
        // at 45, the segment's right end.
        val bmiForArrowPosition = Math.min(chartEndValue, Math.max(bmi ?: 0f, chartStartValue))

        val segmentWidth = chartWidth / 4
        val startX = sheetHorizontalMargin - chartArrowWidth / 2f
        // The chart is four equal segments of width segmentWidth, one per category, where segment
        // chartXAxisStartIndex spans chartStartValue..chartEndValue. For example, with
        // containerWidth 1080, margin 48 and arrow width 24, chartWidth is 984, segmentWidth is
        // 246 and startX is 36. A BMI of 22 in segment 1 (18.5..25) gives
        // 3.5 / 6.5 * 246 + 246 + 36 ≈ 414.5.
        val xPosition = (bmiForArrowPosition - chartStartValue) / (chartEndValue - chartStartValue) * segmentWidth + (chartXAxisStartIndex * segmentWidth + startX)

        // The arrow is clamped between startX and endX. With the numbers above, endX is 1080 - 48
        // - 12 = 1020, which a clamped BMI of 45 reaches exactly: 15 / 15 * 246 + 738 + 36 = 1020.
        val endX   = containerWidth - sheetHorizontalMargin - chartArrowWidth / 2f
        val arrowX = Math.max(startX, Math.min(endX, xPosition))

        // The mirrored chart takes the same distance with a negative sign in right-to-left
        // layouts.
        chartArrow.translationX = if (isRtl) -arrowX else arrowX

        animateBackgroundColors(startColor, endColor, duration, animationDelay)

        // The colors start animating before the sheet is asked to expand, and both use the timing
        // passed in.
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Adds an animator only for each color that differs from its current field value, tweened with
     * ArgbEvaluator through the update listeners. If both already match, nothing runs and
     * onAnimationEnd is never called. Both animators share one duration and start delay.
     */
    fun animateBackgroundColors(startColor: Int, endColor: Int, duration: Long, animationDelay: Long) {
        val colorAnimations = ArrayList<Animator>()

        if (currentBackgroundColor != startColor) {
            val statusBarAnimator = ValueAnimator.ofObject(
                ArgbEvaluator(),
                currentBackgroundColor,
                startColor
            )
            statusBarAnimator.addUpdateListener(BackgroundColorUpdateListener(this))
            colorAnimations.add(statusBarAnimator)
        }

        if (currentGradientEndColor != endColor) {
            val backgroundAnimator =
                ValueAnimator.ofObject(
                    ArgbEvaluator(),
                    currentGradientEndColor,
                    endColor
                )

            backgroundAnimator.addUpdateListener(GradientColorUpdateListener(this))
            colorAnimations.add(backgroundAnimator)
        }

        if (colorAnimations.size > 0) {
            val animatorSet = AnimatorSet()

            animatorSet.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // At the end the final pair is written straight onto the root's
                        // GradientDrawable, so the gradient lands on exactly startColor and
                        // endColor.
                        val root = rootLayout ?: return
                        (root.background as GradientDrawable).colors = arrayOf(startColor, endColor).toIntArray()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                }
            )

            animatorSet.playTogether(colorAnimations)
            animatorSet.duration = duration

            // A negative delay is skipped, leaving the AnimatorSet's default start delay.
            if (animationDelay >= 0)
                animatorSet.startDelay = animationDelay

            animatorSet.start()
        }
    }

    fun hideResultSheet(duration: Long, animationDelay: Long) {
        // When both inputs are present but no result was shown (a null BMI), the formula button
        // stays visible; otherwise the calculate button returns.
        if (hasHeightInput() && hasWeightInput()) {
            calculateButton.visibility = View.GONE
            formulaButton.visibility   = View.VISIBLE
        }
        else
            showCalculateButton()

        // Animates back toward the same pair the currentBackgroundColor and
        // currentGradientEndColor fields start with.
        animateBackgroundColors(
            -16746753,
            -6200833,
            duration,
            animationDelay
        )

        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    fun buildFormulaText(formulaType: Int): String {
        val isFeet = AppPreferences.getInstance(this).heightUnitId == 2
        // The factor shown depends only on heightUnitId: type 2 shows weight over height to the
        // power 2.5, with 5734 for feet or 1.3 otherwise. Any other type shows weight over height
        // squared, times 703 for feet.
        return when {
            formulaType == 2 -> {
                if (isFeet)
                    "5734*" + getString(R.string.weight) + "/" + getString(R.string.height) + "^2.5"
                else
                    "1.3*" + getString(R.string.weight) + "/" + getString(R.string.height) + "^2.5"
            }
            isFeet -> {
                "703*" + getString(R.string.weight) + "/" + getString(R.string.height) + "^2"
            }
            else -> {
                getString(R.string.weight) + "/" + getString(R.string.height) + "^2"
            }
        }
    }

    /**
     * Runs the database work off the main thread. It makes sure a user row exists, stamps the log
     * with that user's id and inserts it. Any exception is passed to CommonUtils.logException and
     * swallowed, and the task always returns null.
     */
    class SaveLogTask(application: Application) : AsyncTask<Log, Any?, Any?>() {

        /**
         * Both repositories are created in the constructor, on the thread that builds the task,
         * which is the main thread when calculateBmi creates it.
         */
        val userRepository = UserRepository(application)
        val logRepository = LogDetailViewModel(application)

        override fun doInBackground(vararg params: Log?): Any? {
            try {
                var firstUser: BaseEntity? = userRepository.dao.firstEntity

                // With no user row, an active user is inserted synchronously and read back so its
                // generated id is available for the log.
                if (firstUser == null) {
                    val user = User().apply {
                        active     = 1
                        createdAt  = System.currentTimeMillis()
                        modifiedAt = System.currentTimeMillis()
                    }

                    @Suppress("DEPRECATION")
                    userRepository.insertSync(user)
                    firstUser = userRepository.dao.firstEntity
                }

                // Only the first argument is used. A null log, or a user still missing after the
                // insert, skips the insert without any error.
                val log = params[0]
                if (log != null && firstUser != null) {
                    log.userId = firstUser.id
                    logRepository.insert(log)
                }
            } catch (e: Exception) {
                CommonUtils.logException(e)
            }

            return null
        }
    }
}
