/*
 * Dialog fragment that slides up from the bottom, listing strings in a RecyclerView above a cancel
 * button. onCreate sets a no-title style and onCreateView inflates the layout. onViewCreated wires
 * the list and clicks, and onStart pins the window to the bottom at full width with a transparent
 * background and a window animation. Tapping a row reports its position and string to the
 * listener, if one is set, then dismisses; cancel only dismisses.
 */
package cc.popin.aladdin.assistant.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.adapter.BaseAdapter;

public class BottomListDialog extends DialogFragment {

    /**
     * Kept from onCreateView so onViewCreated can look up the list and the cancel button.
     */
    private View contentView;
    private OnItemSelectedListener listener;
    private Bundle data = new Bundle();
    /**
     * -1 matches no adapter position, so by default no row is tinted.
     */
    private int selectedPosition = -1;

    private ItemAdapter adapter = new ItemAdapter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置主题样式
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
    }

    //获得view
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.dialog_list_bottom, container, false);
        // requestWindowFeature throws once the dialog's content exists, and getDialog may be null;
        // either case is caught and printed so the view is still returned.
        try {
            //设置窗口样式
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentView;
    }

    //销毁时
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied in onStart, when the dialog's window exists.
        applyWindowStyle();
    }

    //dialog展示全屏+Gravity底部弹出
    private void applyWindowStyle() {
        // A missing dialog or window surfaces as a NullPointerException, which is printed, leaving
        // the default window attributes.
        try {
            Window window = getDialog().getWindow();
            window.getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;

            //动画
            params.windowAnimations = R.style.DialogWindowStyle;
            window.setAttributes(params);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    //初始化数据
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //xml绑定
        RecyclerView recyclerView = contentView.findViewById(R.id.dialog_item_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        //点击事件
        adapter.setOnItemClickListener(this::handleItemClick);
        contentView.findViewById(R.id.dialog_cancel).setOnClickListener(this::onCancelClicked);
    }

    /**
     * The listener is optional; the dialog dismisses either way.
     */
    private void handleItemClick(View view, int position) {
        if (listener != null) {
            listener.onItemSelected(position, adapter.getItem(position));
        }
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, String item);

    }

    class ItemAdapter extends BaseAdapter<String> {

        @Override
        public void onBindViewHolder(@NonNull MHolder holder, int position) {
            TextView textView = holder.getView(R.id.item_tv);
            textView.setText(getItem(position));
            // A row whose position equals selectedPosition has its text tinted with color_FAC011.
            if (selectedPosition == position) {
                textView.setTextColor(getResources().getColor(R.color.color_FAC011));
            }
            holder.itemView.setOnClickListener(view -> {
                dispatchItemClick(holder, view);
            });
        }

        /**
         * The position is read with getAdapterPosition at click time rather than captured at bind
         * time, so it stays correct after rows shift.
         */
        private void dispatchItemClick(@NonNull MHolder holder, View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        }

        @NonNull
        @Override
        public MHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MHolder holder = new MHolder(LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_item, parent, false));
            return holder;
        }
    }
}
