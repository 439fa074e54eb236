/*
 * Finds each of the fragment's view fields in the given root view by id, checks its type and
 * stores it in the fragment. unbind later clears those fields and the fragment reference, so this
 * binder no longer holds the fragment and the fragment no longer holds its views.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.tablayout.SegmentTabLayout;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;
import hk.fennono.tigercoach.mvp.ui.view.SearchEditText;

public class MainContactFragment_ViewBinding implements Unbinder {
  /**
   * Target of the bindings; unbind sets it to null, which also marks this binder as already
   * cleared.
   */
  private MainContactFragment fragment;

  /**
   * Each lookup throws when the id is missing from the layout or the view has another type, and
   * the string argument names the field in that error. The layout must therefore contain all
   * sixteen views.
   */
  @androidx.annotation.UiThread
  public MainContactFragment_ViewBinding(MainContactFragment fragment, View source) {
    this.fragment = fragment;
    fragment.rvContact = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    fragment.etContactsSearch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_contacts_search, "field 'etContactsSearch'", SearchEditText.class);
    fragment.root = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    fragment.flparent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flparent'", FrameLayout.class);
    fragment.llEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_contact_empty, "field 'llEmpty'", RelativeLayout.class);
    fragment.tv_add_member = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_add_member, "field 'tv_add_member'", TextView.class);
    fragment.flSearch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.contacts_search_rl, "field 'flSearch'", FrameLayout.class);
    fragment.mTvHuoyue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_huoyue, "field 'mTvHuoyue'", MyNumBoldTextView.class);
    fragment.mRbWeek = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'mRbWeek'", RadioButton.class);
    fragment.mRbMonth = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'mRbMonth'", RadioButton.class);
    fragment.mRgWeekMonth = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rg_week_month, "field 'mRgWeekMonth'", RadioGroup.class);
    fragment.mTvContactActiveNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_contact_active_num, "field 'mTvContactActiveNum'", MyNumBoldTextView.class);
    fragment.mTvContactActiveNumNo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_contact_active_num_no, "field 'mTvContactActiveNumNo'", MyNumBoldTextView.class);
    fragment.mPbContact = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pb_contact, "field 'mPbContact'", ProgressBar.class);
    fragment.mStlContact = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.stl_contact, "field 'mStlContact'", SegmentTabLayout.class);
    fragment.mTvContactAdd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_contact_add, "field 'mTvContactAdd'", TextView.class);
  }

  /**
   * Can run only once: the fragment reference is read and cleared first, so a second call finds
   * null and throws IllegalStateException. Every bound field is then set to null, and any later
   * use of them on the fragment sees null.
   */
  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    MainContactFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.rvContact = null;
    fragment.etContactsSearch = null;
    fragment.root = null;
    fragment.flparent = null;
    fragment.llEmpty = null;
    fragment.tv_add_member = null;
    fragment.flSearch = null;
    fragment.mTvHuoyue = null;
    fragment.mRbWeek = null;
    fragment.mRbMonth = null;
    fragment.mRgWeekMonth = null;
    fragment.mTvContactActiveNum = null;
    fragment.mTvContactActiveNumNo = null;
    fragment.mPbContact = null;
    fragment.mStlContact = null;
    fragment.mTvContactAdd = null;
  }
}
