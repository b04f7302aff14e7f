/*
 * Binds the screen with a fragment container and a navigation icon, and routes icon clicks to the
 * click-handler variable. The constructor builds one listener bound to this object. invalidateAll
 * sets the full-rebind bit, and the first executeBindings attaches that listener to the icon.
 * Later clicks reach onClick, which reads the current handler on each call. A replacement set
 * through setClickHandler therefore takes effect without re-attaching, and its 0x1 bit needs no
 * view work.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.mvvm.ui.activity.NavigationActivity;

import callback.ClickHandler;

public class ActivityMainMvvmBindingImpl extends ActivityMainMvvmBinding implements ClickHandler.ClickListener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root and slot 1 the navigation icon, neither listed here, so the ids start at
    // 2.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.line, 4);
    sViewsWithIds.put(R.id.host_fragment, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @Nullable
  private final View.OnClickListener navigationClickListener;

  // bit 0x1: click handler changed, bit 0x2: full rebind
  private long dirtyFlags = -1;

  public ActivityMainMvvmBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: root, icon, and ids 2 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityMainMvvmBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // bindings[1] becomes navigationIcon; the other four slots go to parameters the parent does
    // not store.
    super(bindingComponent, root, 0, (FragmentContainerView) bindings[5]
            , (ImageView) bindings[1]
            , (View) bindings[4]
            , (Toolbar) bindings[2]
            , (TextView) bindings[3]
            );
    // Clears the icon's tag after it has been located in the tree.
    this.navigationIcon.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    navigationClickListener = new ClickHandler(this, 1);
    // Must follow the listener assignment, because the pass it schedules attaches
    // navigationClickListener and would attach null if run first.
    invalidateAll();
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // Copied to a local so the null check and the call use the same reference even if
    // setClickHandler runs meanwhile. The source id is not consulted.
    NavigationActivity.ActivityFinisher clickHandler = this.mClickHandler;
    // With no handler set, a click does nothing.
    if (clickHandler != null) {
      clickHandler.finishActivity();
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-rebind bit. That is enough for executeBindings to attach the listener;
      // the handler bit plays no part in that.
      dirtyFlags = 0x2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 1 is the only variable accepted. Any other id returns false, and a value of the wrong
    // type fails the cast with ClassCastException.
    if (1 == variableId) {
      setClickHandler((NavigationActivity.ActivityFinisher) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable NavigationActivity.ActivityFinisher clickHandler) {
    // The field is written before the flag and the rebind request, so the next pass and any click
    // already see the new handler.
    this.mClickHandler = clickHandler;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll, so a handler set before the first pass does not
      // cancel the listener attachment.
      dirtyFlags |= 0x1;
    }
    // Announces property id 1, the same id setVariable accepts, to any registered property-change
    // callbacks.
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
    synchronized(this) {
      // Snapshot and reset happen together under the lock, so bits set during this pass remain for
      // the next one rather than being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only a full rebind attaches the listener. For example, construction gives 0x2, so the
    // listener is attached. A later setClickHandler gives 0x1, so nothing is done, since onClick
    // reads the field directly.
    if ((dirtyFlags & 0x2) != 0) {
      this.navigationIcon.setOnClickListener(this.navigationClickListener);
    }
  }
}
