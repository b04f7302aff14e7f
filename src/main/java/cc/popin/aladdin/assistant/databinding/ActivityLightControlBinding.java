/*
 * Holds typed references to the views of the light-control screen, so callers reach them as fields
 * instead of looking them up by id. The constructor receives every view the concrete subclass
 * resolves, including containers and a top view. It keeps only the three image buttons, the
 * panels, the overlay and the label and mode views as public final fields; the rest are accepted
 * and not stored. Because the fields are final and set once here, a binding keeps pointing at the
 * same views for its whole lifetime.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.view.LightOverlayView;

public abstract class ActivityLightControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnChangeLight;

  @NonNull
  public final ImageButton btnCloseLight;

  @NonNull
  public final ImageButton btnOpenLight;

  @NonNull
  public final LightOverlayView lightOverlay;

  @NonNull
  public final RelativeLayout lightPanel;

  @NonNull
  public final RelativeLayout llLightEnergySleep;

  @NonNull
  public final RelativeLayout rlLightControl;

  @NonNull
  public final TextView tvBrighter;

  @NonNull
  public final TextView tvColder;

  @NonNull
  public final TextView tvDarker;

  @NonNull
  public final TextView tvLightAllOn;

  /**
   * Declared as a Button even though its name suggests a text view, and the same holds for
   * tvSleepMode.
   */
  @NonNull
  public final Button tvLowEnergy;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final Button tvSleepMode;

  @NonNull
  public final TextView tvWarmer;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields it tracks.
   * The subclass passes 0. The parameters must keep this order, because the subclass fills them
   * positionally from its binding array.
   */
  protected ActivityLightControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnChangeLight, ImageButton btnCloseLight, ImageButton btnOpenLight,
      LightOverlayView lightOverlay, RelativeLayout lightPanel, LinearLayout llChangeLight,
      LinearLayout llCloseLight, LinearLayout llLightControl, RelativeLayout llLightEnergySleep,
      LinearLayout llOpenLight, RelativeLayout rlLightControl, TextView tvBrighter,
      TextView tvColder, TextView tvDarker, TextView tvLightAllOn, Button tvLowEnergy,
      TextView tvNight, Button tvSleepMode, TextView tvWarmer, View vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeLight = btnChangeLight;
    this.btnCloseLight = btnCloseLight;
    this.btnOpenLight = btnOpenLight;
    this.lightOverlay = lightOverlay;
    this.lightPanel = lightPanel;
    this.llLightEnergySleep = llLightEnergySleep;
    this.rlLightControl = rlLightControl;
    this.tvBrighter = tvBrighter;
    this.tvColder = tvColder;
    this.tvDarker = tvDarker;
    this.tvLightAllOn = tvLightAllOn;
    this.tvLowEnergy = tvLowEnergy;
    this.tvNight = tvNight;
    this.tvSleepMode = tvSleepMode;
    this.tvWarmer = tvWarmer;
  }
}
