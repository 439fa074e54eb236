/*
 * Shows a full-width dialog pinned to the bottom of the screen, over a blurred copy of a view
 * supplied by the caller, where the user types a query and picks one contact from the filtered
 * results. The constructor stores the activity and the contact source and sizes the window. It
 * then calls createContentView, which inflates the layout and runs initViews to set up debounced
 * filtering, the adapter and click handling. Each debounced query runs the matcher in
 * filterContacts over the source list and replaces the adapter's contents, and clearing the box
 * empties the list at once. Tapping a row dismisses the dialog and passes that row's ContactEntity
 * to the listener; tapping the blurred area only dismisses.
 */
package hk.fennono.tigercoach.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.example.mylibrary.base.BaseRecyclerAdapter;
import com.example.mylibrary.util.RxViews;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.ContactAdapter2;
import hk.fennono.tigercoach.mvp.ui.view.BlurringView;
import hk.fennono.tigercoach.utils.PinyinUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的联系人搜索对话框
 */
public class ContactSearchDialog extends Dialog {
    /**
     * Same value as ViewGroup.LayoutParams.MATCH_PARENT, used so the window spans the full screen
     * width.
     */
    public static final int matchParent = -1;

    protected Activity activity;
    /**
     * Optional; when it is null, choosing a contact only dismisses the dialog.
     */
    private ContactSelectListener selectListener;

    private RecyclerView contactList;
    private EditText searchInput;
    private LinearLayoutManager layoutManager;
    private ContactAdapter2 contactAdapter;
    private List<ContactEntity> contacts;//搜索源

    public void setSelectListener(ContactSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Runs from createContentView during construction, after contacts has been assigned, so the
     * filter receives the caller's list rather than null.
     */
    protected void initViews(final Context context, View popupView) {
        contactList = popupView.findViewById(R.id.rv_contact);
        searchInput = popupView.findViewById(R.id.et_contacts_search);

        // The result consumer reads the contactAdapter field at the moment it runs, not at
        // registration, so it uses the adapter that is assigned a few lines below.
        filterContacts(searchInput, contacts);

        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Starts with an empty list, so nothing is shown until a non-blank query produces matches.
        contactAdapter = new ContactAdapter2(activity, new ArrayList<ContactEntity>());
        contactList.setLayoutManager(layoutManager);
        contactList.setAdapter(contactAdapter);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A blank or whitespace-only box clears the list at once instead of waiting for
                // the debounced filter, which would also yield an empty list.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    contactAdapter.setContacts(new ArrayList<ContactEntity>());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        contactAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // The dialog is dismissed before the listener is notified, and data is cast to
                // ContactEntity because the adapter was built over a ContactEntity list.
                dismiss();
                if (selectListener != null) {
                    selectListener.onSelect((ContactEntity) data);
                }
            }
        });

    }

    public ContactSearchDialog(@NonNull Activity activity, View view, List<ContactEntity> contacts) {
        // Contacts must be stored before createContentView runs, because initViews passes this
        // list to the filter.
        super(activity, R.style.course_order_Dialog);
        this.activity = activity;
        this.contacts = contacts;
        // Any failure while setting up the window or content is printed and swallowed, which
        // leaves the dialog without a content view.
        try {
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width and content height; createContentView applies these later through
            // setAttributes.
            lp.width = matchParent;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            View popupView = createContentView(activity, view, R.layout.dialog_search_contact, window, lp);
            setContentView(popupView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View createContentView(Context context, View rootView, int resID, Window dialogWindow, WindowManager.LayoutParams lp) {
        View contentView = View.inflate(context, resID, null);


        BlurringView blurringView = (BlurringView) contentView.findViewById(R.id.blurring_view);

        // Runs before the blur is set up, so the list, the search box and their listeners exist
        // before the view is returned.
        initViews(context, contentView);

        //first set the blurred view
        blurringView.setBlurredView(rootView, Color.WHITE);
        blurringView.invalidate(); //start blurring the view


        // A measure spec of 0 means UNSPECIFIED, so the content reports its natural size before
        // the window attributes are applied.
        contentView.measure(0, 0);
        dialogWindow.setAttributes(lp);

        // The blurred area acts as the outside of the sheet, and tapping it closes the dialog
        // without selecting anything.
        blurringView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return contentView;
    }

    @Override
    public void show() {
        super.show();
    }


    public interface ContactSelectListener {

        void onSelect(ContactEntity item);
    }

    /**
     * 联系人过滤
     */
    public void filterContacts(EditText searchEdit, final List<ContactEntity> source) {
        // Each debounced text value is mapped to a new list built from source, and the consumer
        // then replaces the adapter's contents with that list.
        RxViews.bindDebouncedText(searchEdit, new Function<CharSequence, Observable<List<ContactEntity>>>() {
            @Override
            public Observable<List<ContactEntity>> apply(CharSequence charSequence) throws Exception {
                List<ContactEntity> result = new ArrayList<>();
                // A null or empty source, or a blank query, always yields an empty result list.
                if (ViewUtils.isListEmpty(source) || TextUtils.isEmpty(charSequence.toString().trim())) {
                    return Observable.just(result);
                }
                for (ContactEntity contactEntity : source) {
                    // Null entries, null names and names that are blank after trimming are
                    // skipped, so they never appear in the results.
                    if (contactEntity == null || contactEntity.getCustomer_name() == null) {
                        continue;
                    }
                    String name = contactEntity.getCustomer_name().trim();
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }
                    // The match is a case-sensitive substring test of the untrimmed query against
                    // the trimmed name or against PinyinUtils.toPinyin of that name; for example,
                    // the query 张 keeps 张三, while a query with a leading space only matches text
                    // that contains that space.
                    if (name.contains(charSequence) || PinyinUtils.toPinyin(name).contains(charSequence)) {
                        result.add(contactEntity);
                    }
                }
                return Observable.just(result);
            }
        }, new Consumer<List<ContactEntity>>() {
            @Override
            public void accept(List<ContactEntity> filterItems) throws Exception {
                contactAdapter.setContacts(filterItems);
            }
        });
    }
}
