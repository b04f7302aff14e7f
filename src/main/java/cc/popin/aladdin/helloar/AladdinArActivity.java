package cc.popin.aladdin.helloar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.BaseActivity;

/**
 * The AR screen ArPreviewActivity opens. Only what its caller needs is here: the screen opens on
 * the plane-search hint; the camera and AR session are not part of this build.
 */
public class AladdinArActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AladdinArActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ar_searching_plane);
    }
}
