/*
 * Loads, adds, updates and deletes a member's body measurements, and loads the member's contact
 * record, by calling the injected model and forwarding each result to the view. Every method
 * returns at once when the model is null. Each subscribes with an ErrorHandleSubscriber bound to
 * the injected errorHandler and checks rootView for null before calling it. Only the update and
 * add paths also report failures to the view; the others leave failures to errorHandler alone.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.mvp.BasePresenter;

import com.example.mylibrary.util.JsonUtils;
import hk.fennono.tigercoach.mvp.contract.BodyMeasureContract;
import hk.fennono.tigercoach.mvp.mode.entity.BodyMeasureEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureEntity;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BodyMeasurePresenter extends BasePresenter<BodyMeasureContract.BodyMeasureModel2,BodyMeasureContract.BodyMeasureView> {

    /**
     * No method here checks this for null; it is passed straight to each ErrorHandleSubscriber.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public BodyMeasurePresenter(BodyMeasureContract.BodyMeasureModel2 model, BodyMeasureContract.BodyMeasureView rootView) {
        super(model, rootView);
    }

    /**
     * Passes the list to the view unchanged, even when it is empty, since no emptiness check is
     * made.
     */
    public void loadBodyMeasures(String coach_id, String user_id){
        if(model==null)
            return;

        model.queryBodyMeasures(coach_id,user_id).subscribe(new ErrorHandleSubscriber<List<BodyMeasureEntity>>(errorHandler) {
            @Override
            public void onNext(List<BodyMeasureEntity> measures) {
                onBodyMeasuresLoaded(measures);
            }

            private void onBodyMeasuresLoaded(List<BodyMeasureEntity> measures) {

                if(rootView!=null)
                    rootView.showBodyMeasures(measures);
            }
        });
    }

    /**
     * Fetches a single measurement record for the given coach and member ids; which record is
     * returned is up to the model.
     */
    public void loadBodyMeasure(String coach_id, String user_id){
        if(model==null)
            return;

        model.queryBodyMeasure(coach_id,user_id).subscribe(new ErrorHandleSubscriber<BodyMeasureEntity>(errorHandler) {
            @Override
            public void onNext(BodyMeasureEntity measure) {
                onBodyMeasureLoaded(measure);
            }

            private void onBodyMeasureLoaded(BodyMeasureEntity measure) {
                if(rootView!=null)
                    rootView.showBodyMeasure(measure);

            }
        });
    }

    /**
     * The string reply is ignored; onBodyMeasureDeleted is the only success signal.
     */
    public void deleteBodyMeasure2(String bodyMeasuredId, String token){
        if(model==null)
            return;

        model.deleteBodyMeasure(bodyMeasuredId,token).subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
            @Override
            public void onNext(String body) {
                onDeleted(body);
            }

            private void onDeleted(String body) {

                if(rootView!=null)
                    rootView.onBodyMeasureDeleted();
            }
        });
    }

    /**
     * params is sent as a JSON request body. On success the view only has its loading indicator
     * hidden and receives no updated data.
     */
    public void updateBodyMeasure(String memberId, String bodyMeasuredId, Map<String,Object> params){
        if(model==null)
            return;

        model.changeBodyMeasure(memberId,bodyMeasuredId,JsonUtils.mapToRequestBody(params)).subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
            @Override
            public void onNext(String body) {
               onChanged(body);
            }

            private void onChanged(String body) {
                if(rootView!=null)
                    rootView.hideLoading();
            }

            // super.onError runs first so errorHandler still handles the failure. The view then
            // gets the message; String.valueOf turns a null message into the text "null" instead
            // of throwing.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if(rootView!=null)
                    rootView.onError(String.valueOf(t.getMessage()));
            }
        });

    }

    /**
     * On success the view receives the id of the created measurement through showMessage. Failures
     * are reported the same way as in updateBodyMeasure.
     */
    public void addBodyMeasure(String coachId, String memberId, Map<String,Object> params){
        if(model==null)
            return;

        model.addBodyMeasure(coachId,memberId,JsonUtils.mapToRequestBody(params)).subscribe(new ErrorHandleSubscriber<MeasureEntity>(errorHandler) {
            @Override
            public void onNext(MeasureEntity measureEntity) {
                onBodyMeasureAdded(measureEntity);
            }

            private void onBodyMeasureAdded(MeasureEntity measureEntity) {
                if(rootView!=null)
                    rootView.showMessage(measureEntity.getId());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if(rootView!=null)
                    rootView.onError(String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Fetches the contact record by coach and member id and shows it as received.
     */
    public void loadMember(String coach_id,String member_id){
        if(model==null)
            return;

        model.queryMemberById(coach_id,member_id).subscribe(new ErrorHandleSubscriber<ContactEntity>(errorHandler) {
            @Override
            public void onNext(ContactEntity contact) {
                onMemberLoaded(contact);
            }

            private void onMemberLoaded(ContactEntity contact) {
                if(rootView!=null)
                    rootView.showContact(contact);
            }
        });
    }

}
