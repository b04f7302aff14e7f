/*
 * Tints one drawable resource and sets it on a view. It loads the drawable through the
 * AladdinScreenApp context and registers that same drawable in a StateListDrawable for four state
 * sets. It pairs those state sets with a ColorStateList that uses the active colour for pressed,
 * selected and focused, and the default colour otherwise. The tinted copy goes into an ImageView's
 * image or any other view's background.
 */
package app.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import cc.popin.aladdin.assistant.AladdinScreenApp;

public class DrawableTinter {
    /**
     * 给底部图标染色并设置
     */
    public static void setTintedBackground(View imageView,
                                           @DrawableRes int drawableResId,
                                           @ColorRes int defaultColorId,
                                           @ColorRes int activeColorId) {
        // Resource lookups use the application singleton, so it must be initialised before this
        // runs.
        AladdinScreenApp context = AladdinScreenApp.getInstance();
        Drawable originalDrawable = ContextCompat.getDrawable(context, drawableResId);
        // An unresolvable resource leaves the view untouched.
        if (originalDrawable != null) {
            // 创建状态选择器
            StateListDrawable stateListDrawable = new StateListDrawable();

            // 定义颜色状态
            int activeColor = ContextCompat.getColor(context, activeColorId);
            // Indexes line up with the states array below; ColorStateList uses the first state set
            // that matches, so the empty set must stay last as the catch-all default.
            int[] colors = new int[]{
                    activeColor, // 各状态下的颜色
                    activeColor,
                    activeColor,
                    ContextCompat.getColor(context, defaultColorId)
            };

            // 定义状态
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_selected},
                    new int[]{android.R.attr.state_focused},
                    new int[]{},
            };

            // 创建ColorStateList
            ColorStateList colorStateList = new ColorStateList(states, colors);

            // 添加状态和对应的Drawable
            stateListDrawable.addState(states[0], originalDrawable);
            // Every state maps to the same drawable; only the tint varies by state, so a selected
            // view shows activeColorId and an idle one shows defaultColorId.
            stateListDrawable.addState(states[1], originalDrawable);
            stateListDrawable.addState(states[2], originalDrawable);
            stateListDrawable.addState(states[3], originalDrawable);

            // 创建一个Drawable的副本
            Drawable copiedDrawable = stateListDrawable.getConstantState() != null ?
                    stateListDrawable.getConstantState().newDrawable() :
                    stateListDrawable;

            // 应用ColorStateList到Wrapped Drawable
            Drawable wrappedDrawable = DrawableCompat.wrap(copiedDrawable).mutate();
            // Wrapping and mutating before setting the tint list keeps the tint off the drawable's
            // shared constant state.
            DrawableCompat.setTintList(wrappedDrawable, colorStateList);

            // An ImageView gets the tinted drawable as its image; any other View gets it as its
            // background.
            if(imageView instanceof ImageView){
                ((ImageView) imageView).setImageDrawable(wrappedDrawable);
            }else{
                imageView.setBackground(wrappedDrawable);
            }
        }
    }
}
