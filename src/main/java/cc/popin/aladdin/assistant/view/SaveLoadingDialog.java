/*
 * A loading dialog that inflates its layout in onCreate and spins an image one turn per second,
 * repeating without end, while the dialog is started. The animation is built once in onCreate and
 * started on the image in each onStart. This relies on Dialog.show() calling onCreate before
 * onStart.
 */
package cc.popin.aladdin.assistant.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import cc.popin.aladdin.assistant.R;

public class SaveLoadingDialog extends Dialog {
    private ImageView spinnerView;
    private AnimationSet animationSet;

    public SaveLoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    private void initAnimation(){
        // Passing true shares the set's interpolator with its children, so the linear interpolator
        // gives the rotation a constant speed. The rotation runs from 0 to 359 degrees around the
        // image centre, using pivots at half of its own width and height.
        animationSet = new AnimationSet(true);
        //角度为359
        RotateAnimation mRotateAnimation = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        //无限循环
        mRotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        //开始时间
        mRotateAnimation.setStartOffset(0);
        //动画时间
        mRotateAnimation.setDuration(1000);
        //线性插值器
        LinearInterpolator lin = new LinearInterpolator();
        animationSet.setInterpolator(lin);
        animationSet.addAnimation(mRotateAnimation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loadingsavedialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        spinnerView = findViewById(R.id.iv_ing);
        initAnimation();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The spin starts again from 0 degrees each time the dialog is shown again.
        spinnerView.startAnimation(animationSet);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
