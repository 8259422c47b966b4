/*
 * Checks PrecomputedTextParams as a value: equality and hash follow the paint's attributes, text
 * direction, break strategy and hyphenation frequency rather than object identity, a platform
 * PrecomputedText.Params converts into equal values, and toString lists them in a fixed order.
 */
package text.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrecomputedTextParamsTest {

    /**
     * Each call makes a new paint, so params built from two calls can only match by comparing
     * attributes.
     */
    private static TextPaint paint() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(12f);
        return paint;
    }

    private static PrecomputedTextParams ltr(TextPaint paint, int breakStrategy) {
        // Fixes left-to-right direction and hyphenation frequency 1, leaving paint and break
        // strategy to the caller.
        return new PrecomputedTextParams(paint, TextDirectionHeuristics.LTR, breakStrategy, 1);
    }

    @Test
    public void equalInputsAreEqualAndHashAlike() {
        PrecomputedTextParams first = ltr(paint(), 0);
        PrecomputedTextParams second = ltr(paint(), 0);
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
    }

    @Test
    public void anyDifferenceMakesThemUnequal() {
        PrecomputedTextParams base = ltr(paint(), 0);
        TextPaint larger = paint();
        larger.setTextSize(13f);
        TextPaint bold = paint();
        bold.setTypeface(Typeface.DEFAULT_BOLD);
        assertNotEquals(base, ltr(larger, 0));
        assertNotEquals(base, ltr(paint(), 1));
        assertNotEquals(base, ltr(bold, 0));
        // Comparing in both orders checks that the typeface comparison is symmetric.
        assertNotEquals(ltr(bold, 0), base);
        assertNotEquals(base, new PrecomputedTextParams(paint(), TextDirectionHeuristics.RTL, 0, 1));
    }

    @Test
    public void platformParamsCarryTheirValues() {
        PrecomputedText.Params platform = new PrecomputedText.Params.Builder(paint()).setBreakStrategy(2)
                .setHyphenationFrequency(1).setTextDirection(TextDirectionHeuristics.RTL).build();
        PrecomputedTextParams params = new PrecomputedTextParams(platform);
        // The builder's RTL direction, strategy 2 and frequency 1 must come through unchanged, and
        // the 12f paint size too.
        assertEquals(new PrecomputedTextParams(paint(), TextDirectionHeuristics.RTL, 2, 1), params);
        assertEquals(12f, params.textPaint.getTextSize(), 0f);
    }

    @Test
    public void toStringListsTheValues() {
        String text = ltr(paint(), 2).toString();
        // Only the start, a middle span and the end are pinned, so the elegantTextHeight and
        // textDir values may read anything.
        assertTrue(text, text.startsWith("{textSize=12.0, textScaleX=1.0, textSkewX=0.0, letterSpacing=0.0, elegantTextHeight="));
        assertTrue(text, text.contains(", typeface=null, variationSettings=null, textDir="));
        assertTrue(text, text.endsWith(", breakStrategy=2, hyphenationFrequency=1}"));
    }
}
