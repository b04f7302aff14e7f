package cc.popin.aladdin.helloar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.BaseActivity;
import cc.popin.aladdin.assistant.databinding.ActivityArBinding;

/**
 * The AR screen ArPreviewActivity opens. Only what its caller needs is here: the screen (activity_ar)
 * opens on the plane-search hint; the camera and AR session are not part of this build.
 */
public class AladdinArActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AladdinArActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityArBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ar);
        getLayoutInflater().inflate(R.layout.layout_ar_searching_plane, binding.flAr);
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
