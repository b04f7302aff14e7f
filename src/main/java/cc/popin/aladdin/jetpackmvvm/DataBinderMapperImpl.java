/*
 * Resolves data-binding lookups for the player-control layout only. getDataBinder builds its
 * binding when the root view carries the expected layout tag, and getLayoutId maps that tag back
 * to the layout. Any other layout or tag yields null or 0.
 */
package cc.popin.aladdin.jetpackmvvm;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.jetpackmvvm.databinding.ViewPlayerControlBindingImpl;

/**
 * Maps the jetpackmvvm module's one bound layout, the player controls, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.view_player_control) {
      Object tag = view.getTag();
      // The root's tag names the inflated layout variant. A missing or unknown tag throws instead
      // of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/view_player_control_0".equals(tag)) {
        return new ViewPlayerControlBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for view_player_control is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/view_player_control_0".equals(tag) ? R.layout.view_player_control : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is the catch-all binding id "_all"; no other id is known.
    return localId == 0 ? "_all" : null;
  }
}
