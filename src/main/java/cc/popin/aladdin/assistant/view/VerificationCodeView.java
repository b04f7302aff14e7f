/*
 * Builds eight fixed-width boxes in a horizontal row and lays a full-size transparent EditText
 * over them. Taps focus the EditText and the keyboard types into it, while the boxes only mirror
 * its text. Each text change, typed or set through setContent, runs showCode, which refills every
 * box and informs the listener. The length filter caps the text at eight characters, the length at
 * which onCodeFinished fires.
 */
package cc.popin.aladdin.assistant.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A row of eight code boxes. An invisible EditText over the row takes the input; each box shows
 * the character at its position.
 */
public class VerificationCodeView extends FrameLayout {

    private static final int CODE_LENGTH = 8;

    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText input;

    private CodeInputListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Converts dp sizes to pixels: at density 3 a box is 108 px wide, the gaps are 12 px and
        // the corners have a 12 px radius.
        float density = getResources().getDisplayMetrics().density;

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(0xFF333333);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFF2F2F2);
            background.setCornerRadius(4 * density);
            box.setBackground(background);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (36 * density), LayoutParams.MATCH_PARENT);
            // The first box gets no start margin, so the row begins flush; eight boxes take 8×36 +
            // 7×4 = 316 dp.
            lp.setMarginStart(i == 0 ? 0 : (int) (4 * density));
            row.addView(box, lp);
            boxes[i] = box;
        }
        // WRAP_CONTENT keeps the row only as wide as its boxes.
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        input = new EditText(context);
        input.setBackground(null);
        // The text is transparent and the cursor hidden, so only the boxes show the characters.
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // The LengthFilter applies to typed and set text, so showCode never gets more characters
        // than there are boxes.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
            }
        });
        // Added after the row, so it lies on top and gets the touches first.
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void showCode(String content) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Boxes past the end of the text are emptied, so deleting a character clears its box.
            // With "123", boxes 0 to 2 show 1, 2 and 3 and boxes 3 to 7 are blank.
            boxes[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
        }
        if (listener != null) {
            listener.onCodeChanged(this, content);
            // Fires on each change that leaves exactly eight characters, setContent with a full
            // code included, and always after onCodeChanged.
            if (content.length() == CODE_LENGTH) {
                listener.onCodeFinished(this, content);
            }
        }
    }

    /**
     * The code typed or set so far.
     */
    public String getPasetText() {
        return input.getText().toString();
    }

    public void setContent(String content) {
        // setText goes through the filter and the text watcher, so the boxes and the listener
        // update just as for typing.
        input.setText(content);
    }

    public void setEditable(boolean editable) {
        // Disabling the EditText stops input, but the boxes keep showing the current code.
        input.setEnabled(editable);
    }

    public void setOnCodeFinishListener(CodeInputListener listener) {
        this.listener = listener;
    }

    public interface CodeInputListener {
        void onCodeChanged(View v, String content);

        void onCodeFinished(View v, String content);
    }
}
