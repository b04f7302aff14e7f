/*
 * Holds typed references to the views of the activity_schedulemain layout, thirty-four fields in
 * all, and offers the static inflate and bind entry points that return such a binding. Both paths
 * end in the data binding runtime: inflate calls inflateInternal with the layout id, and bind
 * calls the base bind with the same id. The concrete subclass passes each mapped view to the
 * protected constructor, which is the only place the final fields are set. The overloads without a
 * component argument fill it in from DataBindingUtil.getDefaultComponent().
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cc.popin.aladdin.assistant.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivitySchedulemainBinding extends ViewDataBinding {
  /**
   * The two EditText fields, etInterval and etScheduleTitle, are the only editable views here. The
   * binding keeps no text state of its own, so callers read and write them directly.
   */
  @NonNull
  public final EditText etInterval;

  @NonNull
  public final EditText etScheduleTitle;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final LinearLayout llKijunn;

  @NonNull
  public final LinearLayout llKurikaeshi;

  @NonNull
  public final LinearLayout llSyuu;

  /**
   * Unlike the other fields, pageTitleBar is a nested binding object for the title bar view rather
   * than the view itself, so the title bar's own views are reached through it.
   */
  @NonNull
  public final PageTitleBarBinding pageTitleBar;

  @NonNull
  public final TextView tvAllDay;

  @NonNull
  public final TextView tvAllDayDate;

  @NonNull
  public final TextView tvDaily;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvKurikaeshiNashi;

  @NonNull
  public final TextView tvMainen;

  @NonNull
  public final TextView tvMainichi;

  @NonNull
  public final TextView tvMaisyuu;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvNikiKurikaeshi;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPeriodEnd1;

  @NonNull
  public final TextView tvPeriodEnd2;

  @NonNull
  public final TextView tvPeriodStart1;

  @NonNull
  public final TextView tvPeriodStart2;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvStopCustom;

  @NonNull
  public final TextView tvStopNashi;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWednesday;

  @NonNull
  public final TextView tvYoubiKurikaeshi;

  /**
   * vKijunn is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vKijunn;

  /**
   * Parameters are in alphabetical order of field name, and the subclass passes its slot array in
   * exactly this order. Adding or renaming a field means changing both lists together, or views
   * land in the wrong fields.
   */
  protected ActivitySchedulemainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInterval, EditText etScheduleTitle, ImageView ivIcon, ImageView ivTo,
      LinearLayout llKijunn, LinearLayout llKurikaeshi, LinearLayout llSyuu,
      PageTitleBarBinding pageTitleBar, TextView tvAllDay, TextView tvAllDayDate, TextView tvDaily,
      TextView tvFriday, TextView tvKurikaeshiNashi, TextView tvMainen, TextView tvMainichi,
      TextView tvMaisyuu, TextView tvMonday, TextView tvMonthly, TextView tvNikiKurikaeshi,
      TextView tvPeriod, TextView tvPeriodEnd1, TextView tvPeriodEnd2, TextView tvPeriodStart1,
      TextView tvPeriodStart2, TextView tvSaturday, TextView tvStopCustom, TextView tvStopNashi,
      TextView tvSunday, TextView tvThursday, TextView tvTuesday, TextView tvUnit,
      TextView tvWednesday, TextView tvYoubiKurikaeshi, View vKijunn) {
    // The base class receives the component and root first. The subclass passes 0 for
    // _localFieldCount, because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInterval = etInterval;
    this.etScheduleTitle = etScheduleTitle;
    this.ivIcon = ivIcon;
    this.ivTo = ivTo;
    this.llKijunn = llKijunn;
    this.llKurikaeshi = llKurikaeshi;
    this.llSyuu = llSyuu;
    this.pageTitleBar = pageTitleBar;
    this.tvAllDay = tvAllDay;
    this.tvAllDayDate = tvAllDayDate;
    this.tvDaily = tvDaily;
    this.tvFriday = tvFriday;
    this.tvKurikaeshiNashi = tvKurikaeshiNashi;
    this.tvMainen = tvMainen;
    this.tvMainichi = tvMainichi;
    this.tvMaisyuu = tvMaisyuu;
    this.tvMonday = tvMonday;
    this.tvMonthly = tvMonthly;
    this.tvNikiKurikaeshi = tvNikiKurikaeshi;
    this.tvPeriod = tvPeriod;
    this.tvPeriodEnd1 = tvPeriodEnd1;
    this.tvPeriodEnd2 = tvPeriodEnd2;
    this.tvPeriodStart1 = tvPeriodStart1;
    this.tvPeriodStart2 = tvPeriodStart2;
    this.tvSaturday = tvSaturday;
    this.tvStopCustom = tvStopCustom;
    this.tvStopNashi = tvStopNashi;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvUnit = tvUnit;
    this.tvWednesday = tvWednesday;
    this.tvYoubiKurikaeshi = tvYoubiKurikaeshi;
    this.vKijunn = vKijunn;
  }

  @NonNull
  public static ActivitySchedulemainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static ActivitySchedulemainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_schedulemain into root, attaching it only when
    // attachToRoot is true, and returns the binding for the inflated tree.
    return ViewDataBinding.<ActivitySchedulemainBinding>inflateInternal(inflater, R.layout.activity_schedulemain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySchedulemainBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching,
    // so no parent's layout parameters are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static ActivitySchedulemainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySchedulemainBinding>inflateInternal(inflater, R.layout.activity_schedulemain, null, false, component);
  }

  public static ActivitySchedulemainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static ActivitySchedulemainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, so the result is
    // cast to this type.
    return (ActivitySchedulemainBinding)bind(component, view, R.layout.activity_schedulemain);
  }
}
