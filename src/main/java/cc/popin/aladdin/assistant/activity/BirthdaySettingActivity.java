/*
 * Lists the birthday cards kept on a connected display device and lets the user add, edit, delete
 * or show one, all through messages sent over SocketClient2. onCreate registers for EventBus,
 * builds the name dialog, the click handlers and the list, then asks the device for its cards.
 * Replies arrive as SocketAttributes events on the main thread, and they switch the screen between
 * the list (svListBirth) and the detail form (rlDetailBirth). The fields addingNew and
 * currentHoliday decide whether the save button opens an image picker for a new card or sends a
 * save message for the card being edited. Picked images go to cropAvatar, which hands the form's
 * name, date and display period to the cropper.
 */
package cc.popin.aladdin.assistant.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.popin.aladdin.assistant.AladdinScreenApp;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.adapter.BirthInfoAdapter;
import cc.popin.aladdin.assistant.adapter.entity.HolidayBean;
import cc.popin.aladdin.assistant.databinding.ActivityBirthdaySettingBinding;
import cc.popin.aladdin.assistant.socket.protocol.BaseProtocol;
import cc.popin.aladdin.assistant.socket.protocol.DelHolidayInfo;
import cc.popin.aladdin.assistant.socket.protocol.DisplayHolidayInfo;
import cc.popin.aladdin.assistant.socket.protocol.FileHead;
import cc.popin.aladdin.assistant.socket.protocol.RequestHolidayInfo;
import cc.popin.aladdin.assistant.socket.protocol.SaveHolidayInfo;
import cc.popin.aladdin.assistant.ucrop.PictureChooseClockActivity;
import cc.popin.aladdin.assistant.ucrop.ImageCropper;
import cc.popin.aladdin.assistant.view.ConfirmDialogBuilder;
import cc.popin.aladdin.assistant.view.ToastUtils;
import cc.popin.aladdin.assistant.view.MaxLengthInputDialog;
import cc.popin.aladdin.assistant.view.LoadingDialog;
import cc.popin.aladdin.speaker.recyclerview.InfraredDivider;

import com.bumptech.glide.Glide;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.SingleTimePicker;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.immersive.ImmersiveManage;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import app.picker.DatePickerDialog;
import app.picker.TimePickerDialog;

import app.common.RemoteControlStats;

import app.stats.EventParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.socket.ConnectMessageEvent;
import app.socket.SocketAttributes;
import app.socket.StateFlag;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.client.MessageFactory;
import app.client.SocketClient2;

import app.util.DisplayUtil;
import app.util.FileUtil;
import app.util.AppLog;
import app.util.StoragePaths;

public class BirthdaySettingActivity extends BaseActivity {
    private ActivityBirthdaySettingBinding binding;
    private BirthInfoAdapter adapter;
    private RequestHolidayInfo holidayRequest;
    /**
     * Shared progress dialog. It is shown while a list, delete or save request is pending and
     * hidden by the matching reply or by the five-second timeout in initViews.
     */
    private LoadingDialog loadingDialog3;

    /**
     * The card open in the detail form, or null while adding a new one. saveHoliday sends nothing
     * when it is null, and cropAvatar falls back to ids -1 and 0.
     */
    private HolidayBean currentHoliday;
    private MaxLengthInputDialog nameDialog;

    private File cameraFile;
    /**
     * Both pickers are kept in fields so onBackPressed can close whichever one is showing before
     * it changes any views.
     */
    private DatePickerDialog.DatePickerBuilder birthDatePicker;
    private TimePickerDialog.TimePickerBuilder timePicker;
    /**
     * Reassigned by each picker and by saveHoliday. The picker listeners read this field when they
     * fire, so they use whatever pattern was set last, not the one present when they were built.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Set when the save button sends an edit. A successful save reply checks it and clears it,
     * then returns to the list and logs key 174.
     */
    private boolean pendingSaveFinish = false;
    /**
     * The change flags are reset to false when a card is opened; the name dialog, date picker and
     * time picker set their own flag to true on confirm.
     */
    boolean nameChanged;
    boolean birthdayChanged;
    boolean timeChanged;
    boolean ageChanged;
    /**
     * Starts true and is set true again by the add button or by deleting the last card.
     * onNextClick opens an image picker when true and calls saveHoliday when false.
     */
    private boolean addingNew = true;
    /**
     * 0 for the add flow and 1 for replacing a card's picture. cropAvatar logs key 176 only for 1
     * and passes the value to the cropper.
     */
    private int pickMode = 0;

    /**
     * 设置 RecyclerView 的适配器和布局管理器
     */
    private void setupRecyclerView() {
        // 添加自定义分割线装饰
        binding.rcvBirth.addItemDecoration(new InfraredDivider(context, LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(context, 10), ContextCompat.getColor(context, R.color.transparent)));
        // 设置布局管理器
        binding.rcvBirth.setLayoutManager(new LinearLayoutManager(context));

        // 创建并设置适配器
        adapter = new BirthInfoAdapter(context, holidayRequest, new BirthInfoAdapter.BirthInfoActionListener() {
            // Opens an existing card in the detail form: it resets the change flags, loads the
            // card's first image, fills the name, date and display-time rows, and sets addingNew
            // to false so the save button saves rather than picks an image. A null item is
            // ignored.
            @Override
            public void onCardClick(int position, HolidayBean item) {
                if (item == null) {
                    return;
                }
                ageChanged = false;
                nameChanged = false;
                birthdayChanged = false;
                timeChanged = false;
                RemoteControlStats.logKey(167);
                RemoteControlStats.logKey(171);
                // Only the first image name is shown. The file is looked for in holidayDir first,
                // then in the cache directory, which is where cropAvatar writes its crop output.
                if (item.getImgMd5List() != null && !item.getImgMd5List().isEmpty()) {
                    // 加载模板图片
                    File file = new File(StoragePaths.holidayDir, item.getImgMd5List().get(0));
                    if (file.exists()) {
                        Glide.with(context).load(file).into(binding.ivPicBirthday);
                    } else {
                        File file2 = new File(context.getCacheDir(), item.getImgMd5List().get(0));
                        Glide.with(context).load(file2).into(binding.ivPicBirthday);
                    }

                }
                // 加载模板时间
                String display_time = item.getStartTime() + "~" + item.getEndTime();
                String date = DateUtils.timeStamp2DateYMD(item.getTime(), null);
                addingNew = false;
                currentHoliday = item;
                // 设置详情页 UI 内容
                binding.ivDelUser.setVisibility(View.VISIBLE);
                binding.tvNameBirth.setText(item.getUserName());
                binding.tvDayBirth.setText(date);
                if ("00:00~23:59".equals(display_time)) {
                    binding.tvDayBirthDisplayTime.setText(getString(R.string.hint_birthday_display));
                } else {
                    binding.tvDayBirthDisplayTime.setText(display_time);
                }
                binding.tvPicSel.setVisibility(View.VISIBLE);
                binding.ivPicBirthday.setVisibility(View.VISIBLE);
                // 切换页面显示状态
                binding.svListBirth.setVisibility(View.GONE);
                binding.rlDetailBirth.setVisibility(View.VISIBLE);
                binding.rlPicDetail.setVisibility(View.VISIBLE);
                binding.tvUploadTips.setVisibility(View.GONE);
                // 更新标题和按钮文字
                binding.tvTitle.setText(getString(R.string.edit_old));
                binding.saveButton.setText(getString(R.string.save_birthday));
                binding.tvSaveBirthdayTips.setVisibility(View.VISIBLE);
                try {
                    //设置卡片名字、年龄
                    binding.birthdayRibbon.setName(item.getUserName());
                    // The date string built above is parsed back to work out the age. If parsing
                    // fails, the exception is caught and the age text keeps its old value,
                    // although the ribbon name was already set.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date birthdayDate = formatter.parse(date);
                    int age = DateUtils.getAge(birthdayDate);
                    binding.tvBirthdayAge.setText(String.valueOf(age));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * 点击显示按钮，确认后将该生日卡片发送到设备显示
             */
            @Override
            public void onActionClick(int position, HolidayBean item) {
                RemoteControlStats.logKey(168);
                //需要显示确认弹窗
                showConfirmDialog(
                        context,
                        getString(R.string.display_birthday_confirm_title),
                        getString(R.string.display_birthday_confirm_desc),
                        getString(R.string.display_birthday_confirm_pos),
                        getString(R.string.display_birthday_confirm_neg),
                        () -> {//确定显示
                            // Only the positive button sends the display message; the cancel
                            // callback does nothing.
                            sendDisplay(item);
                        },
                        () -> {//取消
                        }
                );
            }

            // Logs the card's stats, then sends a display message that carries only the card id.
            private void sendDisplay(HolidayBean item) {
                String eventParams = EventParams.fromHoliday(item);
                RemoteControlStats.logKeyStrings7(169,null,null,null,null,eventParams,EventParams.commonParams());
                DisplayHolidayInfo displayInfo = new DisplayHolidayInfo();
                displayInfo.setId(item.getId());
                SocketClient2.getInstance().send(MessageFactory.displayHolidayMessage(displayInfo));
            }
        });
        // 设置适配器
        binding.rcvBirth.setAdapter(adapter);
    }

    /**
     * 初始化 UI 组件和数据
     */
    private void initViews() {
        // 加载自定义字体
        Typeface typeface = Typeface.createFromAsset(AladdinScreenApp.getInstance().getAssets(), "fonts/TrueNorthBlackRegular.ttf");
        // The asset font is applied to the age text only.
        binding.tvBirthdayAge.setTypeface(typeface);
        // 设置生日缎带默认名称
        binding.birthdayRibbon.setName(getString(R.string.birthday_default_name));

        // 显示加载对话框并请求数据
        loadingDialog3.showLoading();
        // 设置图片预览区域大小
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivPicBirthday.getLayoutParams();
        // Width and height both get the same value, so the preview is a square whose side is a
        // fixed fraction of the screen width.
        layoutParams.width = layoutParams.height = (int) (DisplayUtil.getScreenWidth() * 0.36979166f);
        binding.ivPicBirthday.setLayoutParams(layoutParams);
        // The list is requested only while connected. Otherwise the dialog is hidden at once and
        // the list stays empty, because no reply will come.
        if (SocketClient2.getInstance().isConnected()) {
            RequestHolidayInfo requestInfo = new RequestHolidayInfo();
            SocketClient2.getInstance().send(MessageFactory.requestHolidayMessage(requestInfo));
            // 设置超时处理
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A fallback hide in case no reply arrives within five seconds. A
                    // RequestHolidayInfo reply also hides the dialog, so requestHide may run
                    // twice.
                    loadingDialog3.requestHide();
                }
            }, 5000);
        } else {
            loadingDialog3.requestHide();
        }
    }

    /**
     * 绑定所有点击事件监听器
     */
    @SuppressLint({"CheckResult"})
    private void bindClickListeners() {
        binding.tvPicSel.setOnClickListener(this::onClick);
        binding.llAddBirth.setOnClickListener(this::onClick);
        binding.ivDelUser.setOnClickListener(this::onClick);
        binding.ivBack.setOnClickListener(this::onClick);
        binding.rlDayBirth.setOnClickListener(this::onClick);
        binding.rlNameBirth.setOnClickListener(this::onClick);
        binding.rlDayBirthDisplayTime.setOnClickListener(this::onClick);
        // throttleFirst keeps the first tap and drops any further taps within two seconds, so one
        // burst of taps cannot open two pickers or send two saves.
        RxView.clicks(binding.saveButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe((each) -> onNextClick(each));

    }

    /**
     * 处理"下一步"按钮点击事件，根据当前模式选择相应的操作
     */
    private void onNextClick(Object each) throws Exception {
        // In add mode the button picks an image. Android 13 and later use the system photo picker
        // behind the READ_MEDIA_IMAGES permission; older versions use PictureSelector with its
        // chooser activity.
        if (addingNew) {
            // The logged value is 1 when the list is empty and 0 otherwise, at the moment the
            // button is pressed. saveHoliday logs the same value.
            if (adapter.getItemCount() == 0) {
                RemoteControlStats.logKeyValue(162, String.valueOf(1));
            } else {
                RemoteControlStats.logKeyValue(162, String.valueOf(0));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                openImagePicker();
            } else {
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(99)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(false)
                        .previewVideo(false)
                        .circleDimmedLayer(true)
                        .enablePreviewAudio(false)
                        .isCamera(false)
                        .isZoomAnim(false)
                        .forResultClock(PictureConfig.CHOOSE_REQUEST, PictureChooseClockActivity.class);
            }
        } else {
            // The flag is set after saveHoliday returns, so the success reply knows the save came
            // from this button and goes back to the list.
            saveHoliday();
            pendingSaveFinish = true;
        }
    }

    /**
     * 删除当前节日模板
     */
    private void deleteHoliday() {
        // Nothing is sent and no message is shown while disconnected. currentHoliday is non-null
        // here because the delete icon is visible only in the edit form.
        if (SocketClient2.getInstance().isConnected()) {
            DelHolidayInfo delHolidayInfo = new DelHolidayInfo();
            delHolidayInfo.setId(currentHoliday.getId());
            SocketClient2.getInstance().send(MessageFactory.delHolidayMessage(delHolidayInfo));
            // The progress dialog stays up until a DelHolidayInfo reply hides it.
            loadingDialog3.showCropping();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void openImagePicker() {
        // If the permission is granted, the picker is started with request code 1, which
        // onActivityResult sends to cropAvatar. If it is denied, nothing happens.
        new RxPermissions(this)
                .request(Manifest.permission.READ_MEDIA_IMAGES)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Not used in this implementation
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // Create an intent to pick visual media from the device
                            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                            intent.setType("image/*");
                            // Launch the intent and expect a result back
                            startActivityForResult(intent, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Not used in this implementation
                    }

                    @Override
                    public void onComplete() {
                        // Not used in this implementation
                    }
                });
    }

    /**
     * Builds a crop request from the picked image and the form's current values. The cropper
     * receives the list size as well as the card ids.
     */
    private void cropAvatar(@NonNull Uri data) {
        if (pickMode == 1) {
            RemoteControlStats.logKey(176);
        }
        ImageCropper.CropOptionsBuilder options = new ImageCropper.CropOptionsBuilder();
        options.setHideBottomControls(true);
        options.setAllowedGestures(3, 3, 3);

        // The output file in the cache directory reuses the last path segment of the input URI as
        // its name.
        File inputfile = new File(data.getPath());
        String inputfilename = inputfile.getName();

        FileUtil.createDirs(StoragePaths.holidayDir);
        ImageCropper imageCropper = ImageCropper.of(data, Uri.fromFile(new File(this.getCacheDir(), inputfilename)));
        long templateId = this.currentHoliday == null ? -1 : currentHoliday.getId();
        // Same hint-to-range mapping as saveHoliday: an empty display-time row or the full-day
        // hint becomes 00:00~23:59.
        String period = binding.tvDayBirthDisplayTime.getText().toString().isEmpty() ||
                binding.tvDayBirthDisplayTime.getText().toString()
                        .equals(this.getString(R.string.hint_birthday_display)) ?
                "00:00~23:59" :
                binding.tvDayBirthDisplayTime.getText().toString();
        // Empty name and date rows fall back to their hint strings, so the cropper always receives
        // non-empty text.
        String name = binding.tvNameBirth.getText().toString().isEmpty() ?
                this.getString(R.string.hint_username) : binding.tvNameBirth.getText().toString();
        String date = binding.tvDayBirth.getText().toString().isEmpty() ? this.getString(R.string.hint_birthday)
                : binding.tvDayBirth.getText().toString();
        // The crop is fixed at 16:9. The template id is 0 and the card id is -1 when no card is
        // open.
        imageCropper.withAspectRatio(16f, 9f).
                withOptions(options).
                start(this, pickMode, currentHoliday == null ? 0 : currentHoliday.getTemplateId(), templateId, name, date, period, adapter.getItemCount());
    }


    /**
     * 保存节日配置信息到设备
     */
    @SuppressLint("SimpleDateFormat")
    private void saveHoliday() {
        try {
            // Only an opened card is saved here; for a new card this method sends nothing.
            if (currentHoliday == null) {
                return;
            }
            dateFormat = new SimpleDateFormat("HH:mm", Locale.JAPAN);

            SocketClient2.getInstance().resetTransfer();

            // For example, the text 08:00~20:00 splits into start 08:00 and end 20:00, while the
            // hint or empty text yields 00:00 and 23:59.
            String tvDayBirthDisplayTimeText = binding.tvDayBirthDisplayTime.getText().toString().isEmpty() ||
                    binding.tvDayBirthDisplayTime.getText().toString().equals(getString(R.string.hint_birthday_display)) ?
                    "00:00~23:59" :
                    binding.tvDayBirthDisplayTime.getText().toString();

            SaveHolidayInfo saveHolidayInfo = new SaveHolidayInfo();
            saveHolidayInfo.setId(currentHoliday.getId());
            saveHolidayInfo.setHolidayType(0);
            saveHolidayInfo.setTemplateId(currentHoliday.getTemplateId());
            saveHolidayInfo.setUserName(binding.tvNameBirth.getText().toString());
            String[] time = tvDayBirthDisplayTimeText.split("~");
            saveHolidayInfo.setStartTime(time[0]);
            saveHolidayInfo.setEndTime(time[1]);
            // The date row is converted to a timestamp string and parsed as a long. Any exception
            // before the send below is caught at the end, and then no message is sent.
            saveHolidayInfo.setHolidayDate(Long.parseLong(DateUtils.date2TimeStamp(binding.tvDayBirth.getText().toString())));
            AppLog.info("uploadid:", saveHolidayInfo.getId() + "");
            SocketClient2.getInstance().send(MessageFactory.saveHolidayMessage(saveHolidayInfo));
            // The progress dialog stays up until a save reply hides it.
            loadingDialog3.showCropping();
            if (adapter.getItemCount() == 0) {
                RemoteControlStats.logKeyValue(162, String.valueOf(1));
            } else {
                RemoteControlStats.logKeyValue(162, String.valueOf(0));
            }
            // Logs the change under key 173 when the request is sent; the success reply logs it
            // again under key 174.
            reportHolidaySave(173, saveHolidayInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a change string from the fields that differ from currentHoliday: 0 for name, 1 for
     * birthday, 2 for display time. For example, a new name and a new time range give 02.
     * currentHoliday is the bean from the opened card, and this method does not change it.
     */
    private void reportHolidaySave(int key, SaveHolidayInfo saveHolidayInfo) {
        // 记录改动的字段：0 名字，1 生日，2 显示时间
        String changes = "";
        boolean isName = currentHoliday.getUserName().equals(saveHolidayInfo.getUserName());
        if (!isName) {
            changes += "0";
        }
        // The birthday is compared as raw long timestamps, so any difference in the stored value
        // counts as a change.
        boolean isBirthday = currentHoliday.getTime() == saveHolidayInfo.getHolidayDate();
        if (!isBirthday) {
            changes += "1";
        }
        boolean isTime =
                (currentHoliday.getStartTime().equals(saveHolidayInfo.getStartTime()) &&
                        currentHoliday.getEndTime().equals(saveHolidayInfo.getEndTime()));
        if (!isTime) {
            changes += "2";
        }

        String display_time = saveHolidayInfo.getStartTime() + "~" + saveHolidayInfo.getEndTime();
        // The change string and the start~end period are logged with the given key; the fifth
        // argument is always 0.
        RemoteControlStats.logKeyStrings8(key, changes,
                display_time,
                null, null, String.valueOf(0),
                EventParams.fromSaveInfo(saveHolidayInfo),
                EventParams.commonParams());
    }

    /**
     * Collects the names of card images that are in neither holidayDir nor the app cache
     * directory, then asks the socket client for all of them in one call, even when the list is
     * empty.
     */
    public void prefetchMissingFiles(List<HolidayBean> holidayList) {
        ArrayList<FileHead> fileHeads = new ArrayList<>();

        for (HolidayBean each : holidayList) {
            for (int i = 0; i < each.getImgMd5List().size(); i++) {
                String imgMd5 = each.getImgMd5List().get(i);

                // 本地和缓存目录都没有的图片才需要请求
                File cachedFile = new File(StoragePaths.holidayDir, imgMd5);
                File tempFile = new File(AladdinScreenApp.getInstance().getCacheDir(), imgMd5);
                if (!cachedFile.exists() && !tempFile.exists()) {
                    FileHead fileHead = new FileHead();
                    fileHead.setName(imgMd5);
                    fileHeads.add(fileHead);
                }
            }
        }
        SocketClient2.getInstance().sendHolidayList(fileHeads);
    }

    /**
     * 处理图片选择结果回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的数据Intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from openImagePicker. A cancelled pick, or one with no URI, is
        // dropped.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Uri uri = data.getData();
                if (uri != null) {
                    cropAvatar(uri);
                }
            }
        }
        // Request 909 with result -1, which is Android's RESULT_OK, crops cameraFile.
        if (requestCode == 909 && resultCode == -1) {
            cropAvatar(Uri.fromFile(cameraFile));
        }
    }

    /**
     * 处理返回按钮点击事件，在不同界面状态下执行不同操作
     */
    @Override
    public void onBackPressed() {
        // The order matters: an open date picker closes first, then an open time picker, and only
        // then does the screen change views.
        if (birthDatePicker != null && birthDatePicker.isDisplaying()) {
            birthDatePicker.close();                 // 关闭日期选择器
        } else if (timePicker != null && timePicker.isDisplaying()) {
            timePicker.close();                   // 关闭时间选择器
        } else {
            // The delete icon is visible only in the edit form, so its visibility shows that an
            // existing card is open.
            if (binding.ivDelUser.getVisibility() == View.VISIBLE) {
                // 如果在编辑详情界面，返回到列表界面
                binding.tvTitle.setText(getString(R.string.user_list_title));
                binding.svListBirth.setVisibility(View.VISIBLE);
                binding.rlDetailBirth.setVisibility(View.GONE);
                binding.ivDelUser.setVisibility(View.GONE);
            } else {
                // The activity closes when there are no cards, because the add form is then the
                // only screen, or when the detail form is not showing. Otherwise the add form goes
                // back to the list.
                if (adapter.getItemCount() == 0 || binding.rlDetailBirth.getVisibility() != View.VISIBLE) {
                    super.onBackPressed();
                } else {
                    // 如果在添加界面且已有数据，返回到列表界面
                    binding.tvTitle.setText(getString(R.string.user_list_title));
                    binding.svListBirth.setVisibility(View.VISIBLE);
                    binding.rlDetailBirth.setVisibility(View.GONE);
                    binding.ivDelUser.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 处理各种控件的点击事件
     *
     * @param v 被点击的视图对象
     */
    public void onClick(View v) {
        // Dispatches on the clicked view's resource id; any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // deleteHoliday runs only when the positive button is confirmed.
            case R.id.iv_del_user:
                // 显示确认对话框
                new ConfirmDialogBuilder(context)
                        .build()
                        .setPositiveListener(this::deleteHoliday)
                        .setPositiveText(context.getString(R.string.setting_detail_child_pass_ok))
                        .setNegativeText(context.getString(R.string.setting_detail_child_pass_cancel))
                        .setDescription(getString(R.string.comfirm_del_user))
                        .show();
                break;

            // Resets the form to add mode. Clearing currentHoliday makes saveHoliday do nothing
            // and makes cropAvatar send ids -1 and 0.
            case R.id.ll_add_birth:
                // 添加新生日的处理
                pickMode = 0;
                RemoteControlStats.logKeyValue(161, String.valueOf(0));
                RemoteControlStats.logKeyValue(170, String.valueOf(0));
                addingNew = true;
                currentHoliday = null;
                binding.tvDayBirth.setText("");
                binding.tvNameBirth.setText("");
                binding.tvDayBirthDisplayTime.setText("");
                binding.ivDelUser.setVisibility(View.GONE);
                binding.svListBirth.setVisibility(View.GONE);
                binding.rlDetailBirth.setVisibility(View.VISIBLE);
                binding.rlPicDetail.setVisibility(View.VISIBLE);
                binding.tvPicSel.setVisibility(View.GONE);
                binding.tvUploadTips.setVisibility(View.VISIBLE);
                binding.tvSaveBirthdayTips.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(getString(R.string.add_new));
                binding.saveButton.setText(getString(R.string.next_step));
                binding.tvBirthdayAge.setText(getString(R.string.default_age));
                binding.birthdayRibbon.setName(getString(R.string.hint_username));
                binding.ivPicBirthday.setImageResource(R.drawable.icon_default_avator);
                break;

            case R.id.rl_name_birth:
                // The 10-character limit is applied again each time the dialog opens.
                nameDialog.setMaxLength(10);
                nameDialog.showDialog();
                break;

            case R.id.rl_day_birth:
                showBirthDatePicker();
                break;

            case R.id.rl_day_birth_display_time:
                showTimePicker();
                break;

            // Replaces the picture of the open card. pickMode 1 makes cropAvatar log key 176 and
            // is passed on to the cropper.
            case R.id.tv_pic_sel:
                pickMode = 1;
                RemoteControlStats.logKey(172);
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(99)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(false)
                        .previewVideo(false)
                        .circleDimmedLayer(true)
                        .enablePreviewAudio(false)
                        .isCamera(false)
                        .isZoomAnim(false)
                        .forResultClock(PictureConfig.CHOOSE_REQUEST, PictureChooseClockActivity.class);
                break;
        }
    }

    /**
     * Activity创建时的生命周期方法
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before any request is sent so no reply is missed; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // 设置沉浸式状态栏
        ImmersiveManage.immersiveAboveAPI19(this, -1, -1, true);

        // The binding and the loading dialog must exist before the three setup calls below.
        // initViews runs last because the list reply handler calls the adapter that
        // setupRecyclerView creates.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_birthday_setting);
        loadingDialog3 = new LoadingDialog(context);

        nameDialog = new MaxLengthInputDialog(context);
        nameDialog.setMaxLength(10);

        nameDialog.setListener(new MaxLengthInputDialog.OnMaxLengthInputListener() {
            @Override
            public void onInputConfirmed(String inputText) {
                // Confirming a name updates both the name row and the ribbon, then closes the
                // dialog.
                nameChanged = true;
                binding.tvNameBirth.setText(inputText);
                binding.birthdayRibbon.setName(inputText);
                nameDialog.close();
            }
        });


        bindClickListeners();
        setupRecyclerView();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StateFlag flag) {
        // Refreshes the list only when the flag is on; an off flag is ignored.
        if (flag.isOn()) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a new date picker each time it opens, showing year, month and day of month with
     * numeric months.
     */
    public void showBirthDatePicker() {
        try {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            birthDatePicker = new DatePickerDialog.DatePickerBuilder(this)
                    .setTimeZone(TimeZone.getDefault())
                    .bottomSheet()
                    .curved()
                    .mainColor(getResources().getColor(R.color.color_FAC011))
                    .titleTextColor(getResources().getColor(R.color.color_333333))
                    .displayMinutes(false)
                    .displayHours(false)
                    .displayDays(false)
                    .displayMonth(true)
                    .displayDaysOfMonth(true)
                    .displayYears(true)
                    .displayMonthNumbers(true)
                    .setDisplayListener(new DatePickerDialog.DatePickerStateListener() {
                        @Override
                        public void onClosed(SingleDateAndTimePicker display) {
                            Log.d("BirthdaySettingActivity", "Dialog closed");
                        }

                        @Override
                        public void onDisplayed(SingleDateAndTimePicker display) {
                            Log.d("BirthdaySettingActivity", "Dialog displayed");
                        }
                    })
                    .setCancelText(getString(R.string.cancel_birthday_dialog))
                    .setConfirmText(getString(R.string.ok_birthday_dialog))
                    .setDateListener(new DatePickerDialog.DateSelectListener() {
                        @Override
                        public void onDateSelected(Date date) {
                            // The selected date is written as yyyy-MM-dd through the dateFormat
                            // field, and the age is worked out again from it.
                            binding.tvDayBirth.setText(dateFormat.format(date));

                            try {
                                birthdayChanged = true;
                                binding.tvBirthdayAge.setText(String.valueOf(DateUtils.getAge(date)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

            // An empty date row opens the picker on a fixed default date; otherwise it opens on
            // the parsed current text. A parse failure is caught below and the picker is not
            // shown.
            if (binding.tvDayBirth.getText().toString().isEmpty()) {
                Date date = dateFormat.parse("1994-09-11");
                birthDatePicker.setDefaultDate(date);
            } else {
                Date date = dateFormat.parse(binding.tvDayBirth.getText().toString());
                birthDatePicker.setDefaultDate(date);
            }
            birthDatePicker.display();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a new start and end time picker each time it opens, showing hours and minutes only.
     */
    public void showTimePicker() {
        try {
            dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

            timePicker = new TimePickerDialog.TimePickerBuilder(this)
                    .setTimeZone(TimeZone.getDefault())
                    .bottomSheet()
                    .curved()
                    .mainColor(getResources().getColor(R.color.color_FAC011))
                    .titleTextColor(getResources().getColor(R.color.color_333333))
                    .displayHours(true)
                    .displayMinutes(true)
                    .setDisplayListener(new TimePickerDialog.TimePickerStateListener() {
                        @Override
                        public void onClosed(SingleTimePicker display) {
                        }

                        @Override
                        public void onDisplayed(SingleTimePicker display) {
                        }
                    })
                    .setCancelText(getString(R.string.cancel_birthday_dialog))
                    .setConfirmText(getString(R.string.ok_birthday_dialog))
                    .setRangeListener(new TimePickerDialog.TimeRangeSelectListener() {
                        @Override
                        public void onTimeRangeSelected(Date[] dates) {
                            // An end time before the start is rejected with a toast and the picker
                            // stays open. Equal times are accepted because before is strict.
                            if (dates[1].before(dates[0])) {
                                ToastUtils.show(getString(R.string.time_format_not_correct));
                                return;
                            } else {
                                timeChanged = true;
                                String format = dateFormat.format(dates[0]) + "~" + dateFormat.format(dates[1]);
                                // A picked range of 00:00~23:59 is stored as the hint text, which
                                // the save and crop paths read back as the full day.
                                if ("00:00~23:59".equals(format)) {
                                    binding.tvDayBirthDisplayTime.setText(getString(R.string.hint_birthday_display));
                                } else {
                                    binding.tvDayBirthDisplayTime.setText(format);
                                }
                                // The picker closes only after a valid range has been picked.
                                timePicker.close();
                            }

                        }
                    });

            // An empty row opens the picker on the full day.
            if (binding.tvDayBirthDisplayTime.getText().toString().isEmpty()) {
                Date date = dateFormat.parse("00:00");
                timePicker.setStartDate(date);
                Date date2 = dateFormat.parse("23:59");
                timePicker.setEndDate(date2);
            } else {

                // The hint text also opens on the full day. Other text is split on ~ into two
                // HH:mm parts, and malformed text throws into the catch below, so the picker is
                // not shown.
                String[] split = (binding.tvDayBirthDisplayTime.getText().toString().isEmpty()
                        || binding.tvDayBirthDisplayTime.getText().toString().equals(this.getString(R.string.hint_birthday_display)) ?
                        "00:00~23:59" :
                        binding.tvDayBirthDisplayTime.getText().toString()).split("~");
                Date date = dateFormat.parse(split[0]);
                Date date2 = dateFormat.parse(split[1]);
                timePicker.setStartDate(date);
                timePicker.setEndDate(date2);
            }
            timePicker.display();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理节日信息相关的 socket 消息（请求、删除、保存）
     *
     * @param attributes socket属性对象
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketAttributes attributes) {
        // Dispatches on the concrete reply type; null attributes and other types are ignored.
        BaseProtocol attrs = attributes.getAttrs();
        if (attrs != null) {
            // List reply: hides the progress dialog and passes the data to the adapter. An empty
            // list opens the add form directly; a non-empty one shows the list and requests any
            // missing images.
            if (attrs instanceof RequestHolidayInfo) {
                loadingDialog3.requestHide();
                adapter.setHolidayInfo((RequestHolidayInfo) attrs);
                if (((RequestHolidayInfo) attrs).getDataList() == null ||
                        ((RequestHolidayInfo) attrs).getDataList().size() == 0) {
                    RemoteControlStats.logKeyStrings7(160, String.valueOf(0),
                            null, null, null, null, EventParams.commonParams());
                    RemoteControlStats.logKeyValue(161, String.valueOf(1));
                    binding.rlDetailBirth.setVisibility(View.VISIBLE);
                    binding.tvTitle.setText(getString(R.string.add_new));
                    binding.tvPicSel.setVisibility(View.GONE);
                } else {
                    String eventParams = EventParams.fromHolidayList(((RequestHolidayInfo) attrs).getDataList());
                    RemoteControlStats.logKeyStrings7(160, String.valueOf(((RequestHolidayInfo) attrs).getDataList().size()),
                            null, null, null, eventParams, EventParams.commonParams());
                    prefetchMissingFiles(((RequestHolidayInfo) attrs).getDataList());
                    binding.rlDetailBirth.setVisibility(View.GONE);
                    binding.tvTitle.setText(getString(R.string.user_list_title));
                    binding.svListBirth.setVisibility(View.VISIBLE);
                }
            } else if (attrs instanceof DelHolidayInfo) {
                // Any reply hides the progress dialog; only successful deletes change the view.
                loadingDialog3.requestHide();
                // Deleted cards are removed from the adapter by id, and the removed bean is used
                // for the stats entry.
                if (((DelHolidayInfo) attrs).isSuccess()) {
                    AppLog.errorTagged("DelHolidayInfo, id:", ((DelHolidayInfo) attrs).getId() + "");
                    ToastUtils.show(getString(R.string.delete_success));
                    HolidayBean item = adapter.removeItem(((DelHolidayInfo) attrs).getId());
                    String eventParams = EventParams.fromHoliday(item);
                    RemoteControlStats.logKeyStrings(190, eventParams, EventParams.commonParams());
                    // Deleting the last card resets the form to add mode, the same way the add
                    // button does, since there is no list left to show.
                    if (adapter.getItemCount() == 0) {
                        addingNew = true;
                        currentHoliday = null;
                        binding.tvNameBirth.setText("");
                        binding.tvDayBirth.setText("");
                        binding.tvDayBirthDisplayTime.setText("");
                        binding.tvBirthdayAge.setText(getString(R.string.default_age));
                        binding.birthdayRibbon.setName(getString(R.string.hint_username));
                        binding.ivDelUser.setVisibility(View.GONE);
                        binding.svListBirth.setVisibility(View.GONE);
                        binding.ivPicBirthday.setImageResource(R.drawable.icon_default_avator);
                        binding.tvSaveBirthdayTips.setVisibility(View.VISIBLE);
                        binding.tvPicSel.setVisibility(View.GONE);
                        binding.tvUploadTips.setVisibility(View.VISIBLE);
                        binding.rlDetailBirth.setVisibility(View.VISIBLE);
                        binding.tvTitle.setText(getString(R.string.add_new));
                        binding.saveButton.setText(getString(R.string.next_step));
                    } else {
                        // 其他情况下返回列表界面
                        binding.tvTitle.setText(getString(R.string.user_list_title));
                        binding.svListBirth.setVisibility(View.VISIBLE);
                        binding.rlDetailBirth.setVisibility(View.GONE);
                        binding.ivDelUser.setVisibility(View.GONE);
                    }
                }
            } else if (attrs instanceof SaveHolidayInfo) {
                // A successful save hides the progress dialog. A reply received while no card is
                // open adds a new list item built from the reply and goes back to the list.
                if (((SaveHolidayInfo) attrs).isSuccess()) {
                    loadingDialog3.requestHide();
                    AppLog.errorTagged("SaveHolidayInfo, id:", ((SaveHolidayInfo) attrs).getId() + "");
                    if (currentHoliday == null) {
                        HolidayBean holidayBean = new HolidayBean();
                        holidayBean.setId(((SaveHolidayInfo) attrs).getId());
                        holidayBean.setUserName(((SaveHolidayInfo) attrs).getUserName());
                        holidayBean.setImgMd5List(((SaveHolidayInfo) attrs).getList());
                        holidayBean.setTime(((SaveHolidayInfo) attrs).getHolidayDate());
                        holidayBean.setTemplateId(((SaveHolidayInfo) attrs).getTemplateId());
                        holidayBean.setStartTime(((SaveHolidayInfo) attrs).getStartTime());
                        holidayBean.setEndTime(((SaveHolidayInfo) attrs).getEndTime());
                        adapter.addItem(holidayBean);
                        binding.tvTitle.setText(getString(R.string.user_list_title));
                        binding.svListBirth.setVisibility(View.VISIBLE);
                        binding.rlDetailBirth.setVisibility(View.GONE);
                        binding.ivDelUser.setVisibility(View.GONE);
                    } else {
                        HolidayBean holidayBean = new HolidayBean();
                        holidayBean.setUserName(((SaveHolidayInfo) attrs).getUserName());
                        holidayBean.setImgMd5List(((SaveHolidayInfo) attrs).getList());
                        holidayBean.setTime(((SaveHolidayInfo) attrs).getHolidayDate());
                        holidayBean.setTemplateId(((SaveHolidayInfo) attrs).getTemplateId());
                        holidayBean.setId(((SaveHolidayInfo) attrs).getId());
                        holidayBean.setStartTime(((SaveHolidayInfo) attrs).getStartTime());
                        holidayBean.setEndTime(((SaveHolidayInfo) attrs).getEndTime());
                        adapter.updateItem(currentHoliday.getId(), holidayBean);
                        // 加载模板图片
                        if (holidayBean.getImgMd5List().size() != 0) {
                            File file = new File(StoragePaths.holidayDir, holidayBean.getImgMd5List().get(0));
                            if (file.exists()) {
                                Glide.with(context).load(file).into(binding.ivPicBirthday);
                            } else {
                                File file2 = new File(context.getCacheDir(), holidayBean.getImgMd5List().get(0));
                                Glide.with(context).load(file2).into(binding.ivPicBirthday);
                            }
                        }
                        ToastUtils.show(getString(R.string.modify_success));
                        // A save sent from the save button goes back to the list and is logged
                        // under key 174. Any other successful save keeps the edit form open.
                        if (pendingSaveFinish) {
                            pendingSaveFinish = false;
                            binding.tvTitle.setText(getString(R.string.user_list_title));
                            binding.svListBirth.setVisibility(View.VISIBLE);
                            binding.rlDetailBirth.setVisibility(View.GONE);
                            binding.ivDelUser.setVisibility(View.GONE);
                            reportHolidaySave(174,(SaveHolidayInfo)attrs);
                        } else {
                            binding.svListBirth.setVisibility(View.GONE);
                            binding.rlDetailBirth.setVisibility(View.VISIBLE);
                            binding.ivDelUser.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    // A failed save logs the key and hides the progress dialog.
                    loadingDialog3.requestHide();
                    RemoteControlStats.logKeyEvent(175);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectMessageEvent event) {
        // A null event or message is ignored. Otherwise the message is treated as a file path and
        // passed to cropAvatar.
        if(event == null || event.getMsg() == null){
            return;
        }
        cropAvatar(Uri.fromFile(new File(event.getMsg())));
    }
}
