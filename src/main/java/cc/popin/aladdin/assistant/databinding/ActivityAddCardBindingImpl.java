/*
 * Binds the add-card layout and sends clicks on its back icon and confirm text to the current
 * listener. The constructor maps twelve slots, creates two click handlers with source ids 1 and 2,
 * and requests a first bind. executeBindings installs those handlers when flag 0x2 is set, and
 * onClick reads mListener at the moment of each click. Because that read happens at click time,
 * changing the listener needs no reinstall of handlers.
 */
package cc.popin.aladdin.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.mvvm.ui.activity.AddCardActivity;

import com.stripe.android.view.CardMultilineWidget;

import callback.ClickHandler;

public class ActivityAddCardBindingImpl extends ActivityAddCardBinding implements ClickHandler.ClickListener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 3 to 11 are assigned by id. Slots 0, 1 and 2 (root, back icon, confirm text) are
    // filled by mapBindings without id entries, which is why those three get setTag(null) below.
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.line, 5);
    sViewsWithIds.put(R.id.card_multiline_widget, 6);
    sViewsWithIds.put(R.id.ll_add_card_bottom_tips, 7);
    sViewsWithIds.put(R.id.iv_add_card_visa, 8);
    sViewsWithIds.put(R.id.iv_add_card_, 9);
    sViewsWithIds.put(R.id.iv_add_card_amex, 10);
    sViewsWithIds.put(R.id.guildline, 11);
  }

  // listeners
  @Nullable
  private final View.OnClickListener mCallback2;

  /**
   * mCallback1 serves the back icon and mCallback2 the confirm text; each one reaches onClick with
   * its own source id.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * Bit 0x1 means the listener changed and bit 0x2 means the whole layout must be rebound; -1 sets
   * both.
   */
  private long mDirtyFlags = -1L;

  public ActivityAddCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityAddCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (CardMultilineWidget) bindings[6], (Guideline) bindings[11], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[8], (ImageView) bindings[1], (View) bindings[5], (LinearLayout) bindings[7], (Toolbar) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (ConstraintLayout) bindings[0]);
    this.ivBack.setTag(null);
    this.tvConfirm.setTag(null);
    this.root.setTag(null);
    setRootTag(root);
    mCallback2 = new ClickHandler(this, 2);
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x2 is set, so the next bind pass installs the click handlers.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the listener, and any other id is refused with false. A value of another
    // type throws ClassCastException at the cast.
    if (1 == variableId) {
      setListener((cc.popin.aladdin.mvvm.ui.activity.AddCardActivity.CardActions) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable cc.popin.aladdin.mvvm.ui.activity.AddCardActivity.CardActions Listener) {
    this.mListener = Listener;
    synchronized (this) {
      // Sets only 0x1, so the following bind pass attaches nothing new. For example, flags 0x1
      // drop to 0 with no calls made, and the next click still reaches the new listener through
      // mListener.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers that property 1 changed before the rebind is scheduled.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copies and clears the flags under the lock, so a change made during the pass schedules
      // another one instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.ivBack.setOnClickListener(mCallback1);
      this.tvConfirm.setOnClickListener(mCallback2);
    }
  }

  // callback impls
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Source id 1 (back icon) calls finishActivity and source id 2 (confirm text) calls
    // submitCard. With a null listener the click is ignored.
    switch (sourceId) {
      case 1: {
        cc.popin.aladdin.mvvm.ui.activity.AddCardActivity.CardActions listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

          listener.finishActivity();
        }
        break;
      }
      case 2: {
        cc.popin.aladdin.mvvm.ui.activity.AddCardActivity.CardActions listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

          listener.submitCard();
        }
        break;
      }
    }
  }
}
