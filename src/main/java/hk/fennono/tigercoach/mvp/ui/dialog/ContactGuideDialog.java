/*
 * Guide dialog built on the BaseDialog layout, with one button that calls GuideListener.onTryClick
 * and then closes. dismiss clears both the context and the listener.
 */
package hk.fennono.tigercoach.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import hk.fennono.tigercoach.R;

public class ContactGuideDialog extends BaseDialog {
    public ContactGuideDialog(@NonNull Context context) {
        super(context);
    }

    private TextView tryView; private GuideListener listener;

    public void setListener(GuideListener listener) {
        this.listener = listener;
    }

    @Override
    void bindViews(View v) {
        // Repeats the setting BaseDialog.onCreate already applied, just before the views are
        // bound.
        setCanceledOnTouchOutside(true);
        tryView=v.findViewById(R.id.tv_try);
        tryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the dialog closes either way.
                if(listener!=null){
                    listener.onTryClick();
                }
                dismiss();

            }
        });

    }

    @Override
    int getLayoutId() {
        return R.layout.layout_contact_guide_new;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        context = null;
        listener = null;
    }

    @Override
    public void show() {
        super.show();
    }

    public interface GuideListener{
        void onTryClick();
    }
}
