/*
 * Binds one day's schedule entries into RecyclerView rows and handles deleting and editing them
 * through the server. onBindViewHolder fills each row with the name, a background color, a greyed
 * look once the entry's time has passed on the day held in date, the time label and an icon, and
 * it wires the delete and edit buttons. Those buttons open bottom dialogs that pick a scope (1
 * this one, 2 this and later, 3 all). The adapter then calls AladdinApi on an IO thread and
 * handles the result on the main thread. The Context saved during binding is reused later for
 * strings, toasts and starting ScheduleMainActivity, so rows must be bound before a dialog or a
 * response uses it.
 */
package cc.popin.aladdin.assistant.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.ScheduleMainActivity;
import cc.popin.aladdin.assistant.aladdinid.entity.ScheduleListRsBean;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.net.entity.ScheduleDetailBean;
import cc.popin.aladdin.assistant.view.BottomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import api.AladdinApi;

import app.util.ClickThrottle;

public class ScheduleListItemAdapter extends RecyclerView.Adapter<ScheduleListItemVH> {
    /**
     * Tag for the Log.i call that reports the color setting on each bind.
     */
    String logTag = "ScheduleListItemAdapter";
    /**
     * Day the list shows, as yyyy-MM-dd text. It is joined with item times for the past check and
     * sent with detail requests.
     */
    String date;

    /**
     * Set from the row view on every bind. Dialogs, toasts and the detail launch read it, so it is
     * null until the first row has been bound.
     */
    Context context;

    /**
     * Icon table indexed by item.getIcon() - 1. Icon 1 selects the first entry and icon 35 selects
     * the last, a mipmap default; any value outside 1..35 throws ArrayIndexOutOfBoundsException
     * during bind.
     */
    int[] iconResIds = {R.drawable.one,R.drawable.tow, R.drawable.three,R.drawable.four,R.drawable.five,
            R.drawable.six, R.drawable.seven, R.drawable.eight,R.drawable.nine,R.drawable.ten,
            R.drawable.eleven, R.drawable.twelve,R.drawable.thirteen, R.drawable.fourteen,R.drawable.fiveteen,
            R.drawable.sixteen, R.drawable.seventeen,R.drawable.eightteen,R.drawable.nineteen, R.drawable.twenty,
            R.drawable.twentyone, R.drawable.twentytwo,R.drawable.twentythree, R.drawable.twentyfour,R.drawable.twentyfive,
            R.drawable.twentysix, R.drawable.twentyseven,R.drawable.twentyeight, R.drawable.twentynine,R.drawable.thirty,
            R.drawable.thirtyone, R.drawable.thirtytow,R.drawable.thirtythree,R.drawable.thirtyfour,R.mipmap.default_icon
    };

    /**
     * Holds the holder created last; binding works on the holder argument, not on this field.
     */
    ScheduleListItemVH viewHolder;


    /**
     * Kept by reference from the constructor, so changes the caller makes to this list appear at
     * the next notify and in getItemCount.
     */
    List<ScheduleListRsBean.ScheduleDTO.ItemDTO> items;
    /**
     * Called after a delete succeeds, with the item and the scope that was sent, before the
     * adapter calls notifyDataSetChanged.
     */
    interface OnItemActionListener {
        void onScheduleUpdated(ScheduleListRsBean.ScheduleDTO.ItemDTO scheduleItem, int scope);
    }

    /**
     * May stay null; onUpdateResponse then skips the callback but still refreshes the list.
     */
    OnItemActionListener listener;

    /**
     * dateStr must parse as yyyy-MM-dd, otherwise the ParseException caught in bind skips the
     * past-time styling for every row.
     */
    public ScheduleListItemAdapter(List<ScheduleListRsBean.ScheduleDTO.ItemDTO> items,String dateStr) {
        this.items = items;
        date = dateStr;
    }

    @Override
    @NonNull
    public ScheduleListItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This local Context shadows the field, so creating a holder does not set the field; only
        // binding does.
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so layout params come from it.
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.item_schedule_item, parent, false);
        viewHolder = new ScheduleListItemVH(contentView);
        return viewHolder;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleListItemVH holder, int position) {
        // Holders are recycled, so both branches of each past check set the icon filter and the
        // text color; otherwise a row would keep the look of an earlier item.
        ScheduleListRsBean.ScheduleDTO.ItemDTO item = items.get(position);
        context = holder.name.getContext();
        String sName;
        // The birthday suffix is appended before truncation, so it counts toward the 10-character
        // limit and can be cut off.
        if(item.getFrom() == 2){
            sName = item.getName() + context.getString(R.string.calendar_birthday);
        }
        else
        {
            sName = item.getName();
        }
        // Example: a 12-character name keeps its first 10 characters plus "...", 13 in all. A name
        // of exactly 10 characters is shown whole.
        if(sName.length()>10)
        {
            sName = sName.substring(0,10) + "...";
        }
        holder.name.setText(sName);


        // A stored color of "0" forces white rows. Any other value, including the default "1" when
        // the key is unset, uses the item's own color.
        SharedPreferences shared = context.getSharedPreferences("settings",Context.MODE_PRIVATE);
        String colorStr = shared.getString("color","1");
        Log.i(logTag, "colorStr=" + colorStr);
        if(colorStr.equals("0")){
            holder.container.setBackgroundColor(Color.WHITE);
        }else {
            if(item.getColor() != null && !item.getColor().equals("")) {
                // Color.parseColor reads forms such as #RRGGBB and throws IllegalArgumentException
                // on text it cannot read.
                holder.container.setBackgroundColor(Color.parseColor(item.getColor()));
            }else {
                holder.container.setBackgroundColor(Color.WHITE);
            }
        }
        // For time_type 1 the row counts as past once its end time on this day has gone by, and
        // the label shows the range.
        if(item.getTime_type() == 1){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                String sDate = date;
                // An end of 00:00 is taken as the midnight that closes the day, so the comparison
                // uses the next day. With an end of 00:00 on day D, the row greys only once D+1
                // begins.
                if(item.getEnd_time().equals("00:00")){
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    Date sdf1Date = sdf1.parse(sDate);
                    // Date is lenient, so adding one to the last day of a month rolls over to the
                    // first day of the next month.
                    sdf1Date.setDate(sdf1Date.getDate()+1);
                    sDate = sdf1.format(sdf1Date);
                }
                Date beginDate = sdf.parse(sDate + " " + item.getEnd_time());
                if(beginDate.before(new Date())){
                    // Past rows get a translucent grey (alpha 0xCC) that replaces the color set
                    // above, a zero-saturation icon filter and grey text.
                    holder.container.setBackgroundColor(0xCCE6E6E6);
                    //去色
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
                    holder.icon.setColorFilter(colorMatrixColorFilter);
                    holder.name.setTextColor(Color.parseColor("#999999"));
                }else {
                    //恢复
                    ColorMatrix cm = new ColorMatrix();
                    // Saturation 1 leaves colors unchanged. It is still set so that a recycled
                    // holder loses a grey filter from an earlier item.
                    cm.setSaturation(1);
                    ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
                    holder.icon.setColorFilter(colorMatrixColorFilter);
                    holder.name.setTextColor(Color.parseColor("#333333"));
                }
            } catch (ParseException e) {
                // On a parse failure the look set above stays as it is, and only the time label
                // below is updated.
                e.printStackTrace();
            }
            // Both times at 00:00 show the all-day label. Otherwise the label is "start-end", for
            // example 09:00 and 10:30 give "09:00-10:30".
            if(item.getEnd_time().equals("00:00") && item.getStart_time().equals("00:00")){
                holder.time.setText(context.getString(R.string.calendar_all_day));
            }else {
                holder.time.setText(item.getStart_time()+"-"+item.getEnd_time());
            }
        } else if(item.getTime_type() == 2){
            // For time_type 2 only the start time decides whether the row is past, and only the
            // start time is shown.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date beginDate = sdf.parse(date + " " + item.getStart_time());
                if(beginDate.before(new Date())){
                    holder.container.setBackgroundColor(0xCCE6E6E6);
                    //去色
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
                    holder.icon.setColorFilter(colorMatrixColorFilter);
                    holder.name.setTextColor(Color.parseColor("#999999"));
                }else {
                    //恢复
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(1);
                    ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
                    holder.icon.setColorFilter(colorMatrixColorFilter);
                    holder.name.setTextColor(Color.parseColor("#333333"));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.time.setText(item.getStart_time());
        } else if (item.getTime_type() == 3){
            // For time_type 3 the end time on this day decides whether the row is past, and the
            // all-day label is shown.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date beginDate = sdf.parse(date + " " + item.getEnd_time());
                if(beginDate.before(new Date())){
                    holder.container.setBackgroundColor(0xCCE6E6E6);
                    //去色
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
                    holder.icon.setColorFilter(colorMatrixColorFilter);
                    holder.name.setTextColor(Color.parseColor("#999999"));
                }else {
                    //恢复
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(1);
                    ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
                    holder.icon.setColorFilter(colorMatrixColorFilter);
                    holder.name.setTextColor(Color.parseColor("#333333"));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.time.setText(context.getString(R.string.calendar_all_day));
        }
        // Glide loads the drawable resource id picked from iconResIds into the icon view.
        Glide.with(holder.icon).load(iconResIds[item.getIcon()-1]).into(holder.icon);

        // Click handlers are replaced on each bind so they capture the current item, not one from
        // an earlier bind of this holder.
        holder.deleteButton.setOnClickListener(v -> onDeleteIconClick(item, holder, v));
        holder.editButton.setOnClickListener(v -> onEditIconClick(item, holder, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Delete has no click throttle, unlike edit.
     */
    private void onDeleteIconClick(ScheduleListRsBean.ScheduleDTO.ItemDTO item, ScheduleListItemVH holder, View v) {
        Context context = holder.deleteButton.getContext();
        showDeleteDialog(item, context);
    }

    private void onEditIconClick(ScheduleListRsBean.ScheduleDTO.ItemDTO item, ScheduleListItemVH holder, View v) {
        // Ignores the tap when ClickThrottle.isFastClick() returns true.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        Context context = holder.deleteButton.getContext();
        // Repeating items first ask which occurrences to edit. Single items go straight to the
        // detail fetch with scope 1.
        if(item.getIs_repeat()==1){
            showEditDialog(item,date, context);
        }else {
            fetchDetailAndOpen(item, date, 1);
        }
    }

    private void showDeleteDialog(ScheduleListRsBean.ScheduleDTO.ItemDTO item, Context context) {
        // The cast needs a Context that is an Activity, and its layout must contain R.id.dark;
        // otherwise this throws.
        Activity activity = (Activity)context;
        activity.findViewById(R.id.dark).setVisibility(View.VISIBLE);
        BottomDialog bottomDialog = new BottomDialog(context, R.style.dialog_bottom_full);
        // The window's own dim is cleared, so only the dark overlay shown above shades the screen.
        bottomDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        View view;
        // Repeating items offer three scopes: only this (1), this and after (2), and all (3).
        // Single items offer one option that deletes with scope 1.
        if(item.getIs_repeat()==1){
            // 重复日程
            view = LayoutInflater.from(context).inflate(R.layout.dialog_delect, null);
            TextView title = view.findViewById(R.id.tvTitle);
            // Strings come from the field set during bind, while inflation uses the Context passed
            // in from the clicked view.
            title.setText(this.context.getString(R.string.calendar_del_hint));
            TextView tvOnlyThis = view.findViewById(R.id.tvOnlyThis);
            tvOnlyThis.setText(this.context.getString(R.string.calendar_del_only_one));
            TextView tvThisAndAfter = view.findViewById(R.id.tvThisAndAfter);
            tvThisAndAfter.setText(this.context.getString(R.string.calendar_del_after));
            TextView tvDeleteAll = view.findViewById(R.id.tvDeleteAll);
            tvDeleteAll.setText(this.context.getString(R.string.calendar_del_all));

            view.findViewById(R.id.tvOnlyThis).setOnClickListener(v -> onDeleteOnlyThisClick(item, bottomDialog, v));

            view.findViewById(R.id.tvThisAndAfter).setOnClickListener(v -> onDeleteThisAndAfterClick(item, bottomDialog, v));

            view.findViewById(R.id.tvDeleteAll).setOnClickListener(v -> onDeleteAllClick(item, bottomDialog, v));

        }else{
            // 非重复
            view = LayoutInflater.from(context).inflate(R.layout.dialog_delect_no_repeat, null);
            view.findViewById(R.id.tvOnlyThis).setOnClickListener(v -> onDeleteNoRepeatClick(item, bottomDialog, v));
        }

        // Cancel only dismisses. The dismiss listener hides the overlay on every path, including
        // after a delete choice.
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> onCancelDeleteClick(bottomDialog, v));
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Activity activity = (Activity) context;
                activity.findViewById(R.id.dark).setVisibility(View.GONE);
            }
        });
        bottomDialog.showContent(view);
    }

    private static void onCancelDeleteClick(BottomDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onDeleteAllClick(ScheduleListRsBean.ScheduleDTO.ItemDTO item, BottomDialog dialog, View v) {
        // The request is only started here, and the dialog closes at once without waiting for the
        // server's answer.
        deleteAll(item);
        dialog.dismiss();
    }

    private void onDeleteNoRepeatClick(ScheduleListRsBean.ScheduleDTO.ItemDTO item, BottomDialog dialog, View v) {
        deleteNoRepeat(item);
        dialog.dismiss();
    }

    private void onDeleteOnlyThisClick(ScheduleListRsBean.ScheduleDTO.ItemDTO item, BottomDialog dialog, View v) {
        deleteOnlyThis(item);
        dialog.dismiss();
    }

    private void onDeleteThisAndAfterClick(ScheduleListRsBean.ScheduleDTO.ItemDTO item, BottomDialog dialog, View v) {
        deleteThisAndAfter(item);
        dialog.dismiss();
    }

    /**
     * Called only for repeating items. Only the "only this" and "this and after" choices appear,
     * because the "all" row is set to GONE.
     */
    private void showEditDialog(ScheduleListRsBean.ScheduleDTO.ItemDTO item, String date, Context context) {
        Activity mActivity = (Activity)context;
        mActivity.findViewById(R.id.dark).setVisibility(View.VISIBLE);
        BottomDialog bottomDialog = new BottomDialog(context, R.style.dialog_bottom_full);
        bottomDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            // 重复日程
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit, null);
            TextView title = view.findViewById(R.id.tvTitle);
            title.setText(this.context.getString(R.string.calendar_edit_hint));
            TextView tvOnlyThis = view.findViewById(R.id.tvOnlyThis);
            tvOnlyThis.setTextColor(0xff333333);
            tvOnlyThis.setText(this.context.getString(R.string.calendar_edit_only_one));
            TextView tvThisAndAfter = view.findViewById(R.id.tvThisAndAfter);
            tvThisAndAfter.setTextColor(0xff333333);
            tvThisAndAfter.setText(this.context.getString(R.string.calendar_edit_after));
            TextView tvDeleteAll = view.findViewById(R.id.tvDeleteAll);
            // Hidden, so the listener bound to this row below never fires from the UI.
            tvDeleteAll.setVisibility(View.GONE);
            tvDeleteAll.setTextColor(0xff333333);
            tvDeleteAll.setText(this.context.getString(R.string.calendar_edit_all));
            // "Only this" uses the single-occurrence fetch, which passes is_repeat 0 so the detail
            // screen handles just this occurrence.
            view.findViewById(R.id.tvOnlyThis).setOnClickListener(
                    v -> onEditOnlyThisClick(item, date, bottomDialog, v));
            view.findViewById(R.id.tvThisAndAfter).setOnClickListener(
                    v -> onEditThisAndAfterClick(item, date, bottomDialog, v));
            view.findViewById(R.id.tvDeleteAll).setOnClickListener(
                    v -> onEditAllClick(item, date, bottomDialog, v));

        view.findViewById(R.id.tvCancel).setOnClickListener(v -> onCancelEditClick(bottomDialog, v));
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Activity mActivity = (Activity)context;
                mActivity.findViewById(R.id.dark).setVisibility(View.GONE);
            }
        });
        bottomDialog.showContent(view);
    }

    private static void onCancelEditClick(BottomDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onEditAllClick(ScheduleListRsBean.ScheduleDTO.ItemDTO item, String date, BottomDialog dialog, View v) {
        editAll(item,date);
        dialog.dismiss();
    }

    private void onEditThisAndAfterClick(ScheduleListRsBean.ScheduleDTO.ItemDTO item, String date, BottomDialog dialog, View v) {
        editThisAndAfter(item,date);
        dialog.dismiss();
    }

    private void onEditOnlyThisClick(ScheduleListRsBean.ScheduleDTO.ItemDTO item, String date, BottomDialog dialog, View v) {
        editOnlyThis(item,date);
        dialog.dismiss();
    }

    private void deleteNoRepeat(ScheduleListRsBean.ScheduleDTO.ItemDTO item) {
        // A single entry and one occurrence of a repeating entry are both deleted with scope 1.
        requestDelete(item, 1);
    }
    private void deleteOnlyThis(ScheduleListRsBean.ScheduleDTO.ItemDTO item) {
        requestDelete(item, 1);

    }

    private void editOnlyThis(ScheduleListRsBean.ScheduleDTO.ItemDTO item, String date) {
        // Passes the date field rather than the parameter. showEditDialog received that same
        // field, so the two values match.
        fetchDetailNoRepeatAndOpen(item, this.date, 1);
    }

    private void deleteThisAndAfter(ScheduleListRsBean.ScheduleDTO.ItemDTO item) {
        requestDelete(item, 2);
    }
    private void editThisAndAfter(ScheduleListRsBean.ScheduleDTO.ItemDTO item, String date) {
        fetchDetailAndOpen(item, this.date, 2);
    }

    private void deleteAll(ScheduleListRsBean.ScheduleDTO.ItemDTO item) {
        // Scope 3 is sent for "delete all".
        requestDelete(item, 3);
    }

    private void editAll(ScheduleListRsBean.ScheduleDTO.ItemDTO item, String date ) {
        fetchDetailAndOpen(item, this.date, 3);
    }

    @SuppressLint("CheckResult")
    private void requestDelete(ScheduleListRsBean.ScheduleDTO.ItemDTO item, int scope) {
        AladdinApi.getInstance()
                .deleteSchedule(item.getId(), scope, item.getRemark())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onUpdateResponse(item, scope, response),
                        e -> onRequestError(e));
    }

    /**
     * Code 200 counts as success. The adapter does not remove the item from items itself, so
     * notifyDataSetChanged rebinds whatever the list holds after the listener returns. Any other
     * code shows a toast with the code and message.
     */
    private void onUpdateResponse(ScheduleListRsBean.ScheduleDTO.ItemDTO item, int scope, Response response) throws Exception {
        if (response.getCode() == 200) {
            if (listener != null) {
                listener.onScheduleUpdated(item, scope);
            }
            notifyDataSetChanged();
        } else {
            Toast.makeText(context, "code:" + response.getCode() + " msg:" + response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Errors from the request show a toast. If the throwable has no message, string concatenation
     * shows "null".
     */
    private void onRequestError(Throwable e) throws Exception {
        String msg = e.getMessage();
        e.printStackTrace();
        Toast.makeText(context, " msg:" + msg, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("CheckResult")
    private void fetchDetailAndOpen(ScheduleListRsBean.ScheduleDTO.ItemDTO item, String date, int scope) {
        AladdinApi.getInstance()
                .getScheduleDetail(item.getId(), date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> openScheduleDetail(item, scope, response),
                        e -> logDetailError(e)
                );
    }

    @SuppressLint("CheckResult")
    private void fetchDetailNoRepeatAndOpen(ScheduleListRsBean.ScheduleDTO.ItemDTO item, String date, int scope) {
        AladdinApi.getInstance()
                .getScheduleDetail(item.getId(), date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> openScheduleDetailNoRepeat(item, scope, response),
                        e -> logEditError(e)
                );
    }

    /**
     * Only prints the stack trace; the user sees nothing when the detail fetch fails.
     */
    private static void logDetailError(Throwable e) throws Exception {
        String msg = e.getMessage();
        e.printStackTrace();
    }

    private static void logEditError(Throwable e) throws Exception {
        String msg = e.getMessage();
        e.printStackTrace();
    }

    /**
     * A non-200 code is ignored without any message. The id, remark and name come from the list
     * item, with the name rebuilt untruncated. Timing and repeat fields come from the fetched
     * detail, and status carries the chosen scope. Everything goes into one Bundle under the "Map"
     * extra.
     */
    private void openScheduleDetail(ScheduleListRsBean.ScheduleDTO.ItemDTO item, int scope, Response response) throws Exception {
        if (response.getCode() == 200) {
            ScheduleDetailBean detailBean= (ScheduleDetailBean)response.getData();
            Intent intent = new Intent(context, ScheduleMainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("id",item.getId());
            bundle.putString("remark",item.getRemark());
            bundle.putInt("status", scope);
            if(item.getFrom() == 2){
                bundle.putString("name",item.getName()+context.getString(R.string.calendar_birthday));
            }else {
                bundle.putString("name",item.getName());
            }
            bundle.putInt("icon_url",detailBean.getIcon_id());
            bundle.putInt("time_type",detailBean.getTime_type());
            bundle.putString("start_time",detailBean.getStart_time());
            bundle.putString("end_time",detailBean.getEnd_time());
            bundle.putInt("is_repeat",detailBean.getIs_repeat());
            bundle.putInt("type",detailBean.getType());
            bundle.putInt("interval",detailBean.getInterval());
            bundle.putString("repeat_end_time",detailBean.getRepeat_end_time());
            bundle.putString("week_repeat_info",detailBean.getWeek_repeat_info());
            // Concatenation with "" turns the month repeat type into a string, because it is
            // stored with putString.
            bundle.putString("month_repeat_type",detailBean.getMonth_repeat_type()+"");
            bundle.putString("month_repeat_info",detailBean.getMonth_repeat_info());
            intent.putExtra("Map",bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Builds the same Bundle as openScheduleDetail, except is_repeat is always 0.
     */
    private void openScheduleDetailNoRepeat(ScheduleListRsBean.ScheduleDTO.ItemDTO item, int scope, Response response) throws Exception {
        if (response.getCode() == 200) {
            ScheduleDetailBean detailBean= (ScheduleDetailBean)response.getData();
            Intent intent = new Intent(context, ScheduleMainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("id",item.getId());
            bundle.putString("remark",item.getRemark());
            bundle.putInt("status", scope);
            if(item.getFrom() == 2){
                bundle.putString("name",item.getName()+context.getString(R.string.calendar_birthday));
            }else {
                bundle.putString("name",item.getName());
            }
            bundle.putInt("icon_url",detailBean.getIcon_id());
            bundle.putInt("time_type",detailBean.getTime_type());
            bundle.putString("start_time",detailBean.getStart_time());
            bundle.putString("end_time",detailBean.getEnd_time());
            bundle.putInt("is_repeat",0);
            bundle.putInt("type",detailBean.getType());
            bundle.putInt("interval",detailBean.getInterval());
            bundle.putString("repeat_end_time",detailBean.getRepeat_end_time());
            bundle.putString("week_repeat_info",detailBean.getWeek_repeat_info());
            bundle.putString("month_repeat_type",detailBean.getMonth_repeat_type()+"");
            bundle.putString("month_repeat_info",detailBean.getMonth_repeat_info());
            intent.putExtra("Map",bundle);
            context.startActivity(intent);
        }
    }

}
