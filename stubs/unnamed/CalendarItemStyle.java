package unnamed;

import android.widget.TextView;

/** Stand-in for Material's CalendarItemStyle: a calendar item's text color and rounded fill and outline. */
public final class CalendarItemStyle {

    public final int textColor;
    public final int backgroundColor;
    public final int strokeColor;
    public final int strokeWidth;
    public final float cornerSize;

    public CalendarItemStyle(int textColor, int backgroundColor, int strokeColor, int strokeWidth, float cornerSize) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.cornerSize = cornerSize;
    }

    public void apply(TextView item) {
        MaterialShapeDrawable background = new MaterialShapeDrawable(new ShapeAppearanceModel(cornerSize));
        background.setTint(backgroundColor);
        background.setStroke(strokeWidth, strokeColor);
        // Set bare; Material's CalendarItemStyle wraps the shape in a press ripple and insets.
        item.setBackground(background);
        item.setTextColor(textColor);
    }
}
