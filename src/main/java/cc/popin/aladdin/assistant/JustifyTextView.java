/*
 * Text view that replaces the default drawing with its own, since super.onDraw is never called.
 * For each line of the framework's layout it draws the characters one by one, spreading the free
 * width evenly between them so the line reaches the view's measured width. The last line, and any
 * line ending in a newline, is drawn as plain text. onDraw sets the shared baseline and viewWidth
 * fields before drawJustifiedLine reads them, and moves the baseline down by one computed line
 * height per line.
 */
package cc.popin.aladdin.assistant;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 两端对齐，最后一行除外。
 */
public class JustifyTextView extends AppCompatTextView {

    /**
     * Written by onDraw on each draw; baseline is the y of the line currently being drawn.
     */
    private int baseline, viewWidth;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    // 绘制两端对齐的行
    private void drawJustifiedLine(Canvas canvas, int startIndex,
                                   String line, float lineWidth) {

        float letterSpace;
        float startX = 0;
        // A two-space indent is drawn as the width of one space, and both spaces are removed
        // before the gaps are counted.
        boolean startWithIndent = startsWithIndent(startIndex, line);
        if (startWithIndent) {
            canvas.drawText(" ", 0, baseline, getPaint());
            startX += StaticLayout.getDesiredWidth(" ", getPaint());
            line = line.substring(2);
        }

        int gapCount = line.length() - 1;

        int i = 0;

        if (line.length() > 2 && line.charAt(0) == 12288
                && line.charAt(1) == 12288) {
            // 如果一行的开头两个字符是中文全角空格的话，那么我们以这两个字长的距离为一个字符间距，
            // 这样才能和后面的字符对齐

            String blank = line.substring(0, 2);
            float blankWidth = StaticLayout.getDesiredWidth(blank, getPaint());
            canvas.drawText(blank, startX, baseline, getPaint());
            startX += blankWidth;
            i += 2;
        }


        // Spacing per gap, e.g. a view width of 300 and a 270 px line of 11 characters gives 30 /
        // 10 = 3 px.
        letterSpace = (viewWidth - lineWidth) / gapCount;
        for (; i < line.length(); i++) {
            String letterStr = String.valueOf(line.charAt(i));
            float letterWidth = StaticLayout.getDesiredWidth(letterStr, getPaint());
            canvas.drawText(letterStr, startX, baseline, getPaint());
            // Each character advances by its own width plus the gap, so the last one ends near
            // viewWidth.
            startX += (letterWidth + letterSpace);
        }
    }

    // 以下是一些工具方法
    // 是否段落开头有个缩进
    private boolean startsWithIndent(int startIndex, String line) {
        // An indent needs more than three characters and two leading ASCII spaces (code 32).
        if (line.length() > 3 && line.charAt(0) == 32 && line.charAt(1) == 32) {
            return true;
        } else {
            return false;
        }
    }

    // 是否是需要绘制填充间隔的行
    // 该行的最后一个字符是不是换行符(对于分段的最后一行,他的最后一个字符是\n)
    private boolean isJustifiable(String line) {
        if (line == null || line.length() == 0 || line.charAt(line.length() - 1) == '\n') {
            return false;
        } else {
            return true;
        }
    }

    // 绘制
    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // Color and drawable state are copied on each draw so state-dependent text colors apply.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        viewWidth = getMeasuredWidth();

        String text = getText().toString();

        baseline = 0;

        // The first baseline sits one text size below the top of the view.
        baseline += getTextSize();

        Layout layout = getLayout();
        // There is no layout before the first measure, so nothing is drawn.
        if (layout == null) return;

        Paint.FontMetrics fm = paint.getFontMetrics();
        int textHeight = (int) (Math.ceil(fm.descent - fm.ascent));
        // Line height is ceil(descent - ascent) scaled by the spacing multiplier plus the extra
        // spacing, then truncated; e.g. 35 px with 1.2 and 0 gives 42.
        textHeight = (int) (textHeight * layout.getSpacingMultiplier()
                + layout.getSpacingAdd());

        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            float width = StaticLayout.getDesiredWidth(text, lineStart,
                    lineEnd, getPaint());
            String line = text.substring(lineStart, lineEnd);

            // The final line is never justified.
            if (i < layout.getLineCount() - 1) {
                if (isJustifiable(line)) {
                    drawJustifiedLine(canvas, lineStart, line, width);
                } else {
                    canvas.drawText(line, 0, baseline, paint);
                }
            } else {
                canvas.drawText(line, 0, baseline, paint);
            }

            baseline += textHeight;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
