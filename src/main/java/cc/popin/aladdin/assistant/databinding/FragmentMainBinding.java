/*
 * Holds typed references to a layout's bottom navigation bar and its pager as final fields. A
 * subclass constructor fills them once, and ViewDataBinding keeps the root and the rebinding
 * state.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ViewPager2 mainViewpager;

  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, ViewPager2 mainViewpager) {
    // Java requires super to run first, so the root and field count are recorded before either
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.mainViewpager = mainViewpager;
  }
}
