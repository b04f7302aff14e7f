/*
 * Draws outlined text in two passes over TextView's paint. The first pass is bold and stroked,
 * using paintColor and an optional vertical gradient. The second is a plain fill in the fish name
 * color drawn on top. Colors are written straight into TextView's current-color field and into the
 * paint. The gradient is built lazily from the view height and rebuilt only after setGradientColor
 * receives different colors.
 */
package cc.popin.aladdin.assistant.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.jetpackmvvm.base.BaseApp;

import java.lang.reflect.Field;
import java.util.Arrays;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class StrokeTextView extends AppCompatTextView {

    private int color = 0;

    private int paintColor = -1;

    /**
     * Resolved when the view is created, so BaseApp.instance must already be set by then.
     */
    private int strokeWidth = AutoSizeUtils.dp2px(BaseApp.instance, 1);

    private LinearGradient gradient;

    private int[] gradientColors;


    public StrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private LinearGradient getGradient() {
        // Runs from the top to the bottom of the view with evenly spaced colors because positions
        // are null; it needs a laid-out height, which is why onDraw builds it.
        return new LinearGradient(0,0, 0, getHeight(), gradientColors, null, Shader.TileMode.REPEAT);
    }

    @SuppressLint("SoonBlockedPrivateApi")
    private void setTextColorUseReflection(int color) {
        Field textColorField;
        try {
            // Setting the private field directly changes the color TextView draws with, without
            // going through setTextColor.
            textColorField = TextView.class.getDeclaredField("mCurTextColor");
            textColorField.setAccessible(true);
            textColorField.set(this, color);
            textColorField.setAccessible(false);
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        getPaint().setColor(color); // remember also to change the paint color
    }


    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        Paint paint;

        paint = this.getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setFakeBoldText(true);
        // A null gradientColors leaves gradient null, so setShader removes any shader and the
        // outline is drawn in paintColor alone.
        if (gradient == null && gradientColors != null) {
            gradient = getGradient();
        }
        paint.setShader(gradient);
        setTextColorUseReflection(paintColor);

        super.onDraw(canvas);
        // A zero color means unset, so the resource color is looked up on the first draw and kept.
        if (color == 0) {
            color = getResources().getColor(R.color.fish_name_color);
        }
        setTextColorUseReflection(color);

        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setShader(null);
        paint.setFakeBoldText(false);
        super.onDraw(canvas);
    }

    public void setGradientColor(int[] gradientColors) {
        // Arrays.equals compares contents, so passing an equal array again keeps the cached
        // gradient and skips the redraw.
        if (!Arrays.equals(gradientColors, this.gradientColors)) {
            this.gradientColors = gradientColors;
            gradient = null;
            invalidate();
        }
    }
}
