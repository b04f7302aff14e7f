/*
 * Abstract data-binding base for the device setup screen. It covers the start, searching, result,
 * Wi-Fi list, Wi-Fi credential, configuring and per-device finish panels. Its constructor takes
 * every view, but it keeps only the two included sub-layout bindings as fields. The concrete
 * subclass observes those two bindings and cascades rebinds into them.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.popin.aladdin.assistant.view.NumView;

public abstract class ActivityNewDevicesBinding extends ViewDataBinding {

  /**
   * Binding of the included bind-aladdin layout. The subclass registers it as contained, so its
   * own rebinds run through this parent.
   */
  @NonNull
  public final LayoutBindAladdinBinding bindAladdin;

  /**
   * Binding of the included search-device-list layout. It is handled the same way as bindAladdin
   * and watched as local field 1.
   */
  @NonNull
  public final LayoutSearchDeviceListBinding searchDeviceList;

  protected ActivityNewDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd, ImageView btnChangePassType, TextView btnChangeWifi, ImageView btnClearPwd,
      TextView btnConfig, TextView btnFinishAladdin1, TextView btnFinishAladdin2,
      TextView btnFinishAladdinVase, TextView btnScanRetry, TextView btnWifiScanRetry,
      RelativeLayout curSelDeviceAladdin, RelativeLayout curSelDeviceAladdin2,
      RelativeLayout curSelDeviceAladdinVase, TextView ivAladdin1Item01, TextView ivAladdin1Item02,
      TextView ivAladdin2Item01, TextView ivAladdin2Item02, TextView ivAladdin2Item03,
      TextView ivAladdin2Item04, TextView ivAladdinVaseItem01, TextView ivAladdinVaseItem02,
      ImageView ivBack, ImageView ivSearch, LayoutBindAladdinBinding bindAladdin,
      LayoutSearchDeviceListBinding searchDeviceList, View line, LinearLayout llNoResult,
      LinearLayout llResult, RelativeLayout llSearching, LinearLayout llStart,
      RelativeLayout llWifi, LinearLayout llWifiConfiging, LinearLayout llWifiList, NumView numDot,
      EditText passwordEditText, ProgressBar progressBar, RecyclerView rcvSpeakerDevices,
      RecyclerView rcvWifi, RelativeLayout rlPassword, EditText ssidEditText, Toolbar toolbar,
      TextView tvAladdin1Title, TextView tvAladdin2Title, TextView tvAladdinVaseTitle,
      TextView tvDesc, TextView tvPasswordTitle, TextView tvQuestion, TextView tvSearchTitle,
      TextView tvSkip, TextView tvSpeakerConfig, TextView tvTitle, TextView txtOutput,
      TextView txtOutputCopy, TextView txtSpeakerFound) {
    // _localFieldCount sizes the base's observer table. The subclass passes 2, one per included
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bindAladdin = bindAladdin;
    this.searchDeviceList = searchDeviceList;
  }

}
