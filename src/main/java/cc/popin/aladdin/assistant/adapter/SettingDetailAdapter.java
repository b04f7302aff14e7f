/*
 * Builds the list of feature tiles for a settings screen that drives a connected display device,
 * binds each tile into a RecyclerView cell, and turns a tap into the matching action. The
 * constructor picks the tiles once, based on lite mode and on the device seen through
 * SocketClient2 at that moment. A tap goes from onItemClick to a handler by item id. Each handler
 * passes its own gates (network, login, access token, socket connection, server version, storage
 * permission) and then opens an activity or route, sends a socket message or key command, or shows
 * a dialog. The dialogs and the permission helper are created once in the constructor and reused
 * on every tap.
 */
package cc.popin.aladdin.assistant.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.popin.aladdin.assistant.AladdinScreenApp;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.AddFishActivity;
import cc.popin.aladdin.assistant.activity.ArPreviewActivity;
import cc.popin.aladdin.assistant.activity.AtlasDetailActivity;
import cc.popin.aladdin.assistant.activity.BirthdaySettingActivity;
import cc.popin.aladdin.assistant.activity.FishDetailActivity;
import cc.popin.aladdin.assistant.activity.LoginActivity;
import cc.popin.aladdin.assistant.activity.ScheduleListActivity;
import cc.popin.aladdin.assistant.activity.WallFlatActivity;
import cc.popin.aladdin.assistant.activity.album.AlbumActivity;
import cc.popin.aladdin.assistant.adapter.entity.FeatureType;
import cc.popin.aladdin.assistant.manager.MemberManager;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.net.entity.FishMemberInfo;
import cc.popin.aladdin.assistant.socket.discovery.Device;
import cc.popin.aladdin.assistant.ucrop.CropTypeSelectorActivity;
import cc.popin.aladdin.assistant.upload.PictureChooseActivity;
import cc.popin.aladdin.assistant.view.ConfirmDialogBuilder;
import cc.popin.aladdin.assistant.view.FocusDialog;
import cc.popin.aladdin.assistant.view.MaxLengthInputDialog;
import cc.popin.aladdin.assistant.view.ToastUtils;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.permissions.RxPermissions;
import com.pelraren.gmsdk.connect.OpenSdkApi;

import model.SettingItem;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.client.EmptySession;
import app.client.MessageFactory;
import app.client.SocketClient2;
import app.common.RemoteControlStats;
import app.common.UserIdManager;
import app.route.PageRouter;
import app.util.NetworkUtils;
import account.AccountManager;
import api.AladdinApi;
import prefs.Preferences;

import dialog.ConnectTipDialog;
import dialog.ProvisionDialog;

public class SettingDetailAdapter extends RecyclerView.Adapter {
    /**
     * Must be an Activity: the constructor, uploadPhoto, openBirthdaySetting and openActivity all
     * cast it, so any other Context fails with ClassCastException when the constructor runs.
     */
    private Context context;
    /**
     * Filled only in the constructor, so list order is tile order; onItemClick reads the tapped
     * item's id from this list by its adapter position.
     */
    private List<SettingItem> items;
    /**
     * Stays null until setDeleteListener is called; while null, confirming the delete-all dialog
     * does nothing beyond closing it.
     */
    private DeleteConfirmListener deleteListener;
    private ConnectTipDialog connectDialog;
    private RxPermissions permissions;
    private FocusDialog focusAdjuster;
    /**
     * Text entered in this dialog is passed to sendRemoteCommand and sent to the device as an IME
     * message.
     */
    private MaxLengthInputDialog keyboardHelper;
    private ProvisionDialog provisionDialog;

    /**
     * Connection state is read only here, so the tile set is a snapshot: later connects or
     * disconnects do not change it. Example: full mode, not connected, getDevice() null gives 6
     * feature tiles + ClockFace + ResetPwd + FreeUpMemory + FocusAdjustment + AladdinConnector =
     * 11 tiles.
     */
    public SettingDetailAdapter(Context context) {
        this.context = context;
        connectDialog = new ConnectTipDialog(context);
        permissions = new RxPermissions((Activity) context);
        focusAdjuster = new FocusDialog(context);
        keyboardHelper = new MaxLengthInputDialog(context);
        keyboardHelper.setListener(text -> sendRemoteCommand(text));
        provisionDialog = new ProvisionDialog(context);

        items = new ArrayList<>();
        // This block and the next are exclusive: full mode adds these six tiles, and lite mode
        // adds only UploadPhoto and DeleteAllPhotos.
        if (!AladdinScreenApp.isLiteMode()) {
            items.add(new SettingItem(FeatureType.PhotoMemory.getId(), AladdinScreenApp.getInstance().getString(R.string.setting_detail_album), R.drawable.btn_setting_detail_album_selector));
            items.add(new SettingItem(FeatureType.MagicSketch.getId(), AladdinScreenApp.getInstance().getString(R.string.setting_detail_water), R.drawable.btn_setting_water_selector));
            items.add(new SettingItem(FeatureType.CompareHeight.getId(), AladdinScreenApp.getInstance().getString(R.string.compare_height), R.drawable.btn_compare_height_selector));
            items.add(new SettingItem(FeatureType.AladdinFamily.getId(), AladdinScreenApp.getInstance().getString(R.string.setting_detail_family), R.drawable.btn_setting_detail_family));
            items.add(new SettingItem(FeatureType.Calendar.getId(), AladdinScreenApp.getInstance().getString(R.string.calendar_name), R.drawable.btn_setting_calendar_selector));
            items.add(new SettingItem(FeatureType.Birthday.getId(), AladdinScreenApp.getInstance().getString(R.string.setting_detail_birthday), R.drawable.btn_setting_detail_birth_day_selector));
        }

        if (AladdinScreenApp.isLiteMode()) {
            items.add(new SettingItem(FeatureType.UploadPhoto.getId(), AladdinScreenApp.getInstance().getString(R.string.setting_detail_album), R.drawable.btn_setting_detail_album_selector));
            items.add(new SettingItem(FeatureType.DeleteAllPhotos.getId(), AladdinScreenApp.getInstance().getString(R.string.setting_detail_delete), R.drawable.btn_setting_detail_delete_selector));
        }

        items.add(new SettingItem(FeatureType.ClockFace.getId(), AladdinScreenApp.getInstance().getString(R.string.setting_detail_clock), R.drawable.btn_setting_detail_clock_selector));
        items.add(new SettingItem(FeatureType.ResetPwd.getId(), AladdinScreenApp.getInstance().getString(R.string.setting_detail_child_pass), R.drawable.btn_setting_detail_child_pass_selector));

        // Each null check short-circuits before the next getter, so a missing device or server
        // version skips the tile. Example: a server version code of 5 gives no KeyboardInput tile,
        // and 6 or higher adds it.
        if (SocketClient2.getInstance().getDevice() != null && SocketClient2.getInstance().getDevice().getServerVersion() != null && SocketClient2.getInstance().getDevice().getServerVersion().getCode() >= 6) {
            items.add(new SettingItem(FeatureType.KeyboardInput.getId(), AladdinScreenApp.getInstance().getString(R.string.setting_detail_input), R.drawable.btn_setting_detail_input_selector));
        }

        items.add(new SettingItem(FeatureType.FreeUpMemory.getId(), AladdinScreenApp.getInstance().getString(R.string.setting_detail_clear), R.drawable.btn_setting_detail_clear_selector));
        items.add(new SettingItem(FeatureType.FocusAdjustment.getId(), AladdinScreenApp.getInstance().getString(R.string.setting_detail_focus), R.drawable.btn_setting_detail_focus_selector));

        // 机型判断是否显示"投屏"按钮
        if (!AladdinScreenApp.isLiteMode()) {
            // In full mode the connector tile appears when disconnected, or when connected to a
            // device that is not Colin; connected with a null device adds nothing.
            if (SocketClient2.getInstance().isConnected()) {
                Device device = SocketClient2.getInstance().getDevice();
                if (device != null && !device.isColin()) {
                    items.add(new SettingItem(FeatureType.AladdinConnector.getId(), AladdinScreenApp.getInstance().getString(R.string.setting_detail_screen), R.drawable.btn_setting_detail_screen_selector, false));
                }
            } else {
                items.add(new SettingItem(FeatureType.AladdinConnector.getId(), AladdinScreenApp.getInstance().getString(R.string.setting_detail_screen), R.drawable.btn_setting_detail_screen_selector, false));
            }
        }

        // Together with the block above, a connected non-null device in full mode gets exactly one
        // of AladdinConnector or WallSurfaceAdaptation. In lite mode only this wall tile can
        // appear.
        if (SocketClient2.getInstance().isConnected()) {
            Device device = SocketClient2.getInstance().getDevice();
            if (device != null && device.isColin()) {
                items.add(new SettingItem(FeatureType.WallSurfaceAdaptation.getId(), AladdinScreenApp.getInstance().getString(R.string.suit_flat_wall), R.drawable.btn_setting_detail_wall_selector, false));
            }
        }
    }

    /**
     * Needs a live connection. It logs the event and then sends a key command through OpenSdkApi;
     * any exception from that call is printed and swallowed, so the tap has no other effect.
     */
    private void freeUpMemory() {
        if (!checkConnected()) {
            return;
        }

        try {
            RemoteControlStats.logKeyEvent(80);
            OpenSdkApi.getInstance().sendKeyCommand(19);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void keyboardInput() {
        if (!checkConnected()) {
            return;
        }
        RemoteControlStats.logKeyEvent(100);
        keyboardHelper.showDialog();
    }

    /**
     * Gates run in order: network, then login, then a non-empty access token. Only when all pass
     * are the fish members fetched. The request runs on the io scheduler and its result is handled
     * on the main thread, so handleFishMembers can start activities.
     */
    private void openFishDetail() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Context owner = context;
            ToastUtils.show(owner.getString(R.string.infrared_study_no_network));
        } else if (!AccountManager.getInstance().isLoggedIn()) {
            showLoginPrompt(AladdinScreenApp.getInstance().getString(R.string.setting_detail_water));
        } else {
            if (!AccountManager.getInstance().getAccessToken().equals("")) {
                // Cleared before the request, so a failed or non-200 response leaves no member
                // info from an earlier fetch.
                MemberManager.getInstance().clear();
                AladdinApi.getInstance().getFishMembers()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> handleFishMembers(response), e -> logError(e));
            } else {
                showLoginPrompt(AladdinScreenApp.getInstance().getString(R.string.setting_detail_water));
            }
        }
    }

    /**
     * One event is logged when the dialog opens and another only when the user confirms and a
     * listener is set; the deletion itself is left to the listener.
     */
    private void confirmDeleteAllPhotos() {
        if (!checkConnected()) {
            return;
        }
        RemoteControlStats.logKeyEvent(78);

        new ConfirmDialogBuilder(context).build().setPositiveListener(new ConfirmDialogBuilder.PositiveListener() {
            @Override
            public void onClick3() {
                if (deleteListener != null) {
                    RemoteControlStats.logKeyEvent(79);
                    deleteListener.onConfirm();
                }
            }
        }).setDescription(context.getString(R.string.setting_detail_delete_confirm)).show();
    }

    /**
     * The album message is sent to the device before the gallery picker opens. The picker allows 1
     * to 99 images and returns under request code 188.
     */
    private void uploadPhoto() {
        if (!checkConnected()) {
            return;
        }
        RemoteControlStats.logKeyEvent(98);
        RemoteControlStats.logKeyStrings(46, ((Activity)context).getComponentName().getClassName(), PictureChooseActivity.class.getName());
        EmptySession enterAlbumMessage = MessageFactory.albumMessage();
        SocketClient2.getInstance().send(enterAlbumMessage);
        PictureSelector.create((Activity) context).openGallery(PictureMimeType.ofImage()) //全部.PictureMimeType.ofAll() 、图片.ofImage() 、视频.ofVideo() 、音频.ofAudio()
                .maxSelectNum(99)// 最大图片选择张数
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(false) // 是否可预览视频 也可设置是否预览全部
                .enablePreviewAudio(false) // 是否可播放音频 也可设置是否预览全部
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(false) // 图片列表点击 缩放效果 默认true
                .forResult(188, PictureChooseActivity.class);
    }

    /**
     * The seen flag is saved and the badge hidden (8 is View.GONE) before the network check, so
     * the badge clears even when offline. Once the provision flag is true, the album opens without
     * the dialog.
     */
    private void openPhotoMemory(SettingDetailViewHolder vh) {
        Preferences.putBoolean("is_show_cloud_album", true);
        vh.newBadge.setVisibility(8);
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(AladdinScreenApp.getInstance().getString(R.string.infrared_study_no_network));
        } else
        if (Preferences.getBoolean("is_user_agree_provison", false)) {
            openAlbum();
        } else {
            // The callback is set again on every tap, so only the latest one is attached when the
            // user agrees.
            provisionDialog.setCallback(new ProvisionDialog.ProvisionCallback() {
                @Override
                public void onAgree() {
                    openAlbum();
                }
            });
            provisionDialog.show();
        }
    }

    /**
     * Connection is checked first because checkServerVersionTooLow reads the device. If the
     * version is too low, that method shows its own notice and this one only logs. Otherwise,
     * confirming sends remote-control message 1001 to the device.
     */
    private void resetChildPassword() {
        if (!checkConnected()) {
            return;
        }
        if (checkServerVersionTooLow()) {
            RemoteControlStats.logKeyEvent(76);
        } else {
            RemoteControlStats.logKeyEvent(75);

            new ConfirmDialogBuilder(context).build().setPositiveListener(new ConfirmDialogBuilder.PositiveListener() {
                @Override
                public void onClick3() {
                    RemoteControlStats.logKeyEvent(77);

                    EmptySession resetPwdMessage = MessageFactory.remoteControlMessage(1001);
                    SocketClient2.getInstance().send(resetPwdMessage);

                }
            }).setPositiveText(context.getString(R.string.setting_detail_child_pass_ok)).setNegativeText(context.getString(R.string.setting_detail_child_pass_cancel))
                    .setDescription(context.getString(R.string.setting_detail_child_pass_msg)).show();
        }
    }

    /**
     * When the network is up but the socket is down, checkConnected shows the connect dialog and
     * the no-network toast is shown as well.
     */
    private void openWallSurfaceAdaptation() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Context owner = context;
            ToastUtils.show(owner.getString(R.string.infrared_study_no_network));
        } else if (!checkConnected()) {
            Context owner = context;
            ToastUtils.show(owner.getString(R.string.infrared_study_no_network));
        } else {
            openActivity(WallFlatActivity.class);
        }
    }

    /**
     * The permission depends on SDK level: READ_MEDIA_IMAGES on API 33 (TIRAMISU) and above,
     * READ_EXTERNAL_STORAGE below. A denial or an error does nothing.
     */
    private void openBirthdaySetting() {
        Observable<Boolean> accessTask;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            accessTask = permissions.request(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            accessTask = permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        accessTask.subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {

                    RemoteControlStats.logKeyStrings(46, ((Activity)context).getComponentName().getClassName(), BirthdaySettingActivity.class.getSimpleName());

                    Intent testIntent = new Intent(context, BirthdaySettingActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses a running BirthdaySettingActivity and
                    // removes the activities above it, instead of stacking a second copy.
                    testIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(testIntent);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Collects user, locale, OS, device and app details plus the access token into the argument
     * map for the "family" route. Example: on API 33 the "os" entry is the string "33".
     */
    private void openFamilyPage() {
        HashMap<String, Object> rvSettingArguments = new HashMap<>();
        rvSettingArguments.put("uid", UserIdManager.getUserId(AladdinScreenApp.getInstance()));
        rvSettingArguments.put("lang", Locale.getDefault().getLanguage());
        rvSettingArguments.put("os", String.valueOf(Build.VERSION.SDK_INT));
        rvSettingArguments.put("osvn", Build.VERSION.INCREMENTAL);//os version name
        rvSettingArguments.put("country", AladdinScreenApp.getCountry());
        rvSettingArguments.put("brand", Build.BRAND);
        rvSettingArguments.put("model", Build.MODEL);
        rvSettingArguments.put("vcode", String.valueOf(AladdinScreenApp.getVersionCode()));
        rvSettingArguments.put("platform", "android");
        rvSettingArguments.put("access_token", AccountManager.getInstance().getAccessToken());
        PageRouter.openPage(context, "family", rvSettingArguments);
    }

    /**
     * Uses the same SDK-based permission choice as openBirthdaySetting. After a grant, the login
     * check still applies, and a logged-out user gets the login prompt instead of AlbumActivity.
     */
    private void openAlbum() {
        Observable<Boolean> accessTask;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            accessTask = permissions.request(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            accessTask = permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        accessTask.subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    RemoteControlStats.logKeyOnly(134);
                    if (!AccountManager.getInstance().isLoggedIn()) {
                        RemoteControlStats.logKeyOnly(135);
                        showLoginPrompt(AladdinScreenApp.getInstance().getString(R.string.setting_detail_album));
                        return;
                    }
                    openActivity(AlbumActivity.class);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Shared gate for device actions: when disconnected it logs, shows the connect dialog and
     * returns false, and the caller then stops.
     */
    private boolean checkConnected() {
        if (!SocketClient2.getInstance().isConnected()) {
            RemoteControlStats.logKeyStrings(10, null, null);
            connectDialog.show();
            return false;
        }
        return true;
    }

    /**
     * Assumes getDevice() is non-null; both callers reach it only after checkConnected passes. The
     * notice has only the negative button, and returning true tells the caller to skip the action.
     */
    private boolean checkServerVersionTooLow() {
        Device device = SocketClient2.getInstance().getDevice();
        if (device.isServerVersionLowerV2())  {
            new ConfirmDialogBuilder(context).build().setPositiveListener(new ConfirmDialogBuilder.PositiveListener() {
                @Override
                public void onClick3() {
                    // nothing

                }
            }).setNegativeText(context.getString(R.string.shut_down_ensure))
                    .setDescription(context.getString(R.string.setting_detail_version_not_consistent)).hidePositiveButton().show();
            return true;
        }
        return false;
    }


    // Shows a notice and returns true when the device does not support birthday mode
    private boolean checkBirthdayModeSupported() {
        Device device = SocketClient2.getInstance().getDevice();
        // Like checkServerVersionTooLow, it reads the device without a null check, so it relies on
        // openBirthday calling checkConnected first.
        if (!device.isServerVersionUpperV7())  {
            RemoteControlStats.logKey(159);
            new ConfirmDialogBuilder(context).build().setPositiveListener(new ConfirmDialogBuilder.PositiveListener() {
                @Override
                public void onClick3() {
                    // nothing

                }
            }).setNegativeText(context.getString(R.string.shut_down_ensure))
                    .setDescription(context.getString(R.string.launcher_version_not_support_birthday_mode)).hidePositiveButton().show();
            return true;
        }
        return false;
    }

    /**
     * Static because it touches no adapter state; it wraps the text in an IME message and sends it
     * over the shared socket client.
     */
    private static void sendRemoteCommand(String text) {
        EmptySession mess = MessageFactory.imeMessage(text);
        SocketClient2.getInstance().send(mess);
    }

    /**
     * The id of the tapped item selects one branch of the chain. Id 9 is tested before the
     * FeatureType ids, and an id that matches no branch is ignored. The holder is cast only for
     * handlers that hide a badge.
     */
    private void onItemClick(int position, RecyclerView.ViewHolder rawHolder, View view) {
        int id = items.get(position).getId();
        if (id == 9) { // ar预览
            openArPreview((SettingDetailViewHolder) rawHolder);
        } else if (id == FeatureType.AladdinConnector.getId()) {
            openBluetoothPage();
        } else if (id == FeatureType.AladdinFamily.getId()) {
            checkAndOpenFamily();
        } else if (id == FeatureType.MagicSketch.getId()) {
            openFishDetail();
        } else if (id == FeatureType.UploadPhoto.getId()) {
            uploadPhoto();
        } else if (id == FeatureType.Calendar.getId()) {
            openCalendar();
        } else if (id == FeatureType.WallSurfaceAdaptation.getId()) {
            openWallSurfaceAdaptation();
        } else if (id == FeatureType.ClockFace.getId()) {
            openClockFace();
        } else if (id == FeatureType.DeleteAllPhotos.getId()) {
            confirmDeleteAllPhotos();
        } else if (id == FeatureType.FreeUpMemory.getId()) {
            freeUpMemory();
        } else if (id == FeatureType.KeyboardInput.getId()) {
            keyboardInput();
        } else if (id == FeatureType.Birthday.getId()) {
            openBirthday((SettingDetailViewHolder) rawHolder);
        } else if (id == FeatureType.PhotoMemory.getId()) {
            openPhotoMemory((SettingDetailViewHolder) rawHolder);
        } else if (id == FeatureType.FocusAdjustment.getId()) {
            openFocusAdjustment();
        } else if (id == FeatureType.ResetPwd.getId()) {
            resetChildPassword();
        } else if (id == FeatureType.CompareHeight.getId()) {
            openAtlas();
        }
    }

    /**
     * A code other than 200 does nothing. With members, the info is stored in MemberManager and
     * FishDetailActivity opens at index 0. With an empty member array, AddFishActivity opens with
     * empty title and saveName extras.
     */
    private void handleFishMembers(Response response) throws Exception {
        if (response.getCode() == 200) {
            FishMemberInfo data = (FishMemberInfo) response.getData();
            if (data.getMembers().length > 0) {
                Log.e("TAG", "lazyLoad1: " + new Gson().toJson(data));
                MemberManager.getInstance().setMemberInfo(data);
                Intent intent = new Intent();
                intent.putExtra("index", 0);
                intent.setClass(context, FishDetailActivity.class);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("title", "");
                intent.putExtra("saveName", "");
                intent.setClass(context, AddFishActivity.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Prints the stack trace of a failed fish-member request; the throws clause lets it serve as
     * the error callback.
     */
    private static void logError(Throwable throwable) throws Exception {
        throwable.getMessage();
        throwable.printStackTrace();
    }

    /**
     * Positive action of the login prompt: it logs the event and then opens LoginActivity.
     */
    private void openLogin() {
        RemoteControlStats.logKeyOnly(136);
        openActivity(LoginActivity.class);
    }

    /**
     * Negative action of the login prompt; it only logs.
     */
    private static void onLoginCancelled() {
        RemoteControlStats.logKeyOnly(137);
    }

    /**
     * Saves the seen flag and hides the badge before launching, so the badge stays off on later
     * binds that read the flag.
     */
    private void openArPreview(SettingDetailViewHolder vh) {
        Preferences.putBoolean("is_show_aladdin_ar", true);
        vh.newBadge.setVisibility(8);
        ArPreviewActivity.start(context);
    }

    private void openBluetoothPage() {
        PageRouter.openPage(context, "flutter_blue", new HashMap<>());
    }

    /**
     * Checks network and then login, with no separate access-token check as in openCalendar and
     * openAtlas.
     */
    private void checkAndOpenFamily() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(AladdinScreenApp.getInstance().getString(R.string.infrared_study_no_network));
        } else if (!AccountManager.getInstance().isLoggedIn()) {
            showLoginPrompt(AladdinScreenApp.getInstance().getString(R.string.setting_detail_family));
        } else {
            openFamilyPage();
        }
    }

    /**
     * The event is logged and the badge cleared before any gate, so both happen even when
     * disconnected. Then come connection, firmware support and permission, in that order.
     */
    private void openBirthday(SettingDetailViewHolder vh) {
        RemoteControlStats.logKey(158);

        Preferences.putBoolean("is_show_birth", true);
        vh.newBadge.setVisibility(8);
        if (checkConnected()) {
            if (!checkBirthdayModeSupported()) {
                openBirthdaySetting();
            }
        }
    }

    /**
     * Same three gates as openAtlas: network, login, then a non-empty access token; a logged-in
     * user with an empty token gets the login prompt again.
     */
    private void openCalendar() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Context owner = context;
            ToastUtils.show(owner.getString(R.string.infrared_study_no_network));
        } else if (!AccountManager.getInstance().isLoggedIn()) {
            showLoginPrompt(AladdinScreenApp.getInstance().getString(R.string.calendar_name));
        } else {
            if (!AccountManager.getInstance().getAccessToken().equals("")) {
                openActivity(ScheduleListActivity.class);
            } else {
                showLoginPrompt(AladdinScreenApp.getInstance().getString(R.string.calendar_name));
            }
        }
    }

    // 新打开个性表盘
    private void openClockFace() {
        // Connection must be checked before the version check, which reads the device.
        if (!checkConnected()) {
            return;
        }
        if (checkServerVersionTooLow()) {
            RemoteControlStats.logKeyEvent(68);
        } else {
            RemoteControlStats.logKeyEvent(67);
            openActivity(CropTypeSelectorActivity.class);
        }
    }

    // 图集
    private void openAtlas() {
        // Identical gate order to openCalendar; only the module name in the prompt and the target
        // activity differ.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.infrared_study_no_network));
        } else if (!AccountManager.getInstance().isLoggedIn()) {
            showLoginPrompt(AladdinScreenApp.getInstance().getString(R.string.compare_height));
        } else {
            if (!AccountManager.getInstance().getAccessToken().equals("")) {
                openActivity(AtlasDetailActivity.class);
            } else {
                showLoginPrompt(AladdinScreenApp.getInstance().getString(R.string.compare_height));
            }
        }
    }

    // 聚焦调整
    private void openFocusAdjustment() {
        // Needs a connection, then logs and shows the focus dialog that was created once in the
        // constructor.
        if (!checkConnected()) {
            return;
        }
        RemoteControlStats.logKeyEvent(64);
        focusAdjuster.showDialog();
    }

    public void setDeleteListener(DeleteConfirmListener listener) {
        deleteListener = listener;
    }

    /**
     * moduleName fills the placeholder in the login_account_please format string. Confirming opens
     * the login screen, and cancelling only logs.
     */
    public void showLoginPrompt(String moduleName) {
        new ConfirmDialogBuilder(context).build().setPositiveListener(() -> {
            openLogin();
        }).setNegativeListener(() -> {
            onLoginCancelled();
        }).setNegativeText(AladdinScreenApp.getInstance().getString(R.string.login_cancel))
                .setPositiveText(AladdinScreenApp.getInstance().getString(R.string.login_ensure))
                .setTitle(AladdinScreenApp.getInstance().getString(R.string.login_title))
                .setDescription(String.format(AladdinScreenApp.getInstance().getString(R.string.login_account_please), moduleName))
                .show();
    }

    /**
     * Logs the current activity's class name and the target's simple name, then starts the target.
     * SINGLE_TOP reuses the target only when it is already at the top of the task.
     */
    public void openActivity(Class<?> clz) {
        RemoteControlStats.logKeyStrings(46, ((Activity)context).getComponentName().getClassName(), clz.getSimpleName());
        Intent intent = new Intent(context, clz);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards an empty list; getItemCount is then 0, so RecyclerView should not bind at all.
        if (items == null || items.size() == 0) {
            return;
        }
        SettingItem item = items.get(position);

        SettingDetailViewHolder vh = (SettingDetailViewHolder) holder;
        if (item.getText() != null) {
            vh.textView.setText(item.getText());
        }
        // -1 means the item has no icon, and then no drawable is set.
        if (item.getIconRes() != -1) {
            vh.picView.setImageDrawable(AladdinScreenApp.getInstance().getResources().getDrawable(item.getIconRes()));
        }
        // Visibility is set in both branches because holders are recycled and may still show a
        // badge from another item.
        if (item.isNew()) {
            vh.newBadge.setVisibility(View.VISIBLE);
        } else {
            vh.newBadge.setVisibility(View.GONE);
        }

        // The listener captures the position given at bind time and is replaced on every bind, so
        // each tap looks up the item at that position.
        View.OnClickListener listener = view -> { onItemClick(position, holder, view); };
        vh.rootView.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; the parent is
        // passed only so layout params are resolved.
        View root = LayoutInflater.from(context).inflate(R.layout.item_setting_detail, parent, false);
        return new SettingDetailViewHolder(root);
    }

    /**
     * Called when the user confirms deleting all photos; the registered implementation performs
     * the deletion.
     */
    public interface DeleteConfirmListener {
        void onConfirm();
    }

    /**
     * Looks up the four views once per inflated cell, so binds reuse them without calling
     * findViewById.
     */
    public static class SettingDetailViewHolder extends RecyclerView.ViewHolder {

        public ImageView picView;
        public ImageView newBadge;
        public TextView textView;
        public View rootView;

        public SettingDetailViewHolder(View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.iv_pic_item);
            newBadge = itemView.findViewById(R.id.iv_new_item);
            textView = itemView.findViewById(R.id.tv_text_item);
            rootView = itemView.findViewById(R.id.ll_root);
        }

    }
}
