/*
 * Groups notification items in a RecyclerView by when they were received. It compares each item's
 * receive time with the one before it: a new day gets a full header with a date title and a time,
 * a later time on the same day gets only a centred time label, and anything else gets a plain gap.
 * getItemOffsets reserves the space above each item and onDraw paints into that same space, so the
 * two must use matching branch conditions and heights. One shared Paint is switched between title
 * and subtitle styles before every measurement and draw, and it keeps whichever style was set
 * last.
 */
package hk.fennono.tigercoach.mvp.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.adapter.NotifyMessageAdapter;
import hk.fennono.tigercoach.utils.DateUtils;

/**
 * 时间线装饰器
 */

public class DateHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Text sizes are in sp and are converted to pixels each time a paint style is applied.
     */
    private static final int   TITLE_TEXT_SIZE    = 14;
    private static final int   SUBTITLE_TEXT_SIZE = 12;

    /**
     * Gap in pixels (10dp) between the title line and the time line, and also added once above and
     * once below the text in a full header.
     */
    public  int                cardPadding;
    private int                headerHeight;
    private int                compactHeaderHeight;
    private int                sectionMargin      = 8;
    private int                gap;
    private Rect               textBounds;
    private Paint              textPaint;
    private Context            context;
    private int                titleColor;
    private int                subtitleColor;
    private int                titleHeight;
    private int                subtitleHeight;

    public DateHeaderDecoration(Context context) {
        this.context = context;
        this.titleColor = Color.BLACK;
        this.subtitleColor = Color.parseColor("#999999");
        initSizes();
    }

    /**
     * The sample string is measured once in each style to get fixed line heights, so header sizes
     * do not change with the actual text. The title style must be set before the first measurement
     * and the subtitle style before the second, and the paint is left in subtitle style
     * afterwards.
     */
    private void initSizes() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        setTitlePaint();
        cardPadding = DensityUtils.dp2px(context, 10);
        gap = DensityUtils.dp2px(context, 20);
        textBounds = new Rect();
        textPaint.getTextBounds("2019年2月4日", 0, "2019年2月4日".length(), textBounds);
        titleHeight = textBounds.height();
        setSubtitlePaint();
        textPaint.getTextBounds("2019年2月4日", 0, "2019年2月4日".length(), textBounds);
        subtitleHeight = textBounds.height();
        // Worked example at 3x density, assuming a 40px title and a 34px subtitle: cardPadding 30
        // and gap 60 give 40 + 34 + 60 + 60 = 194px for a full header.
        headerHeight = titleHeight + subtitleHeight + 2 * cardPadding + gap;
        // With the same numbers, 34 + 2 * 60 = 154px: the time line with a gap above and below it.
        compactHeaderHeight = subtitleHeight + gap * 2;
    }

    private void setTitlePaint() {
        textPaint.setTextSize(DensityUtils.sp2px(context, TITLE_TEXT_SIZE));
        textPaint.setColor(titleColor);
    }

    private void setSubtitlePaint() {
        textPaint.setTextSize(DensityUtils.sp2px(context, SUBTITLE_TEXT_SIZE));
        textPaint.setColor(subtitleColor);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int position = params.getViewAdapterPosition();

            // Position 0 always gets a full header. Every later item is compared with the item
            // before it, and only the current item is checked for null.
            if (position > -1) {
                if (position == 0) {
                    drawHeader(canvas, left, right, child, params, position, parent);
                } else {
                    // A full header is drawn when DateUtils.isSameDay is false for the two receive
                    // times; otherwise a time label is drawn only when DateUtils.isCloseInTime is
                    // false.
                    if (((NotifyMessageAdapter) parent.getAdapter()).getData().get(position) != null &&
                            !DateUtils.isSameDay(((NotifyMessageAdapter) parent.getAdapter()).getData().get(position).getRecievetime(), ((NotifyMessageAdapter) parent.getAdapter()).getData().get(position - 1).getRecievetime())
                    ) {
                        drawHeader(canvas, left, right, child, params, position, parent);
                    } else if (((NotifyMessageAdapter) parent.getAdapter()).getData().get(position) != null &&
                            !DateUtils.isCloseInTime(((NotifyMessageAdapter) parent.getAdapter()).getData().get(position).getRecievetime(), ((NotifyMessageAdapter) parent.getAdapter()).getData().get(position - 1).getRecievetime())
                    ) {
                        drawTime(canvas, left, right, child, params, position, parent);
                    }
                }
            }
        }
    }

    /**
     * Heights here must match what onDraw paints: headerHeight, compactHeaderHeight or gap, chosen
     * by the same tests in the same order.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewAdapterPosition();

        // With no data, nothing is set beyond the zero offsets from super.
        if (((NotifyMessageAdapter) parent.getAdapter()).getData().size() <= 0) return;

        if (position > -1) {
            if (position == 0) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                if (((NotifyMessageAdapter) parent.getAdapter()).getData().get(position) != null &&
                        !DateUtils.isSameDay(((NotifyMessageAdapter) parent.getAdapter()).getData().get(position).getRecievetime(), ((NotifyMessageAdapter) parent.getAdapter()).getData().get(position - 1).getRecievetime())) {
                    outRect.set(0, headerHeight, 0, 0);
                } else if (((NotifyMessageAdapter) parent.getAdapter()).getData().get(position) != null &&
                        !DateUtils.isCloseInTime(((NotifyMessageAdapter) parent.getAdapter()).getData().get(position).getRecievetime(), ((NotifyMessageAdapter) parent.getAdapter()).getData().get(position - 1).getRecievetime())) {
                    outRect.set(0, compactHeaderHeight, 0, 0);
                } else {
                    outRect.set(0, gap, 0, 0);
                }
            }
        }
    }

    /**
     * The time is formatted from a millisecond timestamp and centred across the child's width,
     * measured from x = 0 rather than from child.getLeft().
     */
    private void drawTime(Canvas canvas, int left, int right, View child, RecyclerView.LayoutParams params, int position, RecyclerView parent) {
        Rect bounds = new Rect();
        String time = DateUtils.formatHourMinuteOf(((NotifyMessageAdapter) parent.getAdapter()).getData().get(position).getRecievetime(), DateUtils.TimeUnit.MS);
        setSubtitlePaint();
        textPaint.getTextBounds(time, 0, time.length(), bounds);
        // The y value steps from the child's top back up by compactHeaderHeight to the top of the
        // reserved band, then down by gap. Example: a top of 500 with 154 and 60 gives 406, and
        // getTextBaseline then centres the text about half a subtitle height below that.
        canvas.drawText(time, (child.getWidth() - bounds.width()) / 2, child.getTop() - compactHeaderHeight + gap + getTextBaseline(textPaint, subtitleHeight / 2), textPaint);
    }

    /**
     * The title is the formatted date, replaced by a string resource when DateUtils.getDayOffset
     * returns 0 or 1. Other offsets keep the date.
     */
    private void drawHeader(Canvas canvas, int left, int right, View child, RecyclerView.LayoutParams params, int position, RecyclerView parent) {
        String title = DateUtils.formatChineseDate(((NotifyMessageAdapter) parent.getAdapter()).getData().get(position).getRecievetime());
        switch (DateUtils.getDayOffset(((NotifyMessageAdapter) parent.getAdapter()).getData().get(position).getRecievetime())) {
            case 0:
                title = context.getString(R.string.str_today);
                break;
            case 1:
                title = context.getString(R.string.str_tomorrow);
                break;
        }
        Rect bounds = new Rect();
        setTitlePaint();
        textPaint.getTextBounds(title, 0, title.length(), bounds);
        // The title sits one gap below the top of the headerHeight band. The time below it is
        // pushed down a further titleHeight plus cardPadding, and the bounds Rect is reused for
        // both measurements.
        canvas.drawText(title, (child.getWidth() - bounds.width()) / 2, child.getTop() - headerHeight + gap + getTextBaseline(textPaint, titleHeight / 2), textPaint);

        String time = DateUtils.formatHourMinuteOf(((NotifyMessageAdapter) parent.getAdapter()).getData().get(position).getRecievetime(), DateUtils.TimeUnit.MS);
        setSubtitlePaint();
        textPaint.getTextBounds(time, 0, time.length(), bounds);
        canvas.drawText(time, (child.getWidth() - bounds.width()) / 2, child.getTop() - headerHeight + gap + titleHeight + cardPadding + getTextBaseline(textPaint, subtitleHeight / 2), textPaint);
    }

    /**
     * Treats the second argument as the wanted vertical centre of the text and returns the
     * baseline y that centres the font's top-to-bottom box on it.
     */
    public float getTextBaseline(Paint paint, int baseline) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Example: fontMetrics top -30 and bottom 8 give a box 38 high, so the baseline is the
        // centre + 19 - 8, that is the centre + 11. The box then runs from the centre - 19 to the
        // centre + 19.
        return baseline + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
    }
}
