/*
 * Shows one fish's detail page: name, photo, level, age, growth and hunger bars, and buttons that
 * act on the fish. The fish, a type value and a listener come in through the constructor;
 * onCreateView inflates the layout and builds the hint popup and name dialog, and each onResume
 * runs lazyLoad to fill the views from the fish. Clicks never change the fish here: a rename goes
 * to onNameSubmitted and the other buttons go to onFishAction with an action code, leaving the
 * owner to update the data. A fish with id 0 is shown as an empty slot with unknown values and
 * only the long add button.
 */
package cc.popin.aladdin.assistant.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cc.popin.aladdin.assistant.BaseFragment;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.FragmentFishDetailBinding;
import cc.popin.aladdin.assistant.view.ToastUtils;
import cc.popin.aladdin.assistant.view.InputDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import fish.FishData;

import app.util.DisplayUtil;

public class FishDetailItemFragment extends BaseFragment implements View.OnClickListener {

    private FragmentFishDetailBinding binding;
    /**
     * Compared only with 10 in lazyLoad, where it decides between the limit hint and the long add
     * button, and between the reset image button and the edit layout.
     */
    private int fishType = 0;

    private FishData fish;

    /**
     * onFishAction gets action 1 from the feed, add and long add buttons and action 0 from both
     * reset buttons.
     */
    public interface Listener {
        void onNameSubmitted(int id, String name);
        void onFishAction(int id, int type, String name);
    }

    private View rootView;
    private InputDialog inputDialog;
    private Listener listener;
    private PopupWindow hintPopup;
    private View hintView;
    private RotateAnimation rotateAnimation;

    /**
     * Only stores the fish, type and listener; lazyLoad null-checks fish and every listener call
     * null-checks listener.
     */
    public FishDetailItemFragment(FishData fish, int type, Listener listener) {
        this.fishType = type;
        this.fish = fish;
        this.listener = listener;
    }

    /**
     * toggleSoftInput flips the keyboard state, so it hides the keyboard if it is already showing.
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * An empty name shows a toast and leaves the dialog open; otherwise the name is reported, the
     * dialog closed, and the keyboard toggled 200 ms later through hintView, which setupPopup has
     * already created.
     */
    private void submitName(String name) {

        if (name.equals("")) {
            ToastUtils.show(context.getString(R.string.name_full));
            return;
        }
        if (listener != null) {
            listener.onNameSubmitted(fish.getId(), name);
        }
        inputDialog.close();
        hintView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 200);
    }

    private void onFeedClick(View v) {
        if (listener != null) {
            listener.onFishAction(fish.getId(), 1, fish.getName());
        }
    }

    private void onNameClick(View v) {
        inputDialog.showDialog();
    }

    private void onNameClickAlt(View v) {
        inputDialog.showDialog();
    }

    private void onDetailClick(View v) {
        sendAction();
    }

    private void onUpgradeClick(View v) {
        if (listener != null) {
            listener.onFishAction(fish.getId(), 1, fish.getName());
        }
    }

    private void onRewardClick(View v) {
        if (listener != null) {
            listener.onFishAction(fish.getId(), 1, fish.getName());
        }
    }

    /**
     * Both hints share one popup and content view and differ only in text, anchor and vertical
     * offset (90 dp here, 128 dp for eating); size is 900 by 147 px and the x offset 56 px. The
     * transparent background together with setOutsideTouchable lets a tap outside dismiss the
     * popup.
     */
    private void showGrowHint(View v) {
        TextView hintTx = hintView.findViewById(R.id.eat_hint_tx);
        hintTx.setText(context.getString(R.string.fish_detail_grow_hint));
        hintPopup.setWidth(900);
        hintPopup.setHeight(147);
        hintPopup.setOutsideTouchable(true);
        hintPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        hintPopup.showAtLocation(binding.eatHintImage1, Gravity.LEFT, 56, DisplayUtil.dp2px(context, 90f));
    }

    private void showEatHint(View v) {
        TextView hint = hintView.findViewById(R.id.eat_hint_tx);
        hint.setText(context.getString(R.string.fish_detail_eat_hint));
        hintPopup.setOutsideTouchable(true);
        hintPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        hintPopup.setWidth(900);
        hintPopup.setHeight(147);
        hintPopup.showAtLocation(binding.eatHintImage2, Gravity.LEFT, 56, DisplayUtil.dp2px(context, 128f));
    }

    private void sendAction() {
        if (listener != null) {
            listener.onFishAction(fish.getId(), 0, fish.getName());
        }
    }

    /**
     * One full turn every 5 seconds around the view's center, repeated forever at constant speed
     * because of the linear interpolator.
     */
    private void startRotation(View view) {
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);
        view.startAnimation(rotateAnimation);
    }

    /**
     * Runs on every onResume, so the views are refilled from the current fish each time the page
     * comes back.
     */
    @Override
    protected void lazyLoad() {
        if (null != fish) {
            Log.e("TAG", "lazyLoad: " + new Gson().toJson(fish));

            // Id 0 means no fish yet: both bars get max 0 and the texts show question marks, the
            // level and age labels are hidden by alpha 0, and the long add button reports action 1
            // through onFeedClick.
            if (fish.getId() == 0) {
                binding.fishNameText.setText("？？？");
                binding.changeNameView.setVisibility(View.GONE);
                binding.growProgressBar.setMax(0);
                binding.growProgressBar.setProgress(0);
                binding.growText.setText("?/?");
                binding.hungryProgressBar.setMax(0);
                binding.hungryProgressBar.setProgress(0);
                binding.hungryText.setText("?/?");
                binding.fishBuyText.setAlpha(1.0f);
                binding.fishLevelText.setAlpha(0f);
                binding.fishAgeText.setAlpha(0f);
                binding.addFishLongButton.setVisibility(View.VISIBLE);
                binding.addFishLongButton.setOnClickListener(this::onFeedClick);

            } else {

                binding.fishBuyText.setAlpha(0f);
                binding.fishLevelText.setAlpha(1.0f);
                binding.fishAgeText.setAlpha(1.0f);
                //名字
                binding.fishNameText.setText(fish.getName());
                binding.fishNameText.setOnClickListener(this::onNameClick);
                binding.changeNameView.setVisibility(View.VISIBLE);
                binding.changeNameView.setOnClickListener(this::onNameClickAlt);

                //照片
                Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .placeholder(R.drawable.fish_bg)
                        .load(fish.getImageUrl())
                        .into(binding.fishImage);

                // The level drives the branches below: exactly 50 gives the max styling, 20 or
                // more hides the reset section, below 20 shows it.
                int level = fish.getLevel();
                binding.fishLevelText.setText(context.getString(R.string.fish_level) + " " + level);
                binding.fishAgeText.setText(fish.getAge());

                binding.growProgressBar.setMax(fish.getGrowMax());
                binding.growProgressBar.setProgress(fish.getGrowth());
                binding.growText.setText(fish.getGrowth() + "" + "/" + fish.getGrowMax());

                binding.hungryProgressBar.setMax(fish.getHungryMax());
                binding.hungryProgressBar.setProgress(fish.getHungry());
                binding.hungryText.setText(fish.getHungry() + "/" + fish.getHungryMax());

                // level max 50
                if (level == 50) {
                    // At max level the bar is filled to its own max whatever the growth value, the
                    // text is replaced by the max image, and the flash image spins without end.
                    binding.growText.setText("");
                    binding.growText.setBackgroundResource(R.drawable.max);
                    binding.growProgressBar.setProgress(binding.growProgressBar.getMax());
                    startRotation(binding.fishFlashImage);
                    binding.fishFlashImage.setVisibility(View.VISIBLE);
                    binding.fishLevelNumText.setGradientColor(new int[]{Color.parseColor("#E4E900"), Color.parseColor("#FA4B00")});
                    binding.fishLevelText.setText("");
                    binding.fishLevelText.setBackgroundResource(R.drawable.fish_lv_max);
                } else {
                    binding.fishLevelNumText.setGradientColor(new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")});
                    binding.fishLevelText.setBackgroundResource(R.drawable.level_upgrade_bg);
                }

                // Reset button and hint are first set enabled and visible; the level 20 branch
                // below may hide them again.
                binding.resetFishButton.setClickable(true);
                binding.resetFishButton.setEnabled(true);
                binding.resetFishHintText.setText(context.getString(R.string.reset_fish_hint));
                binding.resetFishButton.setBackgroundResource(R.drawable.btn_remote_controller_connect_wifi_shape);
                binding.resetFishHintText.setVisibility(View.VISIBLE);
                binding.upToLimitHintText.setVisibility(View.GONE);

                // level ≥ 20
                if (level >= 20) {
                    // From level 20 the add button is enabled and the reset and edit layouts are
                    // hidden; type 10 then swaps the long add button for the limit hint. For
                    // example level 25 with type 10 hides the long add button and shows the hint.
                    binding.addFishButton.setClickable(true);
                    binding.addFishButton.setEnabled(true);
                    binding.addFishButton.setBackgroundResource(R.drawable.btn_remote_controller_connect_wifi_shape);
                    binding.addFishText.setText(context.getString(R.string.can_add_fish_hint));
                    binding.addFishText.setVisibility(View.INVISIBLE);
                    binding.resetLayout.setVisibility(View.GONE);
                    binding.resetFishButton.setVisibility(View.GONE);
                    binding.resetFishButton.setClickable(false);
                    binding.resetFishButton.setEnabled(false);
                    binding.resetFishHintText.setVisibility(View.INVISIBLE);
                    binding.editFishLayout.setVisibility(View.GONE);
                    if (fishType == 10) {
                        binding.addFishLongButton.setVisibility(View.GONE);
                        binding.upToLimitHintText.setVisibility(View.VISIBLE);
                    } else {
                        binding.addFishLongButton.setVisibility(View.VISIBLE);
                        binding.upToLimitHintText.setVisibility(View.GONE);
                    }
                } else {
                    // Below level 20 the reset layout shows; type 10 shows the reset image button,
                    // wired to onClick for action 0, and other types show the edit layout with the
                    // add button disabled.
                    binding.resetLayout.setVisibility(View.VISIBLE);
                    binding.addFishLongButton.setVisibility(View.GONE);
                    if (fishType == 10) {
                        binding.editFishLayout.setVisibility(View.GONE);
                        binding.resetFishImageButton.setVisibility(View.VISIBLE);
                        binding.resetFishLongText.setVisibility(View.VISIBLE);
                        binding.resetFishImageButton.setOnClickListener(this);
                    } else {
                        binding.resetFishImageButton.setVisibility(View.GONE);
                        binding.resetFishLongText.setVisibility(View.GONE);
                        binding.editFishLayout.setVisibility(View.VISIBLE);
                        binding.addFishButton.setClickable(false);
                        binding.addFishButton.setEnabled(false);
                        binding.addFishButton.setBackground(getResources().getDrawable(R.drawable.btn_fish_disable_shape));
                        binding.addFishText.setText(context.getString(R.string.can_add_fish_hint));
                        binding.addFishText.setVisibility(View.VISIBLE);
                    }
                }

                // Checked after the level branch, so a reached limit hides the long add button
                // whatever that branch chose.
                if (fish.isLimitReached()) {
                    binding.canAddLayout.setVisibility(View.GONE);
                    binding.addFishLongButton.setVisibility(View.GONE);
                } else {
                    binding.canAddLayout.setVisibility(View.VISIBLE);
                }

                // Zero hunger turns the hunger text red and shows the eating hint; any other value
                // restores white and hides it.
                if (0 == fish.getHungry()) {
                    binding.eatHintText.setVisibility(View.VISIBLE);
                    binding.hungryText.setTextColor(Color.RED);
                } else {
                    binding.eatHintText.setVisibility(View.GONE);
                    binding.hungryText.setTextColor(Color.WHITE);
                }

                // These listeners are attached in every non-empty case; a disabled button still
                // gets one but receives no clicks while disabled.
                binding.resetFishButton.setOnClickListener(this::onDetailClick);
                binding.addFishButton.setOnClickListener(this::onUpgradeClick);
                binding.addFishLongButton.setOnClickListener(this::onRewardClick);

                binding.eatHintImage1.setOnClickListener(this::showGrowHint);
                binding.eatHintImage2.setOnClickListener(this::showEatHint);

            }
        }
    }

    /**
     * onCreateView calls this before returning, so the popup, its content view and the input
     * dialog exist before lazyLoad wires any click that uses them.
     */
    public void setupPopup() {
        hintPopup = new PopupWindow(context);
        hintView = LayoutInflater.from(context).inflate(R.layout.fish_eat_hint_dialog, null);
        hintPopup.setContentView(hintView);

        inputDialog = new InputDialog(context);
        inputDialog.setListener(this::submitName);
    }

    @Override
    public void onClick(View v) {
        // Only the reset image button is routed here, and lazyLoad registers it with this fragment
        // only for type 10 below level 20.
        if (v == binding.resetFishImageButton) {
            sendAction();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fish_detail, container, false);
        rootView = binding.getRoot();

        setupPopup();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        this.lazyLoad();
    }

    @Override
    public void onDestroyView() {
        // A showing hint popup is dismissed before the view goes, so it does not outlive the
        // window it was shown on.
        if (hintPopup != null && hintPopup.isShowing()) {
            hintPopup.dismiss();
        }
        super.onDestroyView();
    }
}
