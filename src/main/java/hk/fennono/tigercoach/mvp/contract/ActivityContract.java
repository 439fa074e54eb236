/*
 * Declares a bare contract whose model adds nothing to IModel and whose view only exposes its host
 * Activity.
 */
package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

public interface ActivityContract {


    public interface ActivityModel extends IModel {

    }

    public interface ActivityView extends IView {
        Activity getActivity();
    }


}
