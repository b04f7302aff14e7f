/*
 * Plus-and-minus control whose two image buttons forward clicks to an OnPressListener, with an
 * optional text label taken from styled attributes. initView reads the attributes, inflates the
 * layout, applies the label's visibility and text, wires both buttons and ends disabled. A caller
 * must therefore call setEnabled(true) before the buttons respond, and the disabled state also
 * dims the whole control.
 */
package cc.popin.aladdin.assistant.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.popin.aladdin.assistant.R;

import res.StyleAttrs;

public class DoubleView extends LinearLayout {

    //加号和减号按钮
    private ImageView increaseButton;
    private ImageView decreaseButton;
    private TextView contentText;

    private String content;

    /**
     * Stays false when attrs is null, because readAttributes returns early and the label is then
     * hidden; when attrs are present the attribute default is true.
     */
    private boolean showContent;

    private OnPressListener listener;

    public DoubleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    //读取属性
    private void readAttributes(Context context, AttributeSet attrs) {
        if (null == attrs) {
            return;
        }

        // Index 0 is the show flag and index 1 the label text, in the order of
        // StyleAttrs.doubleViewAttrs.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleAttrs.doubleViewAttrs);
        content = ta.getString(1);
        showContent = ta.getBoolean(0, true);
        ta.recycle();
    }

    private void initView(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_double, this, true);
        increaseButton = findViewById(R.id.btn_increase);
        decreaseButton = findViewById(R.id.btn_decrease);
        contentText = findViewById(R.id.tv_content);
        if (!showContent) {
            contentText.setVisibility(GONE);
        }
        contentText.setText(content);


        increaseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until a listener is set.
                if (listener != null) {
                    listener.onIncrease();
                }
            }
        });
        decreaseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDecrease();
                }
            }
        });
        // The control starts disabled at 40% opacity.
        setEnabled(false);
    }

    //重写set方法
    @Override
    public void setEnabled(boolean enabled) {
        // Only the two buttons change enabled state, and super.setEnabled is not called; the alpha
        // switch between 1 and 0.4 gives the enabled and disabled look.
        increaseButton.setEnabled(enabled);
        decreaseButton.setEnabled(enabled);
        if (enabled) {
            setAlpha(1f);
        } else {
            setAlpha(0.4f);
        }
    }

    public void setOnPressListener(OnPressListener listener) {
        this.listener = listener;
    }

    public interface OnPressListener {

        void onIncrease();

        void onDecrease();
    }

    /**
     * Same setup as the two-argument constructor.
     */
    public DoubleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
}
