/*
 * Checks CommonUtils' BMI rules at their edges: where each category begins, formula 2 in metric
 * and imperial, and how formatting and input splitting carry rounded remainders into the larger
 * unit.
 */
package unnamed;

import static org.junit.Assert.*;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The BMI rules' edges: category boundaries, formula 2 in both systems, stones and feet carries. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void categoriesStartAtTheirBoundary() {
        float[] bmis = {18.49f, 18.5f, 24.99f, 25f, 30f, 35f, 39.99f, 40f};
        // Each boundary starts the higher category, so 18.49 is 1 and 18.5 is 2; 39.99 stays 5 and
        // 40 becomes 6.
        int[] categories = {1, 2, 2, 3, 4, 5, 5, 6};
        for (int i = 0; i < bmis.length; i++) {
            assertEquals("bmi " + bmis[i], categories[i], CommonUtils.getBmiCategory(bmis[i]));
        }
    }

    @Test
    public void formulaTwoAgreesAcrossSystems() {
        CommonUtils.BmiResult metric = CommonUtils.calculateBmiMetric(2, 1.8f, 80f);
        // The suggested maximum weight is the weight that puts this height at exactly BMI 25.
        assertEquals(25f, CommonUtils.calculateBmiMetric(2, 1.8f, metric.suggestedMaxWeight).bmi, 1e-4f);
        // 1.8 m is 70.866 in, 80 kg is 176.37 lb
        assertEquals(metric.bmi, CommonUtils.calculateBmiImperial(2, 70.866f, 176.37f).bmi, 0.02f);
        // A zero height gives a null BMI.
        assertNull(CommonUtils.calculateBmiMetric(1, 0f, 80f).bmi);
    }

    @Test
    public void stonesAndFeetCarryRoundedRemainders() {
        // 167.96 lb is 11 st 13.96 lb; 13.96 rounds to 14, which carries into a 12th stone.
        assertEquals("12 st 0 lb", CommonUtils.formatWeight(null, 5, 167.96f));
        // 71.96 in is 5 ft 11.96 in; rounding gives 12 in, which carries into 6 ft 0 in.
        assertEquals("6 ft 0 in", CommonUtils.formatHeight(null, 2, 71.96f));

        EditText stones = new EditText(RuntimeEnvironment.getApplication());
        EditText pounds = new EditText(RuntimeEnvironment.getApplication());
        stones.setText("0");
        pounds.setText("160");
        // 160 lb is 11 × 14 = 154 plus 6, so the inputs become 11 and 6.
        CommonUtils.updateWeightInputs(null, stones, pounds, 5);
        assertEquals("11 6", stones.getText() + " " + pounds.getText());
        pounds.setText("abc");
        assertEquals(0f, CommonUtils.getFloatValue(pounds), 0f);
    }
}
