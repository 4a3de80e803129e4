/*
 * Backports text layout settings for edit texts and text views to versions before API 28.
 * createTextParams gathers paint, text direction heuristic, break strategy and hyphenation
 * frequency into a TextMetricsParams, and the two baseline setters turn a requested distance
 * between the view's edge and its first or last baseline into top or bottom padding using the
 * paint's font metrics. From API 28 on, createTextParams and setFirstBaselineToTopHeight delegate
 * to Api28Impl, while setLastBaselineToBottomHeight always computes padding itself.
 */
package platform.compat;

import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.text.InputType;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

public abstract class TextViewCompat {
    public static text.TextMetricsParams createTextParams(widget.CompatEditText editText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return new text.TextMetricsParams(apicompat.Api28Impl.getTextMetricsParams(editText));

        // A copy of the view's paint, so the returned params do not share the view's paint object.
        TextPaint paint = new TextPaint(editText.getPaint());
        // First-strong LTR is the default kept unless a case below replaces it.
        TextDirectionHeuristic textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = editText.getBreakStrategy();
        int hyphenationFrequency = editText.getHyphenationFrequency();

        // Password fields always lay out left to right.
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            textDir = TextDirectionHeuristics.LTR;
        } else {
            boolean isRtl = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (editText.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
                byte directionality = Character.getDirectionality((apicompat.Api28Impl.getDigitStrings(DecimalFormatSymbols.getInstance(editText.getTextLocale())))[0].codePointAt(0));
                switch (directionality) {
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        textDir = TextDirectionHeuristics.RTL;
                        break;
                    default:
                        textDir = TextDirectionHeuristics.LTR;
                }
            } else {
                // isRtl is read only by the default case below.
                isRtl = editText.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                // Maps View text direction constants; first-strong LTR keeps the default, and
                // anything else follows the layout direction.
                switch (editText.getTextDirection()) {
                    case View.TEXT_DIRECTION_ANY_RTL:
                        textDir = TextDirectionHeuristics.ANYRTL_LTR;
                        break;
                    case View.TEXT_DIRECTION_LTR:
                        textDir = TextDirectionHeuristics.LTR;
                        break;
                    case View.TEXT_DIRECTION_RTL:
                        textDir = TextDirectionHeuristics.RTL;
                        break;
                    case View.TEXT_DIRECTION_LOCALE:
                        textDir = TextDirectionHeuristics.LOCALE;
                        break;
                    case View.TEXT_DIRECTION_FIRST_STRONG_LTR:
                        break;
                    case View.TEXT_DIRECTION_FIRST_STRONG_RTL:
                        textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    default:
                        if (isRtl) textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                }

            }
        }

        return new text.TextMetricsParams(paint, textDir, breakStrategy, hyphenationFrequency);
    }

    /**
     * Negative heights go to Errors.rejectNegative; otherwise padding changes only when the
     * request exceeds the font's own extent above the baseline.
     */
    public static void setFirstBaselineToTopHeight(TextView textView, int firstBaselineToTopHeight) {
        if (firstBaselineToTopHeight >= 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                apicompat.Api28Impl.setFirstBaselineToTopHeight(textView, firstBaselineToTopHeight);
            } else {
                Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
                int fontMetricsTop;
                // top includes the extra room of font padding and ascent does not; both lie above
                // the baseline and are negative, hence the abs below.
                if (textView.getIncludeFontPadding()) fontMetricsTop = fontMetrics.top;
                else {
                    fontMetricsTop = fontMetrics.ascent;
                }

                int distance = Math.abs(fontMetricsTop);
                if (firstBaselineToTopHeight > distance) {
                    // Adding the negative top subtracts the font's height: ascent -20 with a
                    // request of 32 gives top padding 12, and a request of 20 or less leaves
                    // padding as is.
                    int paddingTop = firstBaselineToTopHeight + fontMetricsTop;
                    textView.setPadding(textView.getPaddingLeft(), paddingTop, textView.getPaddingRight(), textView.getPaddingBottom());
                }

            }
        } else {
            errors.Errors.rejectNegative();
        }
    }

    /**
     * Same scheme for the bottom edge, with no API 28 branch, so every version sets padding here.
     */
    public static void setLastBaselineToBottomHeight(TextView textView, int lastBaselineToBottomHeight) {
        if (lastBaselineToBottomHeight >= 0) {
            Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
            int fontMetricsBottom = fontMetrics.bottom;
            // bottom with font padding, descent without; both lie below the baseline and are
            // non-negative, so they are subtracted.
            if (textView.getIncludeFontPadding()) fontMetricsBottom = fontMetrics.bottom;
            else {
                fontMetricsBottom = fontMetrics.descent;
            }
            int distance = Math.abs(fontMetricsBottom);
            if (lastBaselineToBottomHeight > distance) {
                // Descent 6 and a request of 16 give bottom padding 10.
                int paddingBottom = lastBaselineToBottomHeight - fontMetricsBottom;
                textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), paddingBottom);
            }

        } else {
            errors.Errors.rejectNegative();
        }
    }

}
