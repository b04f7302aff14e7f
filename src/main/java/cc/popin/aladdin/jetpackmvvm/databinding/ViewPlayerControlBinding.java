/*
 * Exposes the player-control layout's views as final fields: the duration and title texts, the
 * loading bar, the play and pause icons, the root layout and the seek bar. A subclass looks the
 * views up and passes them to the constructor, which also hands the binding component, the root
 * and the number of observed fields to ViewDataBinding.
 */
package cc.popin.aladdin.jetpackmvvm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPlayerControlBinding extends ViewDataBinding {

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ProgressBar exoLoad;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final RelativeLayout rlControlRoot;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView titleText;

  /**
   * Each field is set once here and never changes, so callers may keep references to the views.
   */
  protected ViewPlayerControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView durationText, ProgressBar exoLoad, ImageView exoPause, ImageView exoPlay,
      RelativeLayout rlControlRoot, SeekBar seekBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationText = durationText;
    this.exoLoad = exoLoad;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.rlControlRoot = rlControlRoot;
    this.seekBar = seekBar;
    this.titleText = titleText;
  }
}
