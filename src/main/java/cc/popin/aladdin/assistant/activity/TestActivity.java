/*
 * Minimal screen with a back icon: it applies immersive styling, inflates activity_test through
 * data binding, and finishes on the back icon or the back key.
 */
package cc.popin.aladdin.assistant.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.ActivityTestBinding;

import com.luck.picture.lib.immersive.ImmersiveManage;

public class TestActivity extends BaseActivity implements View.OnClickListener {
    private ActivityTestBinding binding;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveManage.immersiveAboveAPI19(this, -1, -1, true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test);
        bindClickListeners();
    }

    @Override
    protected void onPause() {
        // Only delegates to the parent.
        super.onPause();
    }

    private void bindClickListeners() {
        // Routes through onClick, which dispatches on the view id.
        binding.ivBack.setOnClickListener(this::onClick);
    }
}
