/*
 * Draws section headers and dividers for the contact list from ContactAdapter.getData().
 * getItemOffsets reserves a headerHeight gap above row 0 and above each row that
 * PinyinUtils.isSameInitial says starts a new group, and a one-dp gap otherwise. onDraw makes the
 * same choice to paint either a filled band with a label or an inset divider into that gap, so the
 * two methods have to change together. drawHeader picks the label: the star title with an icon for
 * starred contacts, otherwise an A to Z initial, with '#' for blank names and anything outside
 * that range.
 */
package hk.fennono.tigercoach.mvp.ui.decoration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.example.mylibrary.util.DensityUtils;
import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.ContactAdapter;
import hk.fennono.tigercoach.utils.PinyinUtils;
import hk.fennono.tigercoach.utils.ThemeColors;

/**
 * 功　能：学员列表的分组头部与分割线
 */
public class ContactHeaderDecoration extends RecyclerView.ItemDecoration {
    private Paint textPaint;
    private Paint bgPaint;
    private Rect textBounds;
    private int textPadding = 8;
    private static final int TEXT_SIZE = 14;
    private int headerHeight;    // the header height
    private int textColor;
    private Context context;
    private int dividerHeight;   //每个分割线高度
    /**
     * Starting values only; drawHeader replaces both with the star bitmap's actual size before
     * using them.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Used as the header text for starred contacts; it is also the one label that skips the A to Z
     * check in drawHeader.
     */
    public static final String STAR_SECTION_LABEL = "星标学员";
    public static final int STAR_FLAG = 1;    //1 为星标学员

    public ContactHeaderDecoration(Context context) {
        this.context = context;
        // The text color is read from the theme once, so textPaint keeps it until the decoration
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
        // headerHeight is three times the measured height of "A": the text, plus that same height
        // as padding above and below.
        textPaint.getTextBounds("A", 0, "A".length(), textBounds);
        textPadding = textBounds.height();
        headerHeight = textBounds.height() + (textPadding * 2);
        imageHeight = imageWidth = DensityUtils.dp2px(context, 10) ;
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
            // An out-of-range position or empty data returns from onDraw at once, so any later
            // children get no header or divider in that pass.
            if (position >= ((ContactAdapter) parent.getAdapter()).getData().size() || ((ContactAdapter) parent.getAdapter()).getData().size() <= 0) {
                return;
            }
            if (position > -1) {
                if (position == 0) {  //第一个为头部
                    drawHeader(canvas, left, right, view, layoutParams, position, parent);
                } else {
                    //和上一个 position 不在同一分组的就添加头部
                    if (((ContactAdapter) parent.getAdapter()).getData().get(position) != null &&
                            !PinyinUtils.isSameInitial(((ContactAdapter) parent.getAdapter()).getData().get(position),
                                    ((ContactAdapter) parent.getAdapter()).getData().get((position - 1)))
                            ) {
                        drawHeader(canvas, left, right, view, layoutParams, position, parent);
                    } else {
                        //星标学员之间直接画分割线
                        if (((ContactEntity)((ContactAdapter) parent.getAdapter()).getData().get(position)).getStar() == STAR_FLAG) {
                            drawDivider(canvas, left, right, view, layoutParams, position, parent);
                        } else {
                            if (((ContactAdapter) parent.getAdapter()).getData().get(position) != null &&
                                    !PinyinUtils.isSameInitial(((ContactAdapter) parent.getAdapter()).getData().get(position),
                                            ((ContactAdapter) parent.getAdapter()).getData().get((position - 1)))) {
                                if (PinyinUtils.isValidInitial(((ContactAdapter) parent.getAdapter()).getData().get(position)) ||
                                        PinyinUtils.isValidInitial(((ContactAdapter) parent.getAdapter()).getData().get((position - 1)))) {
                                    drawHeader(canvas, left, right, view, layoutParams, position, parent);
                                } else {
                                    drawDivider(canvas, left, right, view, layoutParams, position, parent);
                                }
                            } else {
                                drawDivider(canvas, left, right, view, layoutParams, position, parent);
                            }
                        }
                    }
                }
            }
        }
    }

    private void drawDivider(Canvas canvas, int left, int right, View view, RecyclerView.LayoutParams layoutParams, int position, RecyclerView parent) {
        // Re-reads the theme divider color on each call; the line sits at the row's top, inset
        // 21dp from both sides.
        bgPaint.setColor(context.getResources().getColor(ThemeColors.getDividerColor(context)));
        canvas.drawLine(DensityUtils.dp2px(context, 21), view.getTop(), (view.getWidth() - DensityUtils.dp2px(context, 21)), view.getTop() + dividerHeight, bgPaint);

    }

    /**
     * 为分组头部或分割线预留顶部偏移
     **/
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // Same bounds guard as onDraw, but returning here affects only this one view, which keeps
        // the zero offsets from super.
        if (position >= ((ContactAdapter) parent.getAdapter()).getData().size() || ((ContactAdapter) parent.getAdapter()).getData().size() <= 0) {
            return;
        }

        if (position > -1) {
            if (position == 0) { // 第一个为头部
                outRect.set(0, headerHeight, 0, 0);
            } else {
                // Must match onDraw's test exactly, so that every header onDraw paints has a
                // headerHeight gap reserved for it.
                if (((ContactAdapter) parent.getAdapter()).getData().get(position) != null &&
                        !PinyinUtils.isSameInitial(((ContactAdapter) parent.getAdapter()).getData().get(position),
                                ((ContactAdapter) parent.getAdapter()).getData().get((position - 1)))
                        ) {
                    outRect.set(0, headerHeight, 0, 0);
                } else {
                    //星标学员之间只留分割线高度
                    if (((ContactEntity)((ContactAdapter) parent.getAdapter()).getData().get(position)).getStar() == STAR_FLAG) {
                        outRect.set(0, dividerHeight, 0, 0);
                    } else {
                        if (((ContactAdapter) parent.getAdapter()).getData().get(position) != null &&
                                !PinyinUtils.isSameInitial(((ContactAdapter) parent.getAdapter()).getData().get(position),
                                        ((ContactAdapter) parent.getAdapter()).getData().get((position - 1)))) {
                            if (PinyinUtils.isValidInitial(((ContactAdapter) parent.getAdapter()).getData().get(position)) ||
                                    PinyinUtils.isValidInitial(((ContactAdapter) parent.getAdapter()).getData().get((position - 1)))) {
                                outRect.set(0, headerHeight, 0, 0);
                            } else {
                                outRect.set(0, dividerHeight, 0, 0);
                            }
                        } else {
                            outRect.set(0, dividerHeight, 0, 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * 绘制分组头部
     **/
    private void drawHeader(Canvas canvas, int left, int right, View view, RecyclerView.LayoutParams layoutParams, int position, RecyclerView parent) {
        String label;
        // Starred rows always get STAR_SECTION_LABEL; for other rows, a name that is empty after
        // trimming gets '#', and otherwise PinyinUtils.getInitial supplies the label.
        if (((ContactEntity)((ContactAdapter) parent.getAdapter()).getData().get(position)).getStar() == STAR_FLAG) {
            label = STAR_SECTION_LABEL;
        } else {
            if (TextUtils.isEmpty(((ContactEntity) ((ContactAdapter) parent.getAdapter()).getData().get(position)).getCustomer_name().trim())) {
                label = "#";
            } else {
                label = PinyinUtils.getInitial(((ContactEntity) ((ContactAdapter) parent.getAdapter()).getData().get(position)));
            }
        }
        if (!TextUtils.isEmpty(label)) {
            if (!label.equals(STAR_SECTION_LABEL)) {
                // For a one-character string, hashCode equals its char code, so this keeps only
                // 'A' to 'Z' after upper-casing. A lowercase 'b' passes as 66 but is drawn as it
                // is, while a two-character label such as "AB", hashing to 2081, becomes '#'.
                if (!(label.toUpperCase().hashCode() >= "A".hashCode() && label.toUpperCase().hashCode() <= "Z".hashCode())) {
                    label = "#";
                }
            }
            // The font is loaded from assets for every header drawn and set on the shared
            // textPaint, so the measurement below and all later text use it.
            Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/SF-Pro-Rounded-Bold.otf");
            textPaint.setTypeface(font);
            textPaint.getTextBounds(label, 0, label.length(), textBounds);// 测量字体的宽度
            // 画一个方块
            bgPaint.setColor(context.getResources().getColor(ThemeColors.getDividerColor(context)));
            // The band fills the reserved gap, from view top minus headerHeight down to view top,
            // across the row's width.
            canvas.drawRect(0, view.getTop() - headerHeight, view.getWidth(), view.getTop(),
                    bgPaint);
            if (((ContactEntity)((ContactAdapter) parent.getAdapter()).getData().get(position)).getStar() == STAR_FLAG) {
                //绘制 星星图片
                Bitmap toolBarEditor = toBitmap(context.getResources().getDrawable(DensityUtils.isDarkMode(context)?R.mipmap.contact_wujiaoxing_white:R.mipmap.contact_wujiaoxing));
                // The star icon is chosen by dark mode, and its bitmap size replaces imageWidth
                // and imageHeight for the placement math below.
                imageHeight = toolBarEditor.getHeight();
                imageWidth = toolBarEditor.getWidth();
                // Icon top is view top minus topMargin minus (headerHeight/2 - imageHeight/2)
                // minus imageHeight; with top 200, margin 0, header 60 and icon 20 that is 160, so
                // the icon covers 160 to 180, centered on 170 in the 140 to 200 band.
                canvas.drawBitmap(toolBarEditor, view.getPaddingLeft() + DensityUtils.sp2px(context, 10), view.getTop() - layoutParams.topMargin - (
                        headerHeight / 2 - imageHeight / 2) - imageHeight, bgPaint);
                // Text starts 20sp plus the icon width from the left padding, leaving a 10sp gap
                // after the icon, which itself starts at 10sp.
                canvas.drawText(label, view.getPaddingLeft() + DensityUtils.sp2px(context, 20) + imageWidth, view.getTop() - layoutParams.topMargin - (
                        headerHeight / 2 - textBounds.height() / 2), textPaint);// 绘制HeaderTag

            } else {
                // Same baseline formula without an icon: top 200, margin 0, header 60 and text 20
                // give a baseline of 180.
                canvas.drawText(label, view.getPaddingLeft() + DensityUtils.sp2px(context, 10), view.getTop() - layoutParams.topMargin - (
                        headerHeight / 2 - textBounds.height() / 2), textPaint);// 绘制HeaderTag
            }

        } else {
            return;
        }
    }
    /**
     * Returns a BitmapDrawable's own bitmap, or renders a NinePatchDrawable into a new bitmap at
     * its intrinsic size (ARGB_8888 unless opaque, then RGB_565); any other drawable type yields
     * null.
     */
    Bitmap toBitmap(Drawable drawable) {
        Bitmap  bitmap=null;
        if(drawable instanceof BitmapDrawable){
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }
        if(drawable instanceof NinePatchDrawable){
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }else {
            return null;
        }
    return bitmap;
    }
}
