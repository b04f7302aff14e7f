/*
 * Combines an icon button and two labels into one clickable control whose touches and clicks
 * depend on its enabled state. Attributes from StyleAttrs.SINGLE_VIEW set the icon, both texts and
 * whether the outer label shows. Clicks on any child are forwarded to this view's own click
 * handling. The control starts dimmed and intercepting all touches, and setEnabled switches both
 * the dimming and the interception.
 */
package cc.popin.aladdin.assistant.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.popin.aladdin.assistant.R;

import res.StyleAttrs;
import validation.MacValidator;

public class SingleView extends ConstraintLayout implements View.OnClickListener {
    private ImageButton actionButton;
    private TextView innerLabel;
    private TextView outerLabel;
    private String outerTextValue;
    private String innerTextValue;
    private int iconRes;
    private boolean showOuterText;


    public SingleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    /**
     * Mirrors the last setEnabled value and gates both touch interception and setOnClickListener;
     * it starts false, so the view begins disabled.
     */
    private boolean enabledFlag = false;

    public SingleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleAttrs.SINGLE_VIEW);
        // Indices into the styled array are 0 for inner text, 1 for outer text, 2 for outer-label
        // visibility and 3 for the icon; -1 means no icon was given and leaves the layout's image.
        iconRes = attributes.getResourceId(3, -1);
        outerTextValue = attributes.getString(1);
        innerTextValue = attributes.getString(0);
        showOuterText = attributes.getBoolean(2, false);
        attributes.recycle();
    }

    private void initViews(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_single, this, true);
        actionButton = findViewById(R.id.btn_action);
        innerLabel = findViewById(R.id.tv_inner);
        outerLabel = findViewById(R.id.tv_outside);

        if (iconRes != -1) actionButton.setImageResource(iconRes);
        if (!MacValidator.isEmpty(innerTextValue)) innerLabel.setText(innerTextValue);
        if (!MacValidator.isEmpty(outerTextValue)) outerLabel.setText(outerTextValue);
        if (!showOuterText) outerLabel.setVisibility(GONE);
        // Child clicks are routed to performClick, so a listener set on this layout fires
        // whichever part is tapped.
        actionButton.setOnClickListener(this::onClick);
        innerLabel.setOnClickListener(this::onClick);
        outerLabel.setOnClickListener(this::onClick);

        // The 0.4 alpha matches the initial disabled state held by enabledFlag.
        actionButton.setAlpha(0.4f);
        innerLabel.setAlpha(0.4f);
        outerLabel.setAlpha(0.4f);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_action || v.getId() == R.id.tv_inner || v.getId() == R.id.tv_outside) {
            performClick();
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, every touch is intercepted, so children never receive it and their click
        // forwarding cannot run.
        return !enabledFlag;
    }

    @Override
    public void setEnabled(boolean flag) {
        // super.setEnabled is called so a disabled view does not click; the children keep their state.
        super.setEnabled(flag);
        if (flag) {
            enabledFlag = true;
            actionButton.setAlpha(1f);
            innerLabel.setAlpha(1f);
            outerLabel.setAlpha(1f);
        } else {
            enabledFlag = false;
            actionButton.setAlpha(0.4f);
            innerLabel.setAlpha(0.4f);
            outerLabel.setAlpha(0.4f);
        }
    }


    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // A listener passed while enabledFlag is false is dropped, so setEnabled(true) must come
        // before this call for the listener to be kept.
        if (!enabledFlag) return;
        super.setOnClickListener(l);
    }
}
