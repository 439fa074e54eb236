/*
 * Connects the member-selection fragment's view fields to the views in its inflated layout, and
 * sends clicks on the add-member view to onViewClicked. The constructor must run on the UI thread
 * after inflation. unbind reverses every assignment and removes the click listener, and it can run
 * only once per binding.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.SearchEditText;

public class SelectCourseMemberFragment_ViewBinding implements Unbinder {
  private SelectCourseMemberFragment target;

  private View addMemberView;

  @UiThread
  public SelectCourseMemberFragment_ViewBinding(final SelectCourseMemberFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.tvSelectMember = Utils.findRequiredViewAsType(source, R.id.tv_select_member, "field 'tvSelectMember'", TextView.class);
    target.rvSelectContact = Utils.findRequiredViewAsType(source, R.id.rv_select_contact, "field 'rvSelectContact'", RecyclerView.class);
    target.llSelectLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_layout, "field 'llSelectLayout'", LinearLayout.class);
    target.etLessonSearch = Utils.findRequiredViewAsType(source, R.id.et_lesson_search, "field 'etLessonSearch'", SearchEditText.class);
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_contact_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    // The clickable view is kept in a field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_add_member, "method 'onViewClicked'");
    addMemberView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive right after one has been handled,
    // so a double tap opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseMemberFragment target = this.target;
    // Clearing target right after this check makes a second unbind call throw instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectMember = null;
    target.rvSelectContact = null;
    target.llSelectLayout = null;
    target.etLessonSearch = null;
    target.rvContact = null;
    target.rlEmpty = null;
    target.llData = null;

    // Removing the listener ends the reference the anonymous click handler holds to the fragment.
    addMemberView.setOnClickListener(null);
    addMemberView = null;
  }
}
