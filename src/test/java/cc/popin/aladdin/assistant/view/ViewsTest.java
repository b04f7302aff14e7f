package cc.popin.aladdin.assistant.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.ActivityAlbumBindBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityArPreviewBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityAtlasSettingBinding;
import cc.popin.aladdin.assistant.databinding.ActivityBluetoothSettingsBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityEditFishBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityScheduleListBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivitySettingsBindingImpl;
import cc.popin.aladdin.assistant.databinding.AlertdialogInputBindingImpl;
import cc.popin.aladdin.assistant.databinding.FragmentFishDetailBindingImpl;

/** The layouts of the bindings that hold the custom views inflate into those bindings; the new views act. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private static Context context() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    private static View inflate(int layout) {
        return LayoutInflater.from(context()).inflate(layout, null, false);
    }

    @Test
    public void layoutsInflateIntoTheirBindings() {
        assertNotNull(new ActivityAlbumBindBindingImpl(null, inflate(R.layout.activity_album_bind)).verificationCodeView);
        assertNotNull(new ActivityArPreviewBindingImpl(null, inflate(R.layout.activity_ar_preview)).tvvMenu);
        assertNotNull(ActivityAtlasSettingBinding.bind(inflate(R.layout.activity_atlas_setting)).numberPicker);
        assertNotNull(new ActivityBluetoothSettingsBindingImpl(null, inflate(R.layout.activity_bluetooth_settings)).getRoot());
        assertNotNull(new ActivityEditFishBindingImpl(null, inflate(R.layout.activity_edit_fish)).getRoot());
        assertNotNull(new ActivityScheduleListBindingImpl(null, inflate(R.layout.activity_schedule_list)).refreshLayout);
        assertNotNull(new ActivitySettingsBindingImpl(null, inflate(R.layout.activity_settings)).swSwitch);
        assertNotNull(new AlertdialogInputBindingImpl(null, inflate(R.layout.alertdialog_input)).editSecurityCode);
        assertNotNull(new FragmentFishDetailBindingImpl(null, inflate(R.layout.fragment_fish_detail)).fishLevelNumText);
    }

    /**
     * These bindings bind their included data-binding layouts through DataBindingUtil, which needs
     * DataBinderMapperImpl (not in the build yet); here only their layouts are inflated.
     */
    @Test
    public void layoutsWithDataBindingIncludesInflate() {
        assertTrue(inflate(R.layout.activity_birthday_edit).findViewById(R.id.btn_birthday_bar_name) instanceof BirthdayRibbonView);
        assertTrue(inflate(R.layout.activity_birthday_setting).findViewById(R.id.btn_birthday_bar_name) instanceof BirthdayRibbonView);
    }

    @Test
    public void switchFlipsOnTapOrAsksItsListener() {
        SwitchView switchView = new SwitchView(context());
        assertFalse(switchView.isOpened());
        switchView.performClick();
        assertTrue(switchView.isOpened());

        List<String> calls = new ArrayList<>();
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onSwitchOn(SwitchView v) {
                calls.add("on");
                v.toggleSwitch(true);
            }

            @Override
            public void onSwitchOff(SwitchView v) {
                calls.add("off");
                v.toggleSwitch(false);
            }
        });
        switchView.performClick();
        assertFalse(switchView.isOpened());
        switchView.performClick();
        assertTrue(switchView.isOpened());
        assertEquals("[off, on]", calls.toString());
    }

    @Test
    public void codeViewShowsEachCharacterInItsBox() {
        VerificationCodeView codeView = new VerificationCodeView(context());
        List<String> finished = new ArrayList<>();
        codeView.setOnCodeFinishListener(new VerificationCodeView.CodeInputListener() {
            @Override
            public void onCodeChanged(View v, String content) {
            }

            @Override
            public void onCodeFinished(View v, String content) {
                finished.add(content);
            }
        });
        codeView.setContent("AB12CD3");
        assertTrue(finished.isEmpty());
        codeView.setContent("AB12CD34X");
        assertEquals("AB12CD34", codeView.getPasetText());
        assertEquals("[AB12CD34]", finished.toString());
        ViewGroup row = (ViewGroup) codeView.getChildAt(0);
        assertEquals(8, row.getChildCount());
        assertEquals("C", ((TextView) row.getChildAt(4)).getText().toString());
    }
}
