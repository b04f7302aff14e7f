/*
 * Shows schedules grouped by date. Each ScheduleDTO row shows its date as MM/dd with a localized
 * weekday, colored one way for today, another for past dates and a third for later ones. Each row
 * holds a nested ScheduleListItemAdapter for that date's items. When a nested item reports an
 * action, the handler removes matching items from every date group in the list, drops groups left
 * empty, asks ScheduleListActivity to reload and refreshes this adapter.
 */
package cc.popin.aladdin.assistant.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.ScheduleListActivity;
import cc.popin.aladdin.assistant.aladdinid.entity.ScheduleListRsBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScheduleListAdapter extends RecyclerView.Adapter<ScheduleListVH> {
    /**
     * Shared with the caller, not copied. The action handler removes items and groups from it in
     * place.
     */
    List<ScheduleListRsBean.ScheduleDTO> schedules;
    ScheduleListVH lastHolder;
    String logTag = "Adapter";
    /**
     * Set from the parent in onCreateViewHolder and read by onBindViewHolder for weekday strings.
     */
    Context context;

    public ScheduleListAdapter(List<ScheduleListRsBean.ScheduleDTO> schedules){
        this.schedules = schedules;
    }

    /**
     * Returns the flat index of the first item, counted across all groups in order, whose id and
     * remark both equal the target's, or -1 if there is none. With groups of sizes 2 and 3 and the
     * match as the second item of the second group, count reaches 3. Stored items must have a
     * non-null remark.
     */
    private int findItemIndex(ScheduleListRsBean.ScheduleDTO.ItemDTO target){
        int count = 0;
        boolean findIt = false;
        // The labeled break leaves both loops at the first match, so count stops at that item's
        // index.
        loop:
        for(ScheduleListRsBean.ScheduleDTO scheduleDTO : schedules){
            List<ScheduleListRsBean.ScheduleDTO.ItemDTO> list = scheduleDTO.getList();
            for(ScheduleListRsBean.ScheduleDTO.ItemDTO itemDTO : list){
                if(itemDTO.getId() == target.getId()
                    && itemDTO.getRemark().equals(target.getRemark())){
                    findIt = true;

                    break loop;
                } else {
                   count++;
                }
            }
        }

        if(findIt){
            return count;
        } else {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleListVH holder, int position) {
        // yyyy-MM-dd
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date();
        // The cutoff is today at 00:00:01 in the default time zone; parsed dates earlier than it
        // count as past.
        today.setHours(0);
        today.setMinutes(0);
        today.setSeconds(1);

        // Today as a yyyy-MM-dd string, compared as text with the schedule's own date string.
        String strToday = sdf.format(new Date());

        //MM/dd(Day)
        try {
            // Schedule dates must be yyyy-MM-dd. A date that fails to parse goes to the catch,
            // which shows the raw string and sets no color.
            Date date = sdf.parse(schedules.get(position).getDate());
            // Sunday comes first because Date.getDay() returns 0 for Sunday through 6 for
            // Saturday, and that value indexes this array.
            String[] dayArray = new String[]{
                    context.getString(R.string.calendar_week_Sun),
                    context.getString(R.string.calendar_week_Mon),
                    context.getString(R.string.calendar_week_Tues),
                    context.getString(R.string.calendar_week_Wed),
                    context.getString(R.string.calendar_week_Thur),
                    context.getString(R.string.calendar_week_Fri),
                    context.getString(R.string.calendar_week_Sat),
            };
            // The same formatter switches to MM/dd after parsing, so the label is month/day
            // followed by the weekday string in parentheses.
            sdf.applyPattern("MM/dd");
            String dateInfo = sdf.format(date) +"("+dayArray[date.getDay()]+")";
            holder.date.setText(dateInfo);

            // Today is matched by string first. Its parsed midnight is also before the 00:00:01
            // cutoff, so without this check it would be colored as past.
            if(strToday.equals(schedules.get(position).getDate())){//today
                holder.date.setTextColor(0xFFFAC011);
            } else if(date.before(today)){ //before today
                holder.date.setTextColor(0XFF999999);
            } else { //after today
                holder.date.setTextColor(0XFF333333);
            }

        } catch (ParseException e) {
            e.printStackTrace();
            holder.date.setText(schedules.get(position).getDate());
        }

        // A new layout manager and nested adapter are made on every bind, bound to this group's
        // item list and date.
        holder.scheduleItems.setLayoutManager(new LinearLayoutManager(holder.date.getContext()));
        ScheduleListItemAdapter adapter =
                new ScheduleListItemAdapter(schedules.get(position).getList(), schedules.get(position).getDate());
        adapter.setOnItemActionListener(new ScheduleListItemAdapter.OnItemActionListener() {
            @Override
            public void onScheduleUpdated(ScheduleListRsBean.ScheduleDTO.ItemDTO updated, int actionId) {
                int count = 0;
                List<ScheduleListRsBean.ScheduleDTO.ItemDTO> selected = new ArrayList<>();

                // Action 1 collects every item in any group with the same id and remark, then
                // removes each one from every group's list.
                if(actionId == 1){
                    String remark = updated.getRemark();
                    int id = updated.getId();
                    for (ScheduleListRsBean.ScheduleDTO scheduleDTO : schedules) {
                        List<ScheduleListRsBean.ScheduleDTO.ItemDTO> list = scheduleDTO.getList();
                        for (ScheduleListRsBean.ScheduleDTO.ItemDTO itemDTO : list) {
                            if(itemDTO.getId() == id && remark.equals(itemDTO.getRemark())) {
                                selected.add(itemDTO);
                            }
                        }
                    }

                    for(ScheduleListRsBean.ScheduleDTO.ItemDTO itemDTO : selected){
                        for (ScheduleListRsBean.ScheduleDTO scheduleDTO : schedules) {
                            scheduleDTO.getList().remove(itemDTO);
                        }
                    }
                } else if(actionId == 2){
                    // Action 2 removes items with the updated id whose flat index is at or after
                    // the updated item's index, and leaves earlier ones. For example, id 7 at flat
                    // indices 1, 4 and 6, with the updated item at 4, removes those at 4 and 6.
                    // count here advances exactly as in findItemIndex.
                    int updateId = findItemIndex(updated);
                    // Nothing changes when the updated item cannot be found.
                    if(updateId == -1){ return;}

                    //remove this item and the following ones with the same id
                    for (ScheduleListRsBean.ScheduleDTO scheduleDTO : schedules) {
                        List<ScheduleListRsBean.ScheduleDTO.ItemDTO> list = scheduleDTO.getList();
                        for (ScheduleListRsBean.ScheduleDTO.ItemDTO itemDTO : list) {
                            if(itemDTO.getId() == updated.getId()) {
                                if(count >= updateId){
                                    selected.add(itemDTO);
                                }
                            }
                            count++;
                        }
                    }

                    for(ScheduleListRsBean.ScheduleDTO.ItemDTO itemDTO : selected){
                        for (ScheduleListRsBean.ScheduleDTO scheduleDTO : schedules) {
                            Log.i(logTag, "remove item="+itemDTO.toString());
                            scheduleDTO.getList().remove(itemDTO);
                        }
                    }
                } else if(actionId == 3){
                    //remove all with given id
                    for (ScheduleListRsBean.ScheduleDTO scheduleDTO : schedules) {
                        List<ScheduleListRsBean.ScheduleDTO.ItemDTO> list = scheduleDTO.getList();
                        for (ScheduleListRsBean.ScheduleDTO.ItemDTO itemDTO : list) {
                            // Unlike action 1, remarks are ignored here; the id alone decides.
                            if(itemDTO.getId() == updated.getId()) {
                                    selected.add(itemDTO);
                            }
                        }
                    }

                    for(ScheduleListRsBean.ScheduleDTO.ItemDTO itemDTO : selected){
                        for (ScheduleListRsBean.ScheduleDTO scheduleDTO : schedules) {
                            scheduleDTO.getList().remove(itemDTO);
                        }
                    }
                }

                // Groups emptied by the removals are collected first and removed afterwards, so
                // schedules is not changed while it is being looped over.
                List<ScheduleListRsBean.ScheduleDTO> remove = new ArrayList<>();
                for(ScheduleListRsBean.ScheduleDTO scheduleDTO : schedules){
                    if(scheduleDTO.getList().size() == 0) {
                        remove.add(scheduleDTO);
                    }
                }
                for(ScheduleListRsBean.ScheduleDTO scheduleDTO : remove){
                    schedules.remove(scheduleDTO);
                }

                ((ScheduleListActivity)context).reloadSchedules();

                // The activity reload is requested before this adapter redraws from the already
                // pruned list.
                notifyDataSetChanged();
            }
        });
        holder.scheduleItems.setAdapter(adapter);
    }

    @NonNull
    @Override
    public ScheduleListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The Context stored here is used for the weekday strings in onBindViewHolder and cast to
        // ScheduleListActivity by the action handler.
        context = parent.getContext();
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule, parent,false);
        lastHolder = new ScheduleListVH(rootView);
        return lastHolder;
    }

    @Override
    public int getItemCount() {
        Log.i(logTag, "getItemCount "+schedules.size());
        return schedules.size();
    }
}
