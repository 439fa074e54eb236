package hk.fennono.tigercoach.mvp.ui.fragment.adver;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.at;
import androidx.annotation.i;

import butterknife.Unbinder;
import butterknife.internal.e;

import hk.fennono.tigercoach.R;

/**
 * Binds ivBig from the inflated view. unbind clears it and may run only once.
 */
public class AdverDetailFragment_ViewBinding implements Unbinder {
  private AdverDetailFragment target;

  @at
  public AdverDetailFragment_ViewBinding(AdverDetailFragment target, View source) {
    this.target = target;

    target.ivBig = e.b(source, R.id.iv_big, "field 'ivBig'", ImageView.class);
  }

  @Override
  @i
  public void unbind() {
    AdverDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.ivBig = null;
  }
}
