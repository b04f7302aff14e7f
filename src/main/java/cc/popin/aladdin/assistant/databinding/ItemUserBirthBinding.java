/*
 * Declares the public view fields for the user-birth item layout and the static ways to obtain a
 * binding for it. The inflate overloads without a component fill in DataBindingUtil's default
 * component and delegate to the versions that take one. Those inflate R.layout.item_user_birth
 * through ViewDataBinding.inflateInternal. The bind overloads work the same way, but for a view
 * that was already inflated from that layout. The concrete subclass passes the views to the
 * protected constructor, which stores them in these final fields.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cc.popin.aladdin.assistant.R;
import de.hdodenhof.circleimageview.CircleImageView;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemUserBirthBinding extends ViewDataBinding {
  /**
   * Typed as the circle image view from the de.hdodenhof library; the subclass casts the view
   * found under iv_avatar to this type.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final ImageView displayInfoIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView tipsTextSecond;

  protected ItemUserBirthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TextView dayText, ImageView displayInfoIcon, ImageView editIcon,
      TextView nameText, TextView tipsText, TextView tipsTextSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.dayText = dayText;
    this.displayInfoIcon = displayInfoIcon;
    this.editIcon = editIcon;
    this.nameText = nameText;
    this.tipsText = tipsText;
    this.tipsTextSecond = tipsTextSecond;
  }

  @NonNull
  public static ItemUserBirthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static ItemUserBirthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the new view take its layout parameters from root; when attachToRoot is
    // true, the view is also added to root.
    return ViewDataBinding.<ItemUserBirthBinding>inflateInternal(inflater, R.layout.item_user_birth, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static ItemUserBirthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated view is left detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemUserBirthBinding>inflateInternal(inflater, R.layout.item_user_birth, null, false, component);
  }

  public static ItemUserBirthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static ItemUserBirthBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this abstract type.
    return (ItemUserBirthBinding)bind(component, view, R.layout.item_user_birth);
  }
}
