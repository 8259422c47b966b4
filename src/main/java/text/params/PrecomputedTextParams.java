/*
 * Holds the paint, text direction, break strategy and hyphenation frequency used to lay out
 * precomputed text, as a value object. It is built either from the raw settings or from a platform
 * PrecomputedText.Params. equals compares the paint attribute by attribute, because TextPaint has
 * no value equality. hashCode hashes a subset of those same values, so equal objects always give
 * equal hashes. toString lists the same attributes for debugging.
 */
package text.params;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class PrecomputedTextParams {

    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextPaint textPaint;

    /**
     * The paint is kept by reference, not copied, so later changes to it show up in equals,
     * hashCode and toString.
     */
    public PrecomputedTextParams(TextPaint textPaint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirection).build();
        }
        this.textPaint = textPaint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * Reads the four values from the platform object; the paint is again shared rather than
     * copied.
     */
    public PrecomputedTextParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof PrecomputedTextParams) {
            PrecomputedTextParams params = (PrecomputedTextParams) object;
            // The integer settings are compared first because they are the cheapest test; any
            // mismatch ends the check.
            if (breakStrategy != params.breakStrategy || hyphenationFrequency != params.hyphenationFrequency) {
                return false;
            }
            // Paint attributes are compared one by one, with exact float equality for size, scale,
            // skew and letter spacing. Font feature settings are compared null-tolerantly through
            // TextUtils.equals, and locales through their own equals.
            if (!(textPaint.getTextSize() != params.textPaint.getTextSize()
                    || textPaint.getTextScaleX() != params.textPaint.getTextScaleX()
                    || textPaint.getTextSkewX() != params.textPaint.getTextSkewX()
                    || textPaint.getLetterSpacing() != params.textPaint.getLetterSpacing()
                    || textPaint.isElegantTextHeight() != params.textPaint.isElegantTextHeight()
                    || !TextUtils.equals(textPaint.getFontFeatureSettings(), params.textPaint.getFontFeatureSettings())
                    || textPaint.getFlags() != params.textPaint.getFlags()
                    || !textPaint.getTextLocales().equals(params.textPaint.getTextLocales()))) {
                // Two null typefaces count as equal; otherwise Typeface.equals decides.
                if (textPaint.getTypeface() == null ? params.textPaint.getTypeface() == null : textPaint.getTypeface().equals(params.textPaint.getTypeface())) {
                    // Text direction heuristics are compared by identity.
                    return textDirection == params.textDirection;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Eleven values go into Objects.hash. Font feature settings, compared in equals, are left
        // out; this keeps the contract but lets such objects collide.
        Object[] objArr = new Object[11];
        Object valueOf = textPaint.getTextSize();
        objArr[0] = valueOf;
        valueOf = textPaint.getTextScaleX();
        objArr[1] = valueOf;
        valueOf = textPaint.getTextSkewX();
        objArr[2] = valueOf;
        valueOf = textPaint.getLetterSpacing();
        objArr[3] = valueOf;
        valueOf = textPaint.getFlags();
        objArr[4] = valueOf;
        valueOf = textPaint.getTextLocales();
        objArr[5] = valueOf;
        valueOf = textPaint.getTypeface();
        objArr[6] = valueOf;
        valueOf = Boolean.valueOf(textPaint.isElegantTextHeight());
        objArr[7] = valueOf;
        Object valueOf2 = Integer.valueOf(breakStrategy);
        objArr[8] = textDirection;
        objArr[9] = valueOf2;
        objArr[10] = Integer.valueOf(hyphenationFrequency);
        return Objects.hash(objArr);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("{");
        stringBuilder.append("textSize=" + this.textPaint.getTextSize());
        stringBuilder.append(", textScaleX=" + this.textPaint.getTextScaleX());
        stringBuilder.append(", textSkewX=" + this.textPaint.getTextSkewX());
        // The SDK level gates the variation settings line below: it is only appended on API 26 and
        // above.
        int sdk = Build.VERSION.SDK_INT;
        stringBuilder.append(", letterSpacing=" + this.textPaint.getLetterSpacing());
        stringBuilder.append(", elegantTextHeight=" + this.textPaint.isElegantTextHeight());
        stringBuilder.append(", textLocale=" + this.textPaint.getTextLocales());
        stringBuilder.append(", typeface=" + this.textPaint.getTypeface());
        if (sdk >= 26) {
            stringBuilder.append(", variationSettings=" + this.textPaint.getFontVariationSettings());
        }
        stringBuilder.append(", textDir=" + this.textDirection);
        stringBuilder.append(", breakStrategy=" + this.breakStrategy);
        stringBuilder.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
