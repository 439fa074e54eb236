/*
 * Renders a notification as one line of text led by an icon chosen from the message type, followed
 * by the content. For one type it also adds a colored trailing prompt. setData rebuilds the whole
 * spannable on each bind.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.NotifyMessageEntity;
import hk.fennono.tigercoach.mvp.ui.view.CenterAlignImageSpan;

public class MsgHolder extends BaseHolder<NotifyMessageEntity> {
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;

    /**
     * Held for its context, which is used to load drawables and strings.
     */
    private View itemView;

    public MsgHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public void setData(@NonNull NotifyMessageEntity data, int position) {
        // Starts with three spaces so the icon span has a character at index 0 to replace; the
        // other two spaces pad the content.
        SpannableStringBuilder builder = new SpannableStringBuilder("   ");
        // Default icon. Types not listed below keep it, and types 7 and 8 set the same one again.
        Drawable drawable = itemView.getContext().getDrawable(R.mipmap.msg_gou);
        if (data.getType() == 6) {
            drawable = itemView.getContext().getDrawable(R.mipmap.msg_cha);
        } else if (data.getType() == 7) {
            drawable = itemView.getContext().getDrawable(R.mipmap.msg_gou);
        } else if (data.getType() == 8) {
            drawable = itemView.getContext().getDrawable(R.mipmap.msg_gou);
        } else if (data.getType() == 13) {
            drawable = itemView.getContext().getDrawable(R.mipmap.msg_zan);
        } else if (data.getType() == 14) {
            drawable = itemView.getContext().getDrawable(R.mipmap.msg_month);
        } else if (data.getType() == 9) {
            drawable = itemView.getContext().getDrawable(R.mipmap.msg_del_coach);
        }

        // Bounds must be set before the span can draw; the minimum width and height give the
        // drawable its own size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        // The icon span covers only the first space.
        builder.setSpan(span, 0, 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(data.getContent());

        if (data.getType() == 14) {
            builder.append(itemView.getContext().getString(R.string.str_check_detail));
            // The range runs from builder.length() - 4 to the end, so the color lands on the last
            // four characters of the appended string resource.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C9CD3")), builder.length() - 4, builder.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvMsgTitle.setText(builder);
    }
}
