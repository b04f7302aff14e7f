/*
 * Routes on the start_page intent extra. Pages 1 to 4 open the main screen at that index, 5 opens
 * the Wi-Fi link screen, and 0 leaves this screen open. Any other value, including a missing extra
 * read as -1, shows a loading view. Before routing, the title and jump_url extras are logged to
 * the stats and flushed.
 */
package cc.popin.aladdin.assistant.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.common.RemoteControlStats;

import cc.popin.aladdin.assistant.view.LoadingDialog;

import com.luck.picture.lib.immersive.ImmersiveManage;

/**
 * <p>Route View Activity.
 */
public class RouteActivity extends BaseActivity {
    private LoadingDialog routeView;
    /**
     * -1 means no page was given, and it falls through to the default branch.
     */
    private int startPage = -1;

    private String jumpUrl;
    private String title;

    public void showRouteView() {
        routeView.showLoading();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            startPage = getIntent().getIntExtra("start_page", -1);
            jumpUrl = getIntent().getStringExtra("jump_url");
            title = getIntent().getStringExtra("title");
        }
        // This runs before the switch, so every start is logged, including starts that finish at
        // once. title and jumpUrl are null when the intent lacks them.
        RemoteControlStats.logKeyValues2(157, title, jumpUrl);
        RemoteControlStats.flushStatistics();
        ImmersiveManage.immersiveAboveAPI19(this, -1, -1, true);
        routeView = new LoadingDialog(context);
        switch (startPage) {
            case 0:
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                // The routing screen finishes and the target is started, so pressing back does not
                // return here.
                finish();
                MainActivity.launchWithIndex(context, startPage);
                break;
            case 5:
                finish();
                WifiLinkActivity.start(context);
                break;
            default:
                // The dialog is created just above, so it exists before it is shown.
                showRouteView();
                break;
        }
    }
}
