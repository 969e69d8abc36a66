/*
 * Abstract binding for a layout that exposes no views as fields; it only passes its three
 * arguments on to ViewDataBinding.
 */
package app.a.teldevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FgmAiVideoPicLayoutBinding extends ViewDataBinding {
  public FgmAiVideoPicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
