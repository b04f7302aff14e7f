/*
 * Wraps an inflated activity_choose_photo layout in an object with typed fields for its two text
 * views and a nested binding for its title bar. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each required child by id and, if any is absent, throws an
 * exception that names the missing id. Unlike the data binding classes beside it, this class keeps
 * no dirty flags and never rebinds; it only holds references.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.popin.aladdin.assistant.R;

/**
 * View binding of activity_choose_photo: the included title bar and the two choice texts.
 */
public final class ActivityChoosePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView picClockText;

  @NonNull
  public final TextView takePhotoClockText;

  @NonNull
  public final PageTitleBarBinding titleBar;

  private ActivityChoosePhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView picClockText,
      @NonNull TextView takePhotoClockText, @NonNull PageTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.picClockText = picClockText;
    this.takePhotoClockText = takePhotoClockText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent still supplies
    // matching layout params, and adds the view by hand only if attachToParent is set.
    View root = inflater.inflate(R.layout.activity_choose_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePhotoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and breaks out of the block it
    // still holds the id that failed; for example, it is R.id.tv_take_photo_clock if only the
    // second text is absent.
    int id;
    missingId: {
      id = R.id.tv_pic_clock;
      TextView picClockText = ViewBindings.findChildViewById(rootView, id);
      if (picClockText == null) {
        break missingId;
      }

      id = R.id.tv_take_photo_clock;
      TextView takePhotoClockText = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoClockText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is an included layout, so it is wrapped in its own binding rather than kept
      // as a plain View.
      PageTitleBarBinding binding_titleBar = PageTitleBarBinding.bind(titleBar);

      // The root is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException.
      return new ActivityChoosePhotoBinding((LinearLayout) rootView, picClockText, takePhotoClockText,
          binding_titleBar);
    }
    // getResourceName gives the full package:type/entry name, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
