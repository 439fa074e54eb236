/*
 * Butter Knife binding that sets AdverDetailFragment's ivBig from the iv_big view and clears the
 * field on unbind. The target is nulled on the first unbind, so a second unbind throws
 * IllegalStateException.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.adver;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class AdverDetailFragment_ViewBinding implements Unbinder {
  private AdverDetailFragment target;

  @UiThread
  public AdverDetailFragment_ViewBinding(AdverDetailFragment target, View source) {
    this.target = target;

    target.ivBig = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'ivBig'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdverDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBig = null;
  }
}
