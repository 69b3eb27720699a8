/*
 * Measures text the way a TextView would, without changing the label. getTextWidth works on a copy
 * of the label's paint with another typeface and size. The line queries all go through the private
 * layout helper, which builds a StaticLayout from the label's text, width and line-breaking
 * settings. A caller that walks the lines pays for one layout per query.
 */
package ir.SolleRen.JustifySupport;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.TypedValue;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/**
 * Measures a label's current text for the justifier: its width in px, and its lines wrapped at
 * the label's width, laid out anew on each call since the text changes before any layout pass.
 */
public class SolleRenJustifySupport {
    public String getText(TextView label) {
        return label.getText().toString();
    }

    /** The label's current text in px, in the given typeface and size (sp). */
    public float getTextWidth(BA ba, TextView label, Typeface typeface, float size) {
        // Copying the paint keeps the typeface and size change off the label's own paint, so the
        // label draws as it did before.
        Paint paint = new Paint(label.getPaint());
        paint.setTypeface(typeface);
        // The size is given in sp and is turned into px through the display metrics; for example,
        // 16 sp at a scaled density of 2 is measured at 32 px.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, label.getResources().getDisplayMetrics()));
        return paint.measureText(getText(label));
    }

    private Layout layout(TextView label) {
        String text = getText(label);
        // The wrap width is read from the layout params, so the label needs an explicit pixel
        // width there; for example, a width of 300 with compound paddings of 8 on each side wraps
        // at 284.
        int width = label.getLayoutParams().width - label.getCompoundPaddingLeft() - label.getCompoundPaddingRight();
        // Copying the label's break strategy and hyphenation frequency makes the lines break where
        // the label itself would break them.
        return StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), width)
                .setBreakStrategy(label.getBreakStrategy())
                .setHyphenationFrequency(label.getHyphenationFrequency())
                .build();
    }

    public int getLinesCount(TextView label) {
        return layout(label).getLineCount();
    }

    /**
     * line must lie between 0 and getLinesCount() - 1, and the offset indexes into getText(label).
     */
    public int getLineStart(TextView label, int line) {
        return layout(label).getLineStart(line);
    }

    /**
     * The end is exclusive and, as StaticLayout counts it, includes the space the line broke at,
     * so callers that slice the text may need to trim it.
     */
    public int getLineEnd(TextView label, int line) {
        return layout(label).getLineEnd(line);
    }
}
