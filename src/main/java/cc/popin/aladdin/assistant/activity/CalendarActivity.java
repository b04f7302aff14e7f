/*
 * Shows a date-and-time picker as a dialog pinned to the bottom of the screen, opened from a
 * single button. The picker is built once in onCreate, and each button tap only displays it.
 * Confirming a selection formats the chosen Date and shows it in a toast, while wheel changes and
 * cancel taps are only logged.
 */
package cc.popin.aladdin.assistant.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import cc.popin.aladdin.assistant.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

/**
 * The onClick it implements does nothing; the button gets its own anonymous listener in onCreate
 * instead.
 */
public class CalendarActivity extends BaseActivity implements View.OnClickListener{

    private Button button;
    /**
     * Built once by showTimePicker and reused on every tap, so the same wheels and dialog settings
     * apply each time.
     */
    private TimePickerView timePicker;

    /**
     * Uses a fresh formatter on each call and the device's default time zone. It gives
     * year-month-day, then 24-hour hours, minutes and seconds, each zero-padded, so three in the
     * afternoon comes out as 15:00:00.
     */
    private String formatDate(Date date){
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    private void showTimePicker(){

        final Dialog mDialog;
        // Selecting a date shows it in a toast. The six flags in setType follow the same
        // column order as setLabel. The first and last columns are hidden, so their labels are
        // never shown.
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Toast.makeText(CalendarActivity.this, formatDate(date), Toast.LENGTH_SHORT).show();
                Log.i("pvTime", "onTimeSelect");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{false, true, true, true, true, false})
                .setLabel("年", "月", "", "", "  ", "秒")
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2f)
                .isCyclic(false)
                .isAlphaGradient(true);

        // build() only creates the picker; nothing is displayed until show() is called from the
        // button listener.
        timePicker = builder.build();

        mDialog = timePicker.getDialog();//获取dialog，重新设置了dialog的大小和位置
        // The dialog tweaks below run only when the picker hands back a dialog, and the window
        // changes need a non-null window as well.
        if (mDialog != null) {
            // Full width, content height and pinned to the bottom; the zero side margins keep the
            // picker running edge to edge.
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            final Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the activity behind the dialog to 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    private void bindViews(){
        button = findViewById(R.id.botton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        bindViews();
        // Builds the picker before the click listener is attached, so a tap only has to show it.
        showTimePicker();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker.show(v);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
