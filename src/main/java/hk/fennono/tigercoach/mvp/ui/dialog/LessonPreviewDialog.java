/*
 * Presents a titled, vertically scrolling list of lesson actions in a centred dialog that is 80
 * percent of the screen width. The constructor stores the title and the list. onCreate inflates
 * the layout, sizes the window and calls setupViews, which binds them to a LessonActionAdapter.
 * updateData later replaces the title and, for a non-empty list, the adapter's data.
 */
package hk.fennono.tigercoach.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.LessonActionEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.LessonActionAdapter;
import hk.fennono.tigercoach.mvp.ui.decoration.LinearDividerDecoration;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;

public class LessonPreviewDialog extends Dialog {
    private Context context;

    TextView titleView;
    RecyclerView actionList;
    private LessonActionAdapter adapter;
    private List<LessonActionEntity> actions;
    private String title;

    public LessonPreviewDialog(@NonNull Context context, String title, List<LessonActionEntity> actions) {
        // Delegates to the two-argument constructor to set the context field, then stores the
        // title and actions that setupViews reads during onCreate.
        this(context, R.style.course_order_Dialog);
        this.actions = actions;
        this.title = title;
    }

    public LessonPreviewDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_lesson_preview, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);


        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;

        // The width is a fraction of the screen width in pixels; for example, 1080 px gives (int)
        // 864.0 = 864 px. Only gravity and width are changed, and the other window attributes keep
        // their values.
        final int width = DensityUtils.getScreenWidth(context);
        params.width = (int) (width * 0.8);
        window.setAttributes(params);

        titleView = view.findViewById(R.id.tv_name);
        actionList = view.findViewById(R.id.rv_lesson_actions);

        setupViews();
    }


    private void setupViews() {
        titleView.setText(title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The adapter gets the list stored by the constructor, so a list passed there shows as
        // soon as the dialog is created.
        adapter = new LessonActionAdapter(context, actions, null);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        actionList.setLayoutManager(layoutManager);
        // Spaces the rows by 8 dp, converted to pixels for the current screen density.
        actionList.addItemDecoration(new LinearDividerDecoration(0, DensityUtils.dp2px(context, 8)));
        actionList.setAdapter(adapter);
    }

    /**
     * Call this only after onCreate, because titleView and adapter are assigned there. The title
     * is always updated, but a list that ViewUtils.isListEmpty reports as empty returns early and
     * keeps the previous rows.
     */
    public void updateData(String title, List<LessonActionEntity> actions) {
        titleView.setText(title);
        if (ViewUtils.isListEmpty(actions))
            return;

        adapter.setData(actions);
    }
}
