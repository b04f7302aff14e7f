/*
 * Shows HolidayBean entries from a RequestHolidayInfo as cards. Each card shows a name, a
 * month-day date with constellation text, a day count or a today label, and an avatar. addItem,
 * updateItem and removeItem change that data list in place. addItem and updateItem then re-sort
 * it, and all three refresh the RecyclerView and log a stats event carrying the new list size and
 * parameters built from the list. setHolidayInfo swaps in a new backing object and sorts its list.
 * Taps on a card go to a BirthInfoActionListener together with the bound position and bean.
 */
package cc.popin.aladdin.assistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.common.RemoteControlStats;
import app.util.StoragePaths;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.adapter.entity.HolidayBean;
import cc.popin.aladdin.assistant.databinding.ItemUserBirthBinding;
import cc.popin.aladdin.assistant.socket.protocol.RequestHolidayInfo;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.DateUtils;

import app.stats.EventParams;

import java.io.File;
import java.util.Collections;

public class BirthInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Every method reads and changes entries through getDataList() on this object; the adapter
     * keeps no list of its own.
     */
    private RequestHolidayInfo holidayInfo;

    private BirthInfoActionListener listener;

    public BirthInfoAdapter(Context context, RequestHolidayInfo holidayInfo, BirthInfoActionListener listener) {
        this.context = context;
        this.holidayInfo = holidayInfo;
        this.listener = listener;
    }

    public void addItem(HolidayBean bean) {
        holidayInfo.getDataList().add(bean);
        // Collections.sort uses HolidayBean's natural ordering, so HolidayBean must implement
        // Comparable. The whole set is refreshed because the new item can land at any index.
        Collections.sort(holidayInfo.getDataList());
        notifyDataSetChanged();

        // Logs the same stats event as updateItem and removeItem, with the list size as a string,
        // so three entries give "3".
        if (holidayInfo != null && holidayInfo.getDataList() != null)
            RemoteControlStats.logKeyStrings7(160, String.valueOf(holidayInfo.getDataList().size()), null, null, null, EventParams.fromHolidayList(holidayInfo.getDataList()), EventParams.commonParams());
    }

    /**
     * Replaces the first bean whose id matches and stops there. The list is re-sorted afterwards
     * because the replacement may sort differently. If no id matches, the list is only re-sorted
     * and refreshed.
     */
    public void updateItem(long id, HolidayBean bean) {
        for (int i = 0; i < holidayInfo.getDataList().size(); i++) {
            HolidayBean birthInfo = holidayInfo.getDataList().get(i);
            if (birthInfo.getId() == id) {
                holidayInfo.getDataList().set(i, bean);
                notifyItemChanged(i);
                break;
            }
        }
        Collections.sort(holidayInfo.getDataList());
        notifyDataSetChanged();

        if (holidayInfo != null && holidayInfo.getDataList() != null)
            RemoteControlStats.logKeyStrings7(160, String.valueOf(holidayInfo.getDataList().size()), null, null, null, EventParams.fromHolidayList(holidayInfo.getDataList()), EventParams.commonParams());
    }

    /**
     * Returns a removed bean whose id matched, or null when nothing matched. The stats event and
     * the refresh run in both cases.
     */
    public HolidayBean removeItem(long id) {
        HolidayBean result = null;
        for (int i = 0; i < holidayInfo.getDataList().size(); i++) {
            HolidayBean birthInfo = holidayInfo.getDataList().get(i);
            if (birthInfo.getId() == id) {
                result = birthInfo;
                holidayInfo.getDataList().remove(i);
            }
        }

        if (holidayInfo != null && holidayInfo.getDataList() != null)
            RemoteControlStats.logKeyStrings7(160, String.valueOf(holidayInfo.getDataList().size()), null, null, null, EventParams.fromHolidayList(holidayInfo.getDataList()), EventParams.commonParams());

        notifyDataSetChanged();

        return result;
    }

    /**
     * Unlike the item methods, this logs no stats event. The argument and its list must be
     * non-null, because the sort runs with no check.
     */
    public void setHolidayInfo(RequestHolidayInfo holidayInfo) {
        this.holidayInfo = holidayInfo;
        Collections.sort(holidayInfo.getDataList());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null object, a null list and an empty list all give zero rows.
        if (holidayInfo == null || holidayInfo.getDataList() == null ||
                holidayInfo.getDataList().size() == 0) {
            return 0;
        }
        return holidayInfo.getDataList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated through DataBindingUtil so that onBindViewHolder can get the binding
        // back from itemView with getBinding.
        ItemUserBirthBinding birthInfoBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_user_birth, parent, false);
        return new BirthInfoViewHolder(birthInfoBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A view without a binding is left unbound.
        ItemUserBirthBinding itemUserBirthBinding = DataBindingUtil.getBinding(holder.itemView);
        if (itemUserBirthBinding == null) {
            return;
        }

        if (holidayInfo == null || holidayInfo.getDataList() == null ||
                holidayInfo.getDataList().size() == 0) {
            return;
        }

        HolidayBean holidayBean = holidayInfo.getDataList().get(position);
        itemUserBirthBinding.nameText.setText(holidayBean.getUserName());

        // The day text is the month-day date, a space, then the constellation derived from the
        // same timestamp.
        String dateText = DateUtils.timeStamp2DateMD(holidayBean.getTime(), null) + " "
                + DateUtils.getConstellation(holidayBean.getTime());
        itemUserBirthBinding.dayText.setText(dateText);

        // This value drives the tips text below. Zero shows the today string and hides the second
        // line; any other value is shown as a number, with the later string on the second line.
        int tipDays = DateUtils.getBirthDay(DateUtils.timeStamp2DateYMD(holidayBean.getTime(), null));

        //image missing from the holiday folder is loaded from the cache directory
        if (holidayBean.getImgMd5List() != null && !holidayBean.getImgMd5List().isEmpty()) {
            // Only the first entry of the MD5 list is used, as the file name in both directories.
            File file = new File(StoragePaths.holidayDir, holidayBean.getImgMd5List().get(0));

            if (file.exists()) {
                Glide.with(context)
                        .load(file)
                        .into(itemUserBirthBinding.avatar);
            } else {
                file = new File(context.getCacheDir(), holidayBean.getImgMd5List().get(0));
                Glide.with(context)
                        .load(file)
                        .into(itemUserBirthBinding.avatar);
            }
        }

        if (tipDays == 0) {
            itemUserBirthBinding.tipsText.setText(context.getString(R.string.birth_day_today));
            itemUserBirthBinding.tipsTextSecond.setVisibility(View.GONE);
        } else {
            itemUserBirthBinding.tipsText.setText(String.valueOf(tipDays));
            itemUserBirthBinding.tipsTextSecond.setVisibility(View.VISIBLE);
            itemUserBirthBinding.tipsTextSecond.setText(context.getString(R.string.birth_day_later));
        }

        // position and holidayBean are captured at bind time, so the callback receives the values
        // from this bind.
        itemUserBirthBinding.displayInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(position, holidayBean);
                }
            }
        });

        View.OnClickListener avatarOnclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCardClick(position, holidayBean);
                }
            }
        };

        // The edit icon and the whole card share one listener, and both report onCardClick. Only
        // displayInfoIcon reports onActionClick.
        itemUserBirthBinding.editIcon.setOnClickListener(avatarOnclickListener);
        itemUserBirthBinding.getRoot().setOnClickListener(avatarOnclickListener);
    }

    public static class BirthInfoViewHolder extends RecyclerView.ViewHolder {

        public BirthInfoViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives card taps (card body or edit icon) and info-icon taps, each with the bound position
     * and bean.
     */
    public interface BirthInfoActionListener {
        void onCardClick(int position, HolidayBean holidayBean);

        void onActionClick(int position, HolidayBean holidayBean);
    }
}
