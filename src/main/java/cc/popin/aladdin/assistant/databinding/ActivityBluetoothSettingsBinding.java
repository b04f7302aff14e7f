/*
 * Declares the binding base for the Bluetooth settings screen and exposes only rootLayout as a
 * field. Its constructor still receives the toolbar, switches, device list and texts in a fixed
 * order from the subclass, but keeps none of them, so those views are not reachable through this
 * binding's fields.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.popin.aladdin.assistant.view.SwitchView;

public abstract class ActivityBluetoothSettingsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Parameter order must match the subclass's casts. Here rootLayout comes first, unlike the
     * other screens where the root sits mid-list.
     */
    protected ActivityBluetoothSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rootLayout, FrameLayout flSwitchBluetooth, RelativeLayout flSwitchFound,
            ImageView ivBack, View line, LinearLayout llLinkList, RecyclerView rcvLinkList,
            SwitchView swSwitchBluetooth, SwitchView swSwitchFound, Toolbar toolbar, TextView tvBottomText01,
            TextView tvBottomText02, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
