package com.yalantis.ucrop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yalantis.ucrop.R;

/**
 * Stand-in for the crop view of the modified uCrop the app was written against (not served). It
 * takes the place of uCrop 2.2.0's UCropView and joins the served image and overlay views the
 * same way, through the shape-aware subclasses the app's crop screens call.
 */
public class UCropView extends FrameLayout {

    private final ShapeCropImageView cropImageView;
    private final ShapeOverlayView overlayView;

    public UCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cropImageView = new ShapeCropImageView(context);
        overlayView = new ShapeOverlayView(context);
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ucrop_UCropView);
        overlayView.processStyledAttributes(a);
        cropImageView.processStyledAttributes(a);
        a.recycle();
        cropImageView.setCropBoundsChangeListener(overlayView::setTargetAspectRatio);
        overlayView.setOverlayViewChangeListener(cropImageView::setCropRect);
    }

    public ShapeCropImageView getCropImageView() {
        return cropImageView;
    }

    public ShapeOverlayView getOverlayView() {
        return overlayView;
    }
}
