package cc.popin.aladdin.assistant;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;

import cc.popin.aladdin.assistant.databinding.ActivityMainMvvmBinding;
import cc.popin.aladdin.mvvm.ui.activity.NavigationActivity;
import standin.webapi.StandInWebApi;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Every layout of the binding mapper inflates into its binding, with every bound view there. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesWithAllItsViews() throws Exception {
        // A bare AppCompatActivity gives a context and theme with no screen logic of the app's
        // own, so a failure points at the layout.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // layoutIds is a private static field of the generated mapper, so it is read by reflection
        // with a null receiver; its keys are layout resource ids.
        Field ids = DataBinderMapperImpl.class.getDeclaredField("layoutIds");
        ids.setAccessible(true);
        android.util.SparseIntArray layouts = (android.util.SparseIntArray) ids.get(null);
        // Failures are collected rather than asserted one by one, so a single run reports every
        // broken layout, each prefixed with its resource entry name.
        List<String> broken = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            int layout = layouts.keyAt(i);
            String name = activity.getResources().getResourceEntryName(layout);
            try {
                // A fresh FrameLayout parent with attach set to true gives the root real
                // LayoutParams; a null result means the layout produced no binding.
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layout, new FrameLayout(activity), true);
                if (binding == null) {
                    broken.add(name + ": no binding");
                    continue;
                }
                // Running the pending bindings evaluates the layout's expressions now, so an
                // expression that throws is caught below.
                binding.executePendingBindings();
                // Walks from the concrete binding class up to, but not including, ViewDataBinding,
                // so views declared in a generated base class are checked as well.
                for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                    for (Field field : type.getDeclaredFields()) {
                        if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())
                                && field.get(binding) == null) {
                            broken.add(name + ": " + field.getName() + " missing");
                        }
                    }
                }
            } catch (RuntimeException e) {
                broken.add(name + ": " + e);
            }
        }
        // The size floor stops the test from passing with nothing checked if the table comes back
        // empty or short; the message shows the actual count.
        assertTrue(String.valueOf(layouts.size()), layouts.size() >= 124);
        assertTrue(String.join("\n", broken), broken.isEmpty());
    }

    /**
     * The apps screen hands its finisher to its binding as a variable; only the executed bindings
     * put the click on the back icon, so a tap closes the screen.
     */
    @Test
    public void aBindingVariableActsOnceTheBindingsRun() throws Exception {
        try (StandInWebApi ignored = StandInWebApi.start(18080)) {
            NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
            // Idling lets queued main-thread work, such as the binding's pending update, run
            // before the click is made.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            // findBinding starts at the toolbar and finds the binding of the activity's layout
            // that contains it.
            ActivityMainMvvmBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.toolbar));
            binding.navigationIcon.performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
