/*
 * Exposes the navigation icon of the fragment-hosting screen and holds a bindable click handler.
 * The subclass fills the handler through setClickHandler and reads it when the icon is clicked.
 * The fragment container, line, toolbar and title views reach the constructor but are not stored.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import cc.popin.aladdin.mvvm.ui.activity.NavigationActivity;

public abstract class ActivityMainMvvmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView navigationIcon;

  @Bindable
  protected NavigationActivity.ActivityFinisher mClickHandler;

  protected ActivityMainMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView hostFragment, ImageView navigationIcon, View line, Toolbar toolbar,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationIcon = navigationIcon;
  }

  /**
   * Implementations store the handler and schedule a rebind; null is allowed and leaves clicks
   * with no effect.
   */
  public abstract void setClickHandler(@Nullable NavigationActivity.ActivityFinisher clickHandler);
}
