/*
 * Shows a static question-detail layout; both the toolbar back view and the system back key finish
 * the activity.
 */
package cc.popin.aladdin.assistant.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.ActivityQuestionBinding;

import com.luck.picture.lib.immersive.ImmersiveManage;

public class QuestionDetailActivity extends BaseActivity implements View.OnClickListener{

    private ActivityQuestionBinding binding;

    /**
     * Adds NEW_TASK so the activity can be started from a non-Activity context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersiveManage.immersiveAboveAPI19(this, Color.WHITE, Color.WHITE, true);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_question);
        setupListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void setupListeners() {
        // Clicks are dispatched in onClick by view id; only iv_back finishes the activity, and
        // other ids do nothing.
        binding.backButton.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }
}
