package androidx.emoji2.text;

import android.text.PrecomputedText;
import android.text.TextPaint;

/**
 * The platform PrecomputedText.Params builder calls of PrecomputedTextParams.
 */
public final class b_2 {

    public static PrecomputedText.Params.Builder h(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static PrecomputedText.Params p(PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}
