/*
 * Declares the password change binding and keeps the action button, the three password inputs
 * (old, new and repeated) and the back button as fields. The subclass passes views in the
 * constructor's fixed order. The clear icon, the two row layouts, the toolbar and the four labels
 * are accepted but not stored.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangePwdBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final EditText etInputAgain;

    @NonNull
    public final EditText etNewPwd;

    @NonNull
    public final EditText etOldPwd;

    @NonNull
    public final ImageView ivBack;

    /**
     * Three EditText parameters sit side by side in the order repeat, new, old. Swapping them in
     * the subclass call would compile but bind, for example, the old password input to etNewPwd.
     */
    protected ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, EditText etInputAgain, EditText etNewPwd, EditText etOldPwd, ImageView ivBack,
            ImageView ivClearOldPwd, RelativeLayout rlChangePwd, RelativeLayout rlInputAgain, Toolbar toolbar,
            TextView tvInputAgain, TextView tvNewPwd, TextView tvOldPwd, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.etInputAgain = etInputAgain;
        this.etNewPwd = etNewPwd;
        this.etOldPwd = etOldPwd;
        this.ivBack = ivBack;
    }
}
