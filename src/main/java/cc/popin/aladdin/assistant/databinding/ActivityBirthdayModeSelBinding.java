/*
 * Holds typed references to the views of the birthday mode selection screen, which a subclass
 * fills by mapping an inflated layout. The constructor receives every view the layout identifies
 * but keeps only seven as public final fields. The list container, toolbar, toolbar line, tip text
 * and title reach the constructor and are not stored, so they cannot be reached through this
 * binding's fields.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBirthdayModeSelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBirthMode01;

    @NonNull
    public final ImageView ivBirthMode02;

    @NonNull
    public final ImageView ivBirthMode03;

    @NonNull
    public final ImageView ivModeImg;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvModeSelNext;

    /**
     * Argument order is fixed because the subclass passes views by position. Reordering parameters
     * of the same type here would compile but assign the wrong view to a field.
     */
    protected ActivityBirthdayModeSelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, ImageView ivBirthMode01, ImageView ivBirthMode02, ImageView ivBirthMode03,
            ImageView ivModeImg, LinearLayout llBottomModeSel, ConstraintLayout rootLayout, Toolbar toolbar,
            View toolbarLine, TextView tvModeSelNext, TextView tvTipsModeSel, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBirthMode01 = ivBirthMode01;
        this.ivBirthMode02 = ivBirthMode02;
        this.ivBirthMode03 = ivBirthMode03;
        this.ivModeImg = ivModeImg;
        this.rootLayout = rootLayout;
        this.tvModeSelNext = tvModeSelNext;
    }
}
