/*
 * Renders a notification as one styled text block: a bold title, then the content, then each entry
 * of the JSON in the extra field as a "key:value" line, and last a colored link line for a "url"
 * entry. setData builds a SpannableStringBuilder in that order and sets it on the single bound
 * TextView.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.NotifyMessageEntity;

import java.util.Map;
import java.util.Set;

public class MsgExpandHolder extends BaseHolder<NotifyMessageEntity> {
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    public MsgExpandHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull NotifyMessageEntity data, int position) {
        String mUrl ="";
        // Title and content are joined by a newline; only the range from 0 to the title's length
        // is bold.
        SpannableStringBuilder builder = new SpannableStringBuilder(data.getTitle());
        builder.append("\n").append(data.getContent());
        StyleSpan span = new StyleSpan(android.graphics.Typeface.BOLD);
        builder.setSpan(span, 0, data.getTitle().toString().length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        Map<String, Object> map ;
        Set<Map.Entry<String, Object>> set;
        // The extra string is parsed with fastjson and cast to a map, and its entries come out in
        // the map's own iteration order.
        map = (Map<String, Object>) JSON.parse(data.getExtra());
         set = map.entrySet();
        // The listed keys and any key containing "filter" are skipped. "url" is held back so the
        // link always lands on the last line: for extra {"a":1,"url":"x"} the text ends with
        // "\na:1\nurl:x".
        for (Map.Entry<String, Object> item:set) {
                //先过滤掉一些字段
            if (item.getKey().equals("msgType") ||item.getKey().equals("soundType")
                    || item.getKey().equals("SendDate") || item.getKey().equals("Start")
                    || item.getKey().equals("End") || item.getKey().equals("Id")
                    || item.getKey().equals("schedule") ||item.getKey().contains("filter"))
            {
                continue;
            }
            if (item.getKey().equals("url"))
            {
                mUrl=(String) item.getValue();
            }
            else
            {
                builder.append("\n").append(item.getKey()+":"+ String.valueOf(item.getValue()));

            }
        }




        int mStartURL=0,mEndURL=0;
        if(!TextUtils.isEmpty(mUrl))
        {
            builder.append("\n").append("url:");
            // Offsets are taken after "url:" is appended and again after the address, so the spans
            // cover only the address.
            mStartURL=builder.toString().length();
            builder.append(mUrl);
            mEndURL=builder.toString().length();
        }
        if(!TextUtils.isEmpty(mUrl))
        {
            URLSpan span1 = new URLSpan(mUrl);
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#436EEE"));
            builder.setSpan(span2,mStartURL,mEndURL, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(span1,mStartURL,mEndURL, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        tvMsgTitle.setText(builder);
    }
}
