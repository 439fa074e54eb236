package hk.fennono.tigercoach.mvp.mode.api.endpoint;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.ResponseListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CityEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachInfoEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachInfoPrecentEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPostCodeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserBindingEntity;

import io.reactivex.z;

import okhttp3.ac;

import retrofit2.b.b;
import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.p;
import retrofit2.b.s;

public interface CoachApi {

    /**
     * The -1 segment is fixed in the path, and no argument supplies it.
     */
    @f(a = "/v3.5/base-server/cities/-1")
    z<ResponseListEntity<CityEntity>> getCities();

    @f(a = "/v3.5/user-server/coach/{id}/bind/query")
    z<ResponseEntity<UserBindingEntity>> getBindingInfo(@s(a = "id") String id);

    /**
     * The parameter is named customerId, but it fills the {id} slot right after coach/.
     */
    @o(a = "/v3.5/user-server/coach/{id}/bind/binding")
    z<ResponseEntity<String>> bindCoach(@s(a = "id") String customerId, @retrofit2.b.a_2 ac body);

    @b(a = " /v3.5/user-server/coach/{id}/appearance/delete")
    z<ResponseEntity<String>> deleteCoachAppearance(@s(a = "id") String customerId);

    /**
     * Sends a body as well as the path id.
     */
    @b(a = "/v3.5/user-server/coach/{id}/bind/unbind")
    z<ResponseEntity<String>> unbindCoach(@s(a = "id") String customerId, @retrofit2.b.a_2 ac body);


    /**
     * Returned as ResponseListEntity, so it fits listTransformer.
     */
    @f(a = "/v3.5/user-server/coach/{id}/appearance")
    z<ResponseListEntity<CoachShapeEntity>> getCoachShapes(@s(a = "id") String coachId);

    @p(a = " /v3.5/user-server/coach/{id}/appearance/audit")
    z<ResponseEntity<String>> auditCoachAppearance(@s(a = "id") String coachId, @retrofit2.b.a_2 ac body);


    /**
     * Work info is read from the appearance/query path, not from a workinfo path.
     */
    @f(a = "/v3.5/user-server/coach/{id}/appearance/query")
    z<ResponseEntity<CoachWorkEntity>> getCoachWorkInfo(@s(a = "id") String coachId);


    @p(a = "/v3.5/user-server/coach/{id}/appearance/revise")
    z<ResponseEntity<String>> reviseCoachAppearance(@s(a = "id") String coachId, @retrofit2.b.a_2 ac body);

    /**
     * getCoachInfo, updateCoachInfo and modifyCoachInfo share /coach/{id}. Only the method
     * annotation tells them apart.
     */
    @f(a = "/v3.5/user-server/coach/{id}")
    z<ResponseEntity<CoachInfoEntity>> getCoachInfo(@s(a = "id") String coachId);

    @o(a = " /v3.5/user-server/coach/{id}/appearance/register")
    z<ResponseEntity<String>> registerCoachAppearance(@s(a = "id") String coachId, @retrofit2.b.a_2 ac body);


    @f(a = "/v3.5/user-server/coach/{id}/info/percentage")
    z<ResponseEntity<CoachInfoPrecentEntity>> getCoachInfoPercentage(@s(a = "id") String coachId);

    @o(a = "/v3.5/user-server/coach/{id}")
    z<ResponseEntity<String>> updateCoachInfo(@s(a = "id") String coachId, @retrofit2.b.a_2 ac body);

    /**
     * Returns CoachPostCodeEntity from the code/mini segment.
     */
    @f(a = "/v3.5/user-server/coach/{id}/code/mini")
    z<ResponseEntity<CoachPostCodeEntity>> getCoachPostCode(@s(a = "id") String id);

    @p(a = "/v3.5/user-server/coach/{id}")
    z<ResponseEntity<String>> modifyCoachInfo(@s(a = "id") String id, @retrofit2.b.a_2 ac body);

    @p(a = "/v3.5/user-server/coach/{id}/avatar")
    z<ResponseEntity<String>> updateCoachAvatar(@s(a = "id") String id, @retrofit2.b.a_2 ac body);
}
