/*
 * Holds a private copy of the items a RecyclerView shows and answers count and item lookups from
 * it. Subclasses create and fill MHolder rows, reading child views by id through getView. They
 * report clicks through the shared onItemClickListener field, which stays null until
 * setOnItemClickListener is called.
 */
package cc.popin.aladdin.assistant.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items (setList replaces them), with an item click listener
 * that subclasses call.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.MHolder> {

    private final List<T> items = new ArrayList<>();

    protected OnItemClickListener onItemClickListener;

    /**
     * Copies the given items, so later edits to the caller's list do not reach the adapter; null
     * simply empties it, and then every row is redrawn.
     */
    public void setList(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class MHolder extends RecyclerView.ViewHolder {

        public MHolder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            return (V) itemView.findViewById(id);
        }

        public TextView getTextView(int id) {
            return getView(id);
        }
    }
}
