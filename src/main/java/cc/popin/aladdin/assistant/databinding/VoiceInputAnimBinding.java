/*
 * Wraps an inflated layout whose root is a LinearLayout holding 29 image views: one centre streak
 * and fourteen on each side. The static bind method is the only way to build an instance. It looks
 * up each required view by id under the given root, and it calls the private constructor only when
 * every lookup succeeds. The first lookup that comes back null ends the search and becomes a
 * NullPointerException naming that view's resource. Once built, the object exposes only the root,
 * through getRoot.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.popin.aladdin.assistant.R;

/**
 * Implements the view binding contract, so code holding a ViewBinding can get the root view
 * without knowing this layout.
 */
public final class VoiceInputAnimBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, set once in the constructor and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from bind, which passes only views it has found. Only rootView
   * is stored; the 29 ImageView arguments are not kept in fields.
   */
  private VoiceInputAnimBinding(@NonNull LinearLayout rootView, @NonNull ImageView micStreakCenter,
      @NonNull ImageView micStreakL1, @NonNull ImageView micStreakL10,
      @NonNull ImageView micStreakL11, @NonNull ImageView micStreakL12,
      @NonNull ImageView micStreakL13, @NonNull ImageView micStreakL14,
      @NonNull ImageView micStreakL2, @NonNull ImageView micStreakL3,
      @NonNull ImageView micStreakL4, @NonNull ImageView micStreakL5,
      @NonNull ImageView micStreakL6, @NonNull ImageView micStreakL7,
      @NonNull ImageView micStreakL8, @NonNull ImageView micStreakL9,
      @NonNull ImageView micStreakR1, @NonNull ImageView micStreakR10,
      @NonNull ImageView micStreakR11, @NonNull ImageView micStreakR12,
      @NonNull ImageView micStreakR13, @NonNull ImageView micStreakR14,
      @NonNull ImageView micStreakR2, @NonNull ImageView micStreakR3,
      @NonNull ImageView micStreakR4, @NonNull ImageView micStreakR5,
      @NonNull ImageView micStreakR6, @NonNull ImageView micStreakR7,
      @NonNull ImageView micStreakR8, @NonNull ImageView micStreakR9) {
    this.rootView = rootView;
  }

  /**
   * Narrows the return type from View to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the views under rootView against the expected ids and wraps them. rootView must be the
   * LinearLayout at the top of the layout, because it is cast to that type once every lookup
   * passes; a root of another type fails with a ClassCastException at that point.
   */
  @NonNull
  public static VoiceInputAnimBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup leave with a single break. That skips the return,
    // so control falls through to the error path with id still holding the id that failed.
    missingId: {
      // Lookups run in a fixed order: the centre first, then the left streaks, then the right
      // ones. Each side is sorted by name as text, so 10 to 14 come right after 1 and before 2.
      id = R.id.mic_streak_center;
      ImageView micStreakCenter = ViewBindings.findChildViewById(rootView, id);
      if (micStreakCenter == null) {
        break missingId;
      }

      id = R.id.mic_streak_l_1;
      ImageView micStreakL1 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakL1 == null) {
        break missingId;
      }

      id = R.id.mic_streak_l_10;
      ImageView micStreakL10 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakL10 == null) {
        break missingId;
      }

      id = R.id.mic_streak_l_11;
      ImageView micStreakL11 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakL11 == null) {
        break missingId;
      }

      id = R.id.mic_streak_l_12;
      ImageView micStreakL12 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakL12 == null) {
        break missingId;
      }

      id = R.id.mic_streak_l_13;
      ImageView micStreakL13 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakL13 == null) {
        break missingId;
      }

      id = R.id.mic_streak_l_14;
      ImageView micStreakL14 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakL14 == null) {
        break missingId;
      }

      // Left streaks 2 through 9 follow 10 to 14. For example, with both l_2 and l_10 absent, the
      // break happens at l_10, and the message names that one.
      id = R.id.mic_streak_l_2;
      ImageView micStreakL2 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakL2 == null) {
        break missingId;
      }

      id = R.id.mic_streak_l_3;
      ImageView micStreakL3 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakL3 == null) {
        break missingId;
      }

      id = R.id.mic_streak_l_4;
      ImageView micStreakL4 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakL4 == null) {
        break missingId;
      }

      id = R.id.mic_streak_l_5;
      ImageView micStreakL5 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakL5 == null) {
        break missingId;
      }

      id = R.id.mic_streak_l_6;
      ImageView micStreakL6 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakL6 == null) {
        break missingId;
      }

      id = R.id.mic_streak_l_7;
      ImageView micStreakL7 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakL7 == null) {
        break missingId;
      }

      id = R.id.mic_streak_l_8;
      ImageView micStreakL8 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakL8 == null) {
        break missingId;
      }

      id = R.id.mic_streak_l_9;
      ImageView micStreakL9 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakL9 == null) {
        break missingId;
      }

      // The right-side streaks repeat the left-side order: r_1 first, then r_10 to r_14, then r_2
      // to r_9.
      id = R.id.mic_streak_r_1;
      ImageView micStreakR1 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakR1 == null) {
        break missingId;
      }

      id = R.id.mic_streak_r_10;
      ImageView micStreakR10 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakR10 == null) {
        break missingId;
      }

      id = R.id.mic_streak_r_11;
      ImageView micStreakR11 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakR11 == null) {
        break missingId;
      }

      id = R.id.mic_streak_r_12;
      ImageView micStreakR12 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakR12 == null) {
        break missingId;
      }

      id = R.id.mic_streak_r_13;
      ImageView micStreakR13 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakR13 == null) {
        break missingId;
      }

      id = R.id.mic_streak_r_14;
      ImageView micStreakR14 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakR14 == null) {
        break missingId;
      }

      id = R.id.mic_streak_r_2;
      ImageView micStreakR2 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakR2 == null) {
        break missingId;
      }

      id = R.id.mic_streak_r_3;
      ImageView micStreakR3 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakR3 == null) {
        break missingId;
      }

      id = R.id.mic_streak_r_4;
      ImageView micStreakR4 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakR4 == null) {
        break missingId;
      }

      id = R.id.mic_streak_r_5;
      ImageView micStreakR5 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakR5 == null) {
        break missingId;
      }

      id = R.id.mic_streak_r_6;
      ImageView micStreakR6 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakR6 == null) {
        break missingId;
      }

      id = R.id.mic_streak_r_7;
      ImageView micStreakR7 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakR7 == null) {
        break missingId;
      }

      id = R.id.mic_streak_r_8;
      ImageView micStreakR8 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakR8 == null) {
        break missingId;
      }

      id = R.id.mic_streak_r_9;
      ImageView micStreakR9 = ViewBindings.findChildViewById(rootView, id);
      if (micStreakR9 == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null. The cast to LinearLayout happens here,
      // after the id checks.
      return new VoiceInputAnimBinding((LinearLayout) rootView, micStreakCenter, micStreakL1,
          micStreakL10, micStreakL11, micStreakL12, micStreakL13, micStreakL14, micStreakL2,
          micStreakL3, micStreakL4, micStreakL5, micStreakL6, micStreakL7, micStreakL8, micStreakL9,
          micStreakR1, micStreakR10, micStreakR11, micStreakR12, micStreakR13, micStreakR14,
          micStreakR2, micStreakR3, micStreakR4, micStreakR5, micStreakR6, micStreakR7, micStreakR8,
          micStreakR9);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message points at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any streak view cannot produce a binding at all, rather than a partial one
    // with null views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
