/*
 * Text view whose isFocused always returns true, so focus-dependent behaviour such as marquee
 * scrolling acts as if the view had focus.
 */
package cc.popin.aladdin.assistant.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoMarqueeTextView extends AppCompatTextView {


    public AutoMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Answers true whatever the real focus state is; actual focus handling is otherwise unchanged.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
