/*
 * Declares typed view references for the birthday setting screen. These cover the toolbar
 * controls; rows for the name, date and display time; picture selection; a ribbon view; a save
 * button; a list inside a scroll view; and an included upload-success layout held as its own
 * binding. A subclass maps the inflated layout and passes every identified view to the constructor
 * by position. The constructor keeps a subset as public final fields and drops the rest, such as
 * the arrows, row titles, shadow image, save row container and toolbar.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.popin.aladdin.assistant.view.BirthdayRibbonView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityBirthdaySettingBinding extends ViewDataBinding {
    /**
     * The field birthdayRibbon is filled from the slot whose id is btn_birthday_bar_name, and
     * saveButton from the slot for btn_save_birthday. Because id names and field names differ,
     * trace a view by its field rather than its id.
     */
    @NonNull
    public final BirthdayRibbonView birthdayRibbon;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDelUser;

    @NonNull
    public final CircleImageView ivPicBirthday;

    /**
     * This is a nested binding rather than a view. The subclass links it as contained and forwards
     * invalidation, pending checks, the lifecycle owner and execution to it.
     */
    @NonNull
    public final LayoutUploadBirthSuccessBinding uploadSuccessLayout;

    @NonNull
    public final LinearLayout llAddBirth;

    @NonNull
    public final RecyclerView rcvBirth;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout rlDayBirth;

    @NonNull
    public final RelativeLayout rlDayBirthDisplayTime;

    @NonNull
    public final RelativeLayout rlDetailBirth;

    @NonNull
    public final RelativeLayout rlNameBirth;

    @NonNull
    public final RelativeLayout rlPicDetail;

    @NonNull
    public final NestedScrollView svListBirth;

    @NonNull
    public final TextView tvBirthdayAge;

    @NonNull
    public final TextView tvDayBirth;

    @NonNull
    public final TextView tvDayBirthDisplayTime;

    @NonNull
    public final TextView tvNameBirth;

    @NonNull
    public final TextView tvPicSel;

    @NonNull
    public final TextView tvSaveBirthdayTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUploadTips;

    /**
     * Parameter order must match the cast order in the subclass. Many neighbours share a type
     * (RelativeLayout, TextView), so a swap would compile and bind the wrong view.
     */
    protected ActivityBirthdaySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BirthdayRibbonView birthdayRibbon, Button saveButton, FrameLayout flPicBirthday, ImageView ivArrowDay,
            ImageView ivArrowDayDisplay, ImageView ivArrowName, ImageView ivBack, ImageView ivDelUser,
            CircleImageView ivPicBirthday, ImageView ivPicShadow, LayoutUploadBirthSuccessBinding uploadSuccessLayout,
            LinearLayout llAddBirth, LinearLayout llSaveBirthday, RecyclerView rcvBirth, RelativeLayout rootLayout,
            RelativeLayout rlDayBirth, RelativeLayout rlDayBirthDisplayTime, RelativeLayout rlDetailBirth,
            RelativeLayout rlNameBirth, RelativeLayout rlPicBirthday, RelativeLayout rlPicDetail,
            NestedScrollView svListBirth, Toolbar toolbar, View toolbarLine, TextView tvBirthdayAge,
            TextView tvDayBirth, TextView tvDayBirthDisplayTime, TextView tvDayBirthDisplayTitle,
            TextView tvDayBirthTitle, TextView tvNameBirth, TextView tvNameBirthTitle, TextView tvPicSel,
            TextView tvPicSelBirthTitle, TextView tvSaveBirthdayTips, TextView tvTitle, TextView tvUploadTips) {
        // The local field count is passed through to the base class. The subclass passes 1, which
        // covers the included layout handled as field 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.birthdayRibbon = birthdayRibbon;
        this.saveButton = saveButton;
        this.ivBack = ivBack;
        this.ivDelUser = ivDelUser;
        this.ivPicBirthday = ivPicBirthday;
        this.uploadSuccessLayout = uploadSuccessLayout;
        this.llAddBirth = llAddBirth;
        this.rcvBirth = rcvBirth;
        this.rootLayout = rootLayout;
        this.rlDayBirth = rlDayBirth;
        this.rlDayBirthDisplayTime = rlDayBirthDisplayTime;
        this.rlDetailBirth = rlDetailBirth;
        this.rlNameBirth = rlNameBirth;
        this.rlPicDetail = rlPicDetail;
        this.svListBirth = svListBirth;
        this.tvBirthdayAge = tvBirthdayAge;
        this.tvDayBirth = tvDayBirth;
        this.tvDayBirthDisplayTime = tvDayBirthDisplayTime;
        this.tvNameBirth = tvNameBirth;
        this.tvPicSel = tvPicSel;
        this.tvSaveBirthdayTips = tvSaveBirthdayTips;
        this.tvTitle = tvTitle;
        this.tvUploadTips = tvUploadTips;
    }
}
