/*
 * Drives a screen whose account area switches between a logged-out panel with login and register
 * buttons and a logged-in panel showing the user's email; its other entries open settings, device
 * pairing or a web page. onCreate registers the fragment on the default EventBus, and onCreateView
 * inflates the layout. setupListeners then wires the clicks and picks the first panel from
 * AccountManager's current state. After that, the panel follows account events delivered on the
 * main thread. onClick sends each tap either straight to an activity or, through a title and URL,
 * into WebActivity.
 */
package cc.popin.aladdin.assistant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cc.popin.aladdin.assistant.AladdinScreenApp;
import cc.popin.aladdin.assistant.BaseFragment;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.AccountInfoActivity;
import cc.popin.aladdin.assistant.activity.LoginActivity;
import cc.popin.aladdin.assistant.activity.RegisterActivity;
import cc.popin.aladdin.assistant.activity.SettingsActivity;
import cc.popin.aladdin.assistant.activity.WifiLinkActivity;
import cc.popin.aladdin.assistant.databinding.ActivityAboutBinding;

import account.AccountManager;

import app.common.RemoteControlStats;

import app.util.DrawableTinter;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView. The panel helpers check it for null because account events can arrive
     * after onCreate registers the fragment but before the view exists.
     */
    private ActivityAboutBinding binding;

    @Override
    protected void onReleaseResources() {

    }

    /**
     * Needs binding and context to be set, so it runs from onCreateView after inflation. The first
     * panel is chosen here from the stored login state; later changes come from the event
     * handlers.
     */
    private void setupListeners() {
        binding.tvSuggestion.setOnClickListener(this);
        binding.tvProvision.setOnClickListener(this);
        binding.tvProtect.setOnClickListener(this);
        binding.tvSettings.setOnClickListener(this);
        binding.ivDeviceConnect.setOnClickListener(this);

        // These views are looked up by id on the root rather than through binding fields. All
        // share this fragment as their listener, so onClick tells them apart by id.
        binding.getRoot().findViewById(R.id.linear_me_logged).setOnClickListener(this);

        View login = binding.getRoot().findViewById(R.id.btn_login);
        View register = binding.getRoot().findViewById(R.id.btn_register);

        login.setOnClickListener(this);
        register.setOnClickListener(this);

        // Both buttons use the same rounded shape with different normal and pressed colours,
        // tinted into a state background.
        DrawableTinter.setTintedBackground(login, R.drawable.shape_rect_corner_3dp, R.color.btn_color_normal, R.color.btn_color_pressed);
        DrawableTinter.setTintedBackground(register, R.drawable.shape_rect_corner_3dp, R.color.register_color_normal, R.color.register_color_pressed);

        if(AccountManager.getInstance().isLoggedIn()) {
            showLoggedIn(AccountManager.getInstance().getEmail());
        } else {
            showLoggedOut();
        }
    }

    /**
     * Each panel helper sets both panels, so only one of them stays visible.
     */
    private void showLoggedIn(String email){
        if(binding == null) return;
        TextView tv_email = binding.getRoot().findViewById(R.id.tv_email);
        tv_email.setText(email);
        binding.getRoot().findViewById(R.id.linear_me_none_login).setVisibility(View.GONE);
        binding.getRoot().findViewById(R.id.linear_me_logged).setVisibility(View.VISIBLE);
    }

    private void showLoggedOut(){
        if(binding == null) return;
        // Resets the suggestion entry's top margin: dp2px of 0 dp gives 0 px, and the other three
        // margins are also 0.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvSuggestion.getLayoutParams();
        params.setMargins(0, AutoSizeUtils.dp2px(context, 0), 0, 0);
        binding.tvSuggestion.setLayoutParams(params);

        binding.getRoot().findViewById(R.id.linear_me_none_login).setVisibility(View.VISIBLE);
        binding.getRoot().findViewById(R.id.linear_me_logged).setVisibility(View.GONE);
    }

    @Override
    protected void hideLoginFrame() {
        super.hideLoginFrame();
        // Hides the login frame only when the app-wide flag is set; otherwise the frame keeps its
        // current visibility.
        if (AladdinScreenApp.isLoginHidden()) {
            binding.getRoot().findViewById(R.id.frame_login).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        // Only the three web entries set both url and title and then break out. Every other case
        // either returns early or leaves url null, so the check below ends the method.
        String url = null;
        String title = null;
        switch (v.getId()){
            case R.id.iv_device_connect:
                title = getString(R.string.about_title);
                navigateTo(WifiLinkActivity.class);
                return;
            case R.id.tv_settings:
                SettingsActivity.start(context);
                return;
            case R.id.tv_suggestion:
                RemoteControlStats.logKeyStrings(50, "1", null);
                title = getString(R.string.about_suggestion);
                url = "https://www.shop.example/pages/contact";
                break;
            case R.id.tv_protect:
                RemoteControlStats.logKeyStrings(52, "1", null);
                title = getString(R.string.about_protect);
                url = "https://app.example/pages/app-privacy-policy/";
                break;
            case R.id.tv_provision:
                RemoteControlStats.logKeyStrings(51, "1", null);
                title = getString(R.string.about_provision);
                url = "https://app.example/pages/app-terms/";
                break;
            case R.id.btn_register:
                RegisterActivity.start(getContext());
                return;
            case R.id.btn_login:
                LoginActivity.start(getContext());
                return;
            // This case has no break and falls to the end of the switch. url is still null, so the
            // empty check returns before any web page starts.
            case R.id.linear_me_logged:
                if(AccountManager.getInstance().isLoggedIn()) {
                    AccountInfoActivity.start(getContext());
                } else {
                    LoginActivity.start(context);
                }
        }
        // Stops WebActivity from starting with missing extras. When both are set, the title and
        // address go in the web_title and web_url extras.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", url);
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, so the fragment registers
        // only when it is not registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_about, container, false);
        // context is assigned before setupListeners, which needs it for the dp conversion in
        // showLoggedOut.
        context = getActivity();

        setupListeners();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so events are delivered for the whole fragment
        // lifetime, not just while the view is shown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountManager.ResultEvent e){
        // A successful ResultEvent switches to the logged-out panel; a failed one leaves the
        // screen unchanged.
        if(e.isSuccess())
            showLoggedOut();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountManager.LoginEvent e){
        // A login updates the panel only when it succeeded and carries a non-empty email, so the
        // email view never shows a blank.
        if(e.isOk() && !TextUtils.isEmpty(e.getData().getEmail()))
            showLoggedIn(e.getData().getEmail());
    }
}
