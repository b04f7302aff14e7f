/*
 * A modal loading dialog that shows the dialog_global_loading layout.
 */
package cc.popin.aladdin.assistant.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import cc.popin.aladdin.assistant.R;

public class GlobalLoadingDialog extends Dialog {

    public GlobalLoadingDialog(Context context) {
        super(context, R.style.dialog);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        final View contentView = inflater.inflate(R.layout.dialog_global_loading, null);

        ProgressBar progressBar = contentView.findViewById(R.id.pr_loading_dialog);

        setContentView(contentView);
        // Neither the back key nor a tap outside closes it, so only an explicit dismiss() does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
