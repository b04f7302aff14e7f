/*
 * Dialog that fills the screen, sits at the bottom and uses the main menu animation style. Callers
 * pass a content view to showContent. show() reapplies the same window settings, so a dialog looks
 * the same whichever way it is shown.
 */
package cc.popin.aladdin.assistant.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cc.popin.aladdin.assistant.R;

public class BottomDialog extends Dialog implements View.OnClickListener {

    
    public BottomDialog(@NonNull Context context) {
        // Falls back to the app's normal dialog theme when no theme is given.
        this(context, R.style.normal_dialog_theme);
    }

    public BottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onClick(View view) {
        
    }

    public void showContent(View view) {
        setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        show();
    }

    @Override
    public void show() {
        // Window layout is set again before each super.show(), so layout changes made elsewhere
        // beforehand are overwritten.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        super.show();
    }
}
