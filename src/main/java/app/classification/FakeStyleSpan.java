/*
 * Swaps a fixed Typeface into a span's text paint for both drawing and measuring. Bold or italic
 * that the paint's previous typeface had, but the new one lacks, is simulated with fake bold and a
 * text skew.
 */
package app.classification;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class FakeStyleSpan extends TypefaceSpan {

	public final Typeface typeface;

	public FakeStyleSpan(final Typeface typeface) {
		// No family name is passed, because the typeface is set directly on the paint.
		super((String) null);
		this.typeface = typeface;
	}

	// Fakes the bold or italic style that the old typeface had but the new one lacks
	public static void applyTypeface(final Paint paint, final Typeface typeface) {
		final Typeface old = paint.getTypeface();
		// A paint with no typeface counts as plain style, so nothing is faked.
		final int oldStyle = old == null ? 0 : old.getStyle();
		// Example: old BOLD_ITALIC (3) and new ITALIC (2) give 3 & ~2 = 1, so only fake bold is
		// applied.
		final int fake = oldStyle & ~typeface.getStyle();
		if ((fake & Typeface.BOLD) != 0) {
			paint.setFakeBoldText(true);
		}
		if ((fake & Typeface.ITALIC) != 0) {
			paint.setTextSkewX(-0.25f);
		}
		paint.setTypeface(typeface);
	}

	@Override public void updateDrawState(final TextPaint ds) {
		applyTypeface(ds, typeface);
	}

	/**
	 * Measuring uses the same paint changes as drawing, so the measured width matches the drawn
	 * text.
	 */
	@Override public void updateMeasureState(final TextPaint paint) {
		applyTypeface(paint, typeface);
	}
}
