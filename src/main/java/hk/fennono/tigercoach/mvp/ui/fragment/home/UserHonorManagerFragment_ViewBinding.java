/*
 * Wires the honor manager fragment's layout into the fragment's view fields and sends clicks from
 * seven views to one handler, the fragment's onViewClicked(View), which has to tell the views
 * apart by the view it receives. The constructor must run on the UI thread once the layout exists.
 * It looks up each required view in source, casts it where the fragment holds a typed field, and
 * keeps its own reference to every clickable view. unbind later uses those references to detach
 * the listeners and clears the fragment's fields. unbind may run only once, because a second call
 * throws.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class UserHonorManagerFragment_ViewBinding implements Unbinder {
  private UserHonorManagerFragment target;

  /**
   * Each of these fields holds a clickable view only so that unbind can remove its listener, since
   * some of these views have no field on the fragment.
   */
  private View viewTvHonorDate;

  private View viewIvAddHonor;

  private View viewIvAddTrain;

  private View viewTvHonorAdd;

  private View viewTvTrainAdd;

  private View viewIvDateNext;

  private View viewTvSave;

  @UiThread
  public UserHonorManagerFragment_ViewBinding(final UserHonorManagerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view is
    // not an EditText. A layout without any of these ids therefore fails here, not later in the
    // fragment.
    target.etUserHonorName = Utils.findRequiredViewAsType(source, R.id.et_user_honor_name, "field 'etUserHonorName'", EditText.class);
    // The view is found untyped first, because it is used both as the tvHonorDate field and as the
    // click source. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_honor_date, "field 'tvHonorDate' and method 'onViewClicked'");
    target.tvHonorDate = Utils.castView(view, R.id.tv_honor_date, "field 'tvHonorDate'", TextView.class);
    viewTvHonorDate = view;
    // The anonymous listener captures target, so each clickable view keeps the fragment reachable
    // until unbind clears the listener. The debouncing base class drops repeat clicks that arrive
    // in quick succession before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_honor, "field 'ivAddHonor' and method 'onViewClicked'");
    target.ivAddHonor = Utils.castView(view, R.id.iv_add_honor, "field 'ivAddHonor'", ImageView.class);
    viewIvAddHonor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_train, "field 'ivAddTrain' and method 'onViewClicked'");
    target.ivAddTrain = Utils.castView(view, R.id.iv_add_train, "field 'ivAddTrain'", ImageView.class);
    viewIvAddTrain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RecyclerView fields are bound without listeners, so unbind only needs to null them.
    target.rvCurrHonor = Utils.findRequiredViewAsType(source, R.id.rv_curr_honor, "field 'rvCurrHonor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_honor_add, "field 'tvHonorAdd' and method 'onViewClicked'");
    target.tvHonorAdd = Utils.castView(view, R.id.tv_honor_add, "field 'tvHonorAdd'", TextView.class);
    viewTvHonorAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHonors = Utils.findRequiredViewAsType(source, R.id.rv_honors, "field 'rvHonors'", RecyclerView.class);
    target.etUserTrainName = Utils.findRequiredViewAsType(source, R.id.et_user_train_name, "field 'etUserTrainName'", EditText.class);
    target.rvCurrTrains = Utils.findRequiredViewAsType(source, R.id.rv_curr_trains, "field 'rvCurrTrains'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_train_add, "field 'tvTrainAdd' and method 'onViewClicked'");
    target.tvTrainAdd = Utils.castView(view, R.id.tv_train_add, "field 'tvTrainAdd'", TextView.class);
    viewTvTrainAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTrains = Utils.findRequiredViewAsType(source, R.id.rv_trains, "field 'rvTrains'", RecyclerView.class);
    // vLine stays a plain View, so no type check or cast is applied.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // iv_date_next and tv_save exist here only as click sources. The fragment gets no field for
    // them, and the view lives only in viewIvDateNext or viewTvSave.
    view = Utils.findRequiredView(source, R.id.iv_date_next, "method 'onViewClicked'");
    viewIvDateNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is nulled before anything else. A second
    // unbind then sees null and throws instead of clearing twice.
    UserHonorManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserHonorName = null;
    target.tvHonorDate = null;
    target.ivAddHonor = null;
    target.ivAddTrain = null;
    target.rvCurrHonor = null;
    target.tvHonorAdd = null;
    target.rvHonors = null;
    target.etUserTrainName = null;
    target.rvCurrTrains = null;
    target.tvTrainAdd = null;
    target.rvTrains = null;
    target.vLine = null;

    // Clearing the listeners drops the references from the views back to the fragment. Nulling the
    // view fields then releases the views held by this binding.
    viewTvHonorDate.setOnClickListener(null);
    viewTvHonorDate = null;
    viewIvAddHonor.setOnClickListener(null);
    viewIvAddHonor = null;
    viewIvAddTrain.setOnClickListener(null);
    viewIvAddTrain = null;
    viewTvHonorAdd.setOnClickListener(null);
    viewTvHonorAdd = null;
    viewTvTrainAdd.setOnClickListener(null);
    viewTvTrainAdd = null;
    viewIvDateNext.setOnClickListener(null);
    viewIvDateNext = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
