/*
 * Retrofit endpoint that fetches the actions of one coach, addressed by id, as an RxJava
 * Observable.
 */
package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ActionApi2 {

    @GET("/v3.5/base-server/action/coach/{id}")
    Observable<ResponseEntity<String>> getCoachActions(@Path("id") String id);

}
