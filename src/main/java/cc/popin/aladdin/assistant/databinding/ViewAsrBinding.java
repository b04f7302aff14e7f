/*
 * Abstract base for a voice input layout that exposes one included sub-binding, voiceAnim, which
 * the subclass sets once through the protected constructor.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewAsrBinding extends ViewDataBinding {
  @NonNull
  public final VoiceInputAnimBinding voiceAnim;

  protected ViewAsrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VoiceInputAnimBinding voiceAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voiceAnim = voiceAnim;
  }
}
