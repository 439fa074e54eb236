/*
 * Draws section headers for the action-picking list, grouping consecutive ActionEntity rows by
 * train_bodypart_id from SelectActionAdapter.getActions(). getItemOffsets reserves a headerHeight
 * gap above row 0 and above each row whose body-part id differs from the previous row's, and a
 * one-dp gap above the rest. onDraw repeats the same test to paint either a filled band with the
 * body-part name or a thin line into that gap. The two tests must stay identical, or a header is
 * painted into a gap too small for it.
 */
package hk.fennono.tigercoach.mvp.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.example.mylibrary.util.DensityUtils;
import hk.fennono.tigercoach.mvp.mode.entity.ActionEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.SelectActionAdapter;
import hk.fennono.tigercoach.utils.ThemeColors;

/**
 * 功　能：选择动作时(selectActionAdapter用)显示部位的分组标题
 */
public class BodyPartHeaderDecoration extends RecyclerView.ItemDecoration {
    private Paint textPaint;
    private Paint bgPaint;
    private Rect textBounds;
    /**
     * Replaced in initPaints by the measured height of the sample text.
     */
    private int textPadding = 8;
    private static final int TEXT_SIZE = 14;
    private int headerHeight;    // the header height
    private int textColor;
    private Context context;
    private int dividerHeight;   //每个分割线高度

    public BodyPartHeaderDecoration(Context context) {
        this.context = context;
        // Colors are read from the theme once, here, so the paints keep them until the decoration
        // is recreated.
        textColor = context.getResources().getColor(ThemeColors.getMainTextColor(context));
        initPaints();
    }

    private void initPaints() {
        textPaint = new Paint();
        textPaint.setTextSize(DensityUtils.sp2px(context, TEXT_SIZE));
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);

        bgPaint = new Paint();
        bgPaint.setColor(context.getResources().getColor(ThemeColors.getDividerColor(context)));
        bgPaint.setAntiAlias(true);

        textBounds = new Rect();
        // Sizes headers from a fixed two-character sample: headerHeight is its text height plus
        // that same height above and below, so 20px text gives a 60px header.
        textPaint.getTextBounds("肩部", 0, "肩部".length(), textBounds);
        textPadding = textBounds.height();
        headerHeight = textBounds.height() + (textPadding * 2);
        dividerHeight = DensityUtils.dp2px(context, 1);
    }

    /**
     * 给需要分组的 Item 绘制头部，其余绘制分割线
     **/

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        RecyclerView.LayoutParams layoutParams;
        View view;
        int position;
        for (int i = 0; i < childCount; i++) {
            view = parent.getChildAt(i);
            layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();

            // Views without an adapter position, which report -1, get nothing drawn.
            if (position > -1) {
                if (position == 0) {  //第一个为头部
                    drawHeader(canvas, left, right, view, layoutParams, position, parent);
                } else {
                    //大于第一个但和上一个position的数据类型不同的
                    //判断上一个的position的部位类型和本position部位类型是否一致，不一致的就添加头部
                    if (((SelectActionAdapter) parent.getAdapter()).getActions().get(position) != null &&
                            (!((ActionEntity) ((SelectActionAdapter) parent.getAdapter()).getActions().get(position)).getTrain_bodypart_id()
                                    .equals(((ActionEntity) ((SelectActionAdapter) parent.getAdapter()).getActions().get((position - 1))).getTrain_bodypart_id()))) {
                        drawHeader(canvas, left, right, view, layoutParams, position, parent);
                    } else { //类型一样直接画分割线
                        drawDivider(canvas, left, right, view, layoutParams, position, parent);
                    }
                }
            }
        }
    }

    private void drawDivider(Canvas canvas, int left, int right, View view, RecyclerView.LayoutParams layoutParams, int position, RecyclerView parent) {
        // The line runs along the row's top edge inside the one-dp gap, starting 50dp from the
        // left and ending at the row's width.
        canvas.drawLine(DensityUtils.dp2px(context, 50), view.getTop(), (view.getWidth()), view.getTop() + dividerHeight, bgPaint);

    }

    /**
     * 为分组头部或分割线预留顶部偏移
     **/
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // With no actions, the method returns and keeps the zero offsets set by super.
        if (((SelectActionAdapter) parent.getAdapter()).getActions().size() <= 0) {
            return;
        }
        if (position > -1) {
            if (position == 0) { // 第一个为头部
                outRect.set(0, headerHeight, 0, 0);
            } else {
                if (((SelectActionAdapter) parent.getAdapter()).getActions().get(position) != null &&
                        !((ActionEntity) ((SelectActionAdapter) parent.getAdapter()).getActions().get(position)).getTrain_bodypart_id()
                                .equals(((ActionEntity) ((SelectActionAdapter) parent.getAdapter()).getActions().get((position - 1))).getTrain_bodypart_id())) {
                    outRect.set(0, headerHeight, 0, 0);
                } else {
                    outRect.set(0, dividerHeight, 0, 0);
                }
            }
        }
    }

    /**
     * 绘制分组头部
     **/
    private void drawHeader(Canvas canvas, int left, int right, View view, RecyclerView.LayoutParams layoutParams, int position, RecyclerView parent) {
        String label;
        // A body-part name that is blank after trimming draws nothing, although getItemOffsets
        // still reserved the header gap above this row.
        if (TextUtils.isEmpty(((ActionEntity) ((SelectActionAdapter) parent.getAdapter()).getActions().get(position)).getTrain_bodypart().trim())) {
            return;
        } else {
            label = ((ActionEntity) ((SelectActionAdapter) parent.getAdapter()).getActions().get(position)).getTrain_bodypart().trim();
        }

        if (!TextUtils.isEmpty(label)) {
            // 画一个方块
            canvas.drawRect(0, view.getTop() - headerHeight, view.getWidth(), view.getTop(),
                    bgPaint);
            textPaint.getTextBounds(label, 0, label.length(), textBounds);// 测量字体的宽度
            // Baseline is view top minus topMargin minus (headerHeight/2 - textHeight/2); with top
            // 200, margin 0, header 60 and text 20 it is 180, so the text spans about 160 to 180
            // and sits centered in the 140 to 200 band.
            canvas.drawText(label, view.getPaddingLeft() + DensityUtils.sp2px(context, 10), view.getTop() - layoutParams.topMargin - (
                    headerHeight / 2 - textBounds.height() / 2), textPaint);// 绘制HeaderTag
        } else {
            return;
        }
    }
}
